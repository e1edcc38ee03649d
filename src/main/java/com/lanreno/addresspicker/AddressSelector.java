package com.lanreno.addresspicker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanreno.addresspicker.listener.OnAddressSelectedListener;
import com.lanreno.addresspicker.model.IBaseSelector;
import com.lanreno.addresspicker.util.ResUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The content of BottomSelectorDialog, built in code: a row of tabs, one per level already reached
 * (province, city, area, street), above a list of the current level's entries under the entry
 * chosen one level up. Choosing an entry opens the next level; when there is no next level or it
 * has no entries under the choice, the selection is reported and the selector asks to be closed.
 * Tapping a tab goes back to that level.
 */
public class AddressSelector<T1 extends IBaseSelector, T2 extends IBaseSelector,
        T3 extends IBaseSelector, T4 extends IBaseSelector> {

    public interface OnDismissListener {
        void dismiss();
    }

    private static final int LEVELS = 4;
    private static final String UNSELECTED = "请选择";

    private final String address;
    private final LinearLayout view;
    private final TextView[] tabs = new TextView[LEVELS];
    private final ArrayAdapter<String> listAdapter;
    /** Every entry of each level, as given to setData. */
    private final List<List<? extends IBaseSelector>> data = new ArrayList<>();
    private final IBaseSelector[] selected = new IBaseSelector[LEVELS];
    /** The entries in the list now. */
    private final List<IBaseSelector> shown = new ArrayList<>();
    private int level;
    private OnAddressSelectedListener onAddressSelectedListener;
    private OnDismissListener dismissListener;

    /**
     * address, if not null, names the start selection level by level, separated by spaces (for
     * example "广东省 深圳市 南山区"); it is applied when the data is set.
     */
    public AddressSelector(Context context, String address) {
        this.address = address;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);

        LinearLayout tabBar = new LinearLayout(context);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        int padding = ResUtils.dp2px(context, 12f);
        for (int i = 0; i < LEVELS; i++) {
            final int tabLevel = i;
            TextView tab = new TextView(context);
            tab.setPadding(padding, padding, padding, padding);
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> showLevel(tabLevel));
            tabBar.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tabs[i] = tab;
        }
        view.addView(tabBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        view.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        ListView listView = new ListView(context);
        listAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener((parent, itemView, position, id) -> select(shown.get(position)));
        view.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        showLevel(0);
    }

    public View getView() {
        return view;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.onAddressSelectedListener = listener;
    }

    public void setDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * All provinces, cities, areas and streets; each level is matched to the one above by
     * getParentId. A null list counts as empty.
     */
    public void setData(List<T1> provinces, List<T2> cities, List<T3> areas, List<T4> streets) {
        data.clear();
        for (List<? extends IBaseSelector> list : Arrays.asList(provinces, cities, areas, streets)) {
            data.add(list == null ? new ArrayList<IBaseSelector>() : list);
        }
        Arrays.fill(selected, null);
        int start = 0;
        if (address != null) {
            for (String name : address.trim().split("\\s+")) {
                IBaseSelector match = null;
                for (IBaseSelector entry : entries(start)) {
                    if (name.equals(entry.getSelectorName())) match = entry;
                }
                if (match == null) break;
                selected[start] = match;
                if (start == LEVELS - 1 || entries(start + 1).isEmpty()) break;
                start++;
            }
        }
        showLevel(start);
    }

    /**
     * Forgets the data and the selection.
     */
    public void clearCacheData() {
        data.clear();
        Arrays.fill(selected, null);
        showLevel(0);
    }

    /** The entries of level under the choice made one level up. */
    private List<IBaseSelector> entries(int level) {
        List<IBaseSelector> result = new ArrayList<>();
        if (level >= data.size()) return result;
        if (level > 0 && selected[level - 1] == null) return result;
        int parentId = level == 0 ? 0 : selected[level - 1].getSelectorId();
        for (IBaseSelector entry : data.get(level)) {
            if (level == 0 || entry.getParentId() == parentId) result.add(entry);
        }
        return result;
    }

    private void showLevel(int level) {
        this.level = level;
        shown.clear();
        shown.addAll(entries(level));
        List<String> names = new ArrayList<>();
        for (IBaseSelector entry : shown) names.add(entry.getSelectorName());
        listAdapter.clear();
        listAdapter.addAll(names);
        for (int i = 0; i < LEVELS; i++) {
            tabs[i].setVisibility(i <= level ? View.VISIBLE : View.GONE);
            tabs[i].setText(selected[i] == null ? UNSELECTED : selected[i].getSelectorName());
            tabs[i].setTextColor(Color.parseColor(i == level ? "#E73823" : "#333333"));
        }
    }

    private void select(IBaseSelector entry) {
        selected[level] = entry;
        for (int i = level + 1; i < LEVELS; i++) selected[i] = null;
        if (level < LEVELS - 1 && !entries(level + 1).isEmpty()) {
            showLevel(level + 1);
            return;
        }
        if (onAddressSelectedListener != null) {
            onAddressSelectedListener.onAddressSelected(selected[0], selected[1], selected[2], selected[3]);
        }
        if (dismissListener != null) dismissListener.dismiss();
    }
}
