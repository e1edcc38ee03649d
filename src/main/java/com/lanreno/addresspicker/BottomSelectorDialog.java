/*
 * Shows an AddressSelector as a bottom-anchored dialog that spans the screen width. All four
 * constructors end in init, which creates the selector, lets it close this dialog through a
 * dismiss callback, installs its view, and sizes and anchors the window. Callers configure the
 * selector through getSelector or the chainable setOnAddressSelectedListener, which forwards to
 * it.
 */
package com.lanreno.addresspicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lanreno.addresspicker.listener.OnAddressSelectedListener;
import com.lanreno.addresspicker.model.IBaseSelector;
import com.lanreno.addresspicker.util.ResUtils;

/**
 * 底部省市区街道选择对话框
 */
public class BottomSelectorDialog<T1 extends IBaseSelector, T2 extends IBaseSelector,
        T3 extends IBaseSelector, T4 extends IBaseSelector> extends Dialog {

    private AddressSelector<T1, T2, T3, T4> selector;

    public AddressSelector<T1, T2, T3, T4> getSelector() {
        return selector;
    }

    public BottomSelectorDialog(Context context) {
        this(context, null);
    }

    public BottomSelectorDialog(Context context, String address) {
        super(context, R.style.bottom_dialog);
        init(context, address);
    }

    public BottomSelectorDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context, null);
    }

    /**
     * Uses the framework's default dialog theme rather than bottom_dialog, and starts with no
     * preset address.
     */
    public BottomSelectorDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context, null);
    }

    private void init(Context context, String address) {
        selector = new AddressSelector<>(context, address);
        // Routes the selector's close requests through the overridden dismiss, so its cached data
        // is cleared on that path too.
        selector.setDismissListener(this::dismiss);
        setContentView(selector.getView());
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Fixed height taken from ResUtils.dp2px with 400, while the width follows the parent.
        attributes.height = ResUtils.dp2px(context, 400.0F);
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
    }

    public BottomSelectorDialog<T1, T2, T3, T4> setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // 清除缓存的数据
        selector.clearCacheData();
    }
}
