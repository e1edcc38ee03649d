/*
 * Template for activities: onCreate calls abstract and overridable hooks that subclasses fill in,
 * and onDestroy calls the matching teardown hooks. Toolbar setup is skipped when isFullScreen
 * returns true. Back presses go first to the fragment that last called setSelectedFragment, which
 * BaseFragment does in onResume; otherwise they finish the activity with an exit animation. One
 * lazily built loading dialog is held here, and BaseFragment routes its dialog calls to it.
 */
package com.lanreno.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lanreno.common.R;
import com.lanreno.common.base.callback.IFragmentBackHandled;
import com.lanreno.common.dagger.component.AppComponent;
import com.lanreno.common.eventbus.MessageEvent;
import com.lanreno.common.widget.TimePickerViewBuilder;
import com.lanreno.common.widget.loading.CustomProgressDialog;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Base of every screen: layout, injection, page parameters, toolbar, views, click views, then
 * EventBus and the activity stack, in that order; onDestroy undoes them.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements View.OnClickListener, IFragmentBackHandled {

    private CustomProgressDialog mLoadingDialog;
    private BaseFragment mSelectedFragment;
    protected TimePickerViewBuilder timePickerViewBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView runs first so that the findViewById calls below and initViews see the
        // inflated layout.
        setContentView(getLayoutId());
        setupActivityComponent(BaseApplication.instance.getAppComponent());
        attachView();
        // getExtras returns null when the intent carries no extras, and that null is passed on to
        // setPageParams.
        setPageParams(getIntent().getExtras());
        if (!isFullScreen()) {
            // findViewById gives null when the layout has no view with that id; initToolBar and
            // the line check handle that, and setTextTitle receives the null.
            Toolbar toolbar = findViewById(R.id.toolbar);
            initToolBar(toolbar);
            setTextTitle(findViewById(R.id.common_toolbar_title));
            View line = findViewById(R.id.common_toolbar_line);
            if (line != null) {
                line.setVisibility(showBottomLine() ? View.VISIBLE : View.GONE);
            }
        }
        initTimePicker();
        initViews();
        List<? extends View> clickViews = getClickViews();
        if (clickViews != null) {
            for (View view : clickViews) {
                // Null entries are skipped, so getClickViews may list views that a layout does not
                // contain.
                if (view != null) {
                    view.setOnClickListener(this);
                }
            }
        }
        // EventBus requires at least one @Subscribe method on a registered object, and
        // onMessageEvent below provides it; this registration is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        ViewManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before super.onDestroy so it is not left showing on a
        // window that is going away.
        dismissDialog();
        detachView();
        EventBus.getDefault().unregister(this);
        ViewManager.getInstance().getAllActivity().remove(this);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract List<? extends View> getClickViews();

    protected abstract void initViews();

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

    protected boolean isFullScreen() {
        return false;
    }

    /**
     * The toolbar's navigation icon goes back.
     */
    protected void initToolBar(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        toolbar.setNavigationIcon(getBackIcon());
        toolbar.setNavigationOnClickListener(v -> backward());
    }

    protected int getBackIcon() {
        return R.mipmap.com_nav_icon_back;
    }

    protected void attachView() {
    }

    protected void detachView() {
    }

    protected void initTimePicker() {
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
        mSelectedFragment = selectedFragment;
    }

    @Override
    public void onBackPressed() {
        // A fragment that returns true from onBackPressed consumes the press, and the activity
        // stays open.
        if (mSelectedFragment != null && mSelectedFragment.onBackPressed()) {
            return;
        }
        backward();
    }

    public void backward() {
        backward(Constants.ActivityAnimType.DEFAULT);
    }

    public void backward(Constants.ActivityAnimType animType) {
        // finish comes first, and overridePendingTransition then sets the animation for that exit;
        // DIALOG, LOGIN and every other type each pick one enter/exit pair.
        finish();
        switch (animType) {
            case DIALOG:
                overridePendingTransition(R.anim.activity_forward_enter, R.anim.activity_forward_exit);
                break;
            case LOGIN:
                overridePendingTransition(R.anim.activity_pop_forward_enter, R.anim.activity_pop_forward_exit);
                break;
            default:
                overridePendingTransition(R.anim.activity_push_forward_enter, R.anim.activity_push_forward_exit);
                break;
        }
    }

    public void showLoadingDialog(int resId) {
        showLoadingDialog(getString(resId));
    }

    public void showLoadingDialog(CharSequence message) {
        // The dialog is built on first use and made non-cancelable, so back cannot close it; later
        // calls only change the message and show it if hidden, so repeated calls never stack
        // dialogs.
        if (mLoadingDialog == null) {
            mLoadingDialog = new CustomProgressDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(message);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            // Dropping the reference means the next showLoadingDialog builds a new dialog.
            mLoadingDialog = null;
        }
    }

    public void closeInput() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Does nothing here; subclasses override it to react to events, which are delivered on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T> void onMessageEvent(MessageEvent<T> messageEvent) {
    }
}
