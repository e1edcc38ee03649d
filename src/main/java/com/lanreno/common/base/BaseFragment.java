/*
 * Template for fragments: onCreateView inflates the layout and calls the setup hooks, and
 * onDestroyView undoes the EventBus registration and the dialog. onResume makes the fragment the
 * host BaseActivity's selected fragment, so back presses reach its onBackPressed, and it sets
 * isCanLook before onVisible; onPause clears the flag before onInvisible. Loading-dialog calls are
 * forwarded to the host activity and do nothing without one. setBanner configures a Banner and,
 * when no listener is given, opens the clicked banner's target through BizLauncher.
 */
package com.lanreno.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanreno.banner.Banner;
import com.lanreno.banner.listener.OnBannerListener;
import com.lanreno.common.R;
import com.lanreno.common.base.tool.BizLauncher;
import com.lanreno.common.bean.BannerVo;
import com.lanreno.common.dagger.component.AppComponent;
import com.lanreno.common.eventbus.MessageEvent;
import com.lanreno.common.widget.LooperGlideImageLoader;
import com.trello.rxlifecycle3.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Base of every fragment, set up in the order of BaseBottomDialogFragment. onVisible/onInvisible
 * follow resume/pause, which the pager adapters limit to the current page.
 */
public abstract class BaseFragment extends RxFragment implements View.OnClickListener {

    /**
     * TAG is computed per instance from the runtime class, so each subclass logs under its own
     * simple name.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * Changed only through setLoaded; this class never sets it itself.
     */
    private boolean isLoaded;
    private boolean isCanLook;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        setupActivityComponent(BaseApplication.instance.getAppComponent());
        attachView();
        // Unlike BaseActivity, this class does not call setPageParams at all when the fragment has
        // no arguments.
        if (getArguments() != null) {
            setPageParams(getArguments());
        }
        setTextTitle(view.findViewById(R.id.common_toolbar_title));
        View line = view.findViewById(R.id.common_toolbar_line);
        if (line != null) {
            line.setVisibility(showBottomLine() ? View.VISIBLE : View.GONE);
        }
        androidx.appcompat.widget.Toolbar toolbar = view.findViewById(R.id.toolbar);
        // The navigation button is wired only when a subclass overrides hasBackIcon to return
        // true. A click first offers the back press to this fragment's onBackPressed, and
        // otherwise finishes the host activity through backward.
        if (toolbar != null && hasBackIcon()) {
            toolbar.setNavigationIcon(getBackIcon());
            toolbar.setNavigationOnClickListener(v -> {
                if (!onBackPressed() && getHoldingActivity() != null) {
                    getHoldingActivity().backward();
                }
            });
        }
        initViews(view);
        List<? extends View> clickViews = getClickViews(view);
        if (clickViews != null) {
            // Each entry must be non-null, since setOnClickListener is called on it with no check.
            for (View clickView : clickViews) {
                clickView.setOnClickListener(this);
            }
        }
        // The fragment registers each time its view is created and unregisters in onDestroyView,
        // so events arrive only while it has a view.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment resumed last becomes the one that BaseActivity.onBackPressed asks first.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setSelectedFragment(this);
        }
        // The flag is set before onVisible so an override already sees isCanLook() as true.
        isCanLook = true;
        onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        isCanLook = false;
        onInvisible();
    }

    @Override
    public void onDestroyView() {
        // This closes the host activity's single loading dialog, whichever screen opened it.
        dismissDialog();
        detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract List<? extends View> getClickViews(View v);

    protected abstract void initViews(View v);

    protected abstract void setupActivityComponent(AppComponent appComponent);

    @Override
    public abstract void onClick(View v);

    protected void setPageParams(Bundle bundle) {
    }

    protected void setTextTitle(TextView txtTitle) {
    }

    protected boolean showBottomLine() {
        return false;
    }

    protected int getBackIcon() {
        return R.mipmap.com_nav_icon_back;
    }

    protected boolean hasBackIcon() {
        return false;
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    protected void attachView() {
    }

    protected void detachView() {
    }

    /**
     * @return true when the fragment handled back itself
     */
    public boolean onBackPressed() {
        return false;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    /** True while the fragment is the one shown, between onVisible and onInvisible. */
    public boolean isCanLook() {
        return isCanLook;
    }

    @Nullable
    public BaseActivity getHoldingActivity() {
        // Returns null when the fragment is detached or hosted by another kind of activity; the
        // dialog helpers below then do nothing.
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    public void showLoadingDialog(int resId) {
        if (getHoldingActivity() != null) {
            getHoldingActivity().showLoadingDialog(resId);
        }
    }

    public void showLoadingDialog(CharSequence message) {
        if (getHoldingActivity() != null) {
            getHoldingActivity().showLoadingDialog(message);
        }
    }

    public void dismissDialog() {
        if (getHoldingActivity() != null) {
            getHoldingActivity().dismissDialog();
        }
    }

    public void setBanner(Banner banner, List<BannerVo> data, OnBannerListener listener, boolean isAutoPlay) {
        // Shorthand that passes style 1, indicator gravity 6 and no rounded image corners.
        setBanner(banner, data, listener, 1, 6, isAutoPlay, false);
    }

    /**
     * Shows the banners; without a listener a click goes where the banner's own fields say.
     */
    public void setBanner(Banner banner, List<BannerVo> data, OnBannerListener listener, int bannerStyle,
                          int indicatorGravity, boolean isAutoPlay, boolean isRadius) {
        banner.setImages(data)
                .setImageLoader(new LooperGlideImageLoader().setIsRaduis(isRadius))
                .setBannerStyle(bannerStyle)
                .setIndicatorGravity(indicatorGravity)
                .isAutoPlay(isAutoPlay)
                .setOnBannerListener(listener != null ? listener : position -> {
                    // position indexes the same list that was passed as data, which the lambda
                    // keeps. A null click type or login status is sent as 0.
                    BannerVo vo = data.get(position);
                    new BizLauncher(this)
                            .withClickType(vo.getClickType() == null ? 0 : vo.getClickType())
                            .withLoginState(vo.getLoginStatus() == null ? 0 : vo.getLoginStatus())
                            .withLinkUrl(vo.getRedirectUrl())
                            .withBizId(vo.getBizId())
                            .withGotoId(vo.getGotoId())
                            .withBannerTitle(vo.getBannerTitle())
                            .launch();
                })
                .start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T> void onMessageEvent(MessageEvent<T> messageEvent) {
    }
}
