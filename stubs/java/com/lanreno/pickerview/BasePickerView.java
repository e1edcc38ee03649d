// Stand-in for the pickerview library module: only the members this app calls; written from the
// app's callers.
package com.lanreno.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog with a bar (cancel, title, confirm) above a row of NumberPicker columns.
 * Subclasses add the columns and act on confirm.
 */
public abstract class BasePickerView {

    protected final Context context;
    protected final List<NumberPicker> columns = new ArrayList<>();
    private final Dialog dialog;
    private final TextView titleView;
    private final TextView confirmView;
    private final LinearLayout columnRow;
    private int selectedColor = 0xFF333333;
    private int unSelectedColor = 0xFF999999;

    protected BasePickerView(Context context) {
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancelView = barText("取消");
        cancelView.setOnClickListener(v -> dismiss());
        titleView = barText("");
        titleView.setGravity(Gravity.CENTER);
        confirmView = barText("确定");
        confirmView.setTextColor(selectedColor);
        confirmView.setOnClickListener(v -> {
            onConfirm();
            dismiss();
        });
        bar.addView(cancelView);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirmView);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        columnRow = new LinearLayout(context);
        root.addView(columnRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Runs when confirm is tapped, before the dialog closes. */
    protected abstract void onConfirm();

    protected NumberPicker addColumn() {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        columns.add(picker);
        columnRow.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        applyColors(picker);
        return picker;
    }

    /** Replaces a column's items (an empty list shows one blank row) and selects index. */
    protected static void setItems(NumberPicker picker, String[] items, int index, boolean cyclic) {
        if (items.length == 0) {
            items = new String[]{""};
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(items.length - 1);
        picker.setDisplayedValues(items);
        picker.setValue(Math.max(0, Math.min(index, items.length - 1)));
        picker.setWrapSelectorWheel(cyclic);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setSelectedTextColor(int color) {
        selectedColor = color;
        confirmView.setTextColor(color);
        for (NumberPicker picker : columns) applyColors(picker);
    }

    public void setUnSelectedTextColor(int color) {
        unSelectedColor = color;
        for (NumberPicker picker : columns) applyColors(picker);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** The wheel draws the other rows in the unselected color; the row at rest is its EditText. */
    private void applyColors(NumberPicker picker) {
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(unSelectedColor);
        }
        for (int i = 0; i < picker.getChildCount(); i++) {
            View child = picker.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTextColor(selectedColor);
            }
        }
    }

    private TextView barText(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(0xFF333333);
        view.setPadding(dp(16), 0, dp(16), 0);
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
