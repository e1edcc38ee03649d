// Stand-in for the pickerview library module: only the members this app calls; written from the
// app's callers.
package com.lanreno.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import com.lanreno.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * One to three linked option columns. Items show {@link IPickerViewData#getPickerViewText()} or
 * their toString(). The lists are taken as {@code List<?>} because callers hold the picker as
 * {@code OptionsPickerView<*>}.
 */
public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private List<?> options1Items = Collections.emptyList();
    private List<? extends List<?>> options2Items;
    private List<? extends List<? extends List<?>>> options3Items;
    private boolean linkage;
    private final boolean[] cyclic = new boolean[3];
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null, null, false);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items, boolean linkage) {
        this.options1Items = options1Items == null ? Collections.emptyList() : options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.linkage = linkage;
        int count = options3Items != null ? 3 : options2Items != null ? 2 : 1;
        while (columns.size() < count) {
            NumberPicker column = addColumn();
            column.setOnValueChangedListener((picker, oldVal, newVal) -> refresh(0, 0, 0, columns.indexOf(picker) + 1));
        }
        refresh(0, 0, 0, 0);
    }

    public void setSelectOptions(int option1) {
        refresh(option1, 0, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        refresh(option1, option2, option3, 0);
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic[0] = cyclic1;
        cyclic[1] = cyclic2;
        cyclic[2] = cyclic3;
        for (int i = 0; i < columns.size(); i++) {
            columns.get(i).setWrapSelectorWheel(cyclic[i]);
        }
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            listener.onOptionsSelect(selection(0), selection(1), selection(2));
        }
    }

    /**
     * Refills the columns from index {@code from} on with the given selections; columns before it
     * keep their current choice (a column changed by the user refills the ones after it).
     */
    private void refresh(int option1, int option2, int option3, int from) {
        int[] wanted = {option1, option2, option3};
        for (int i = 0; i < columns.size(); i++) {
            if (i >= from) {
                setItems(columns.get(i), texts(itemsOf(i)), wanted[i], cyclic[i]);
            }
        }
    }

    private List<?> itemsOf(int column) {
        int o1 = linkage ? selection(0) : 0;
        int o2 = linkage ? selection(1) : 0;
        if (column == 0) return options1Items;
        if (column == 1) return at(options2Items, o1);
        List<? extends List<?>> cities = at(options3Items, o1);
        return at(cities, o2);
    }

    private int selection(int column) {
        return column < columns.size() ? columns.get(column).getValue() : 0;
    }

    private static <E> E at(List<? extends E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static String[] texts(List<?> items) {
        if (items == null) return new String[0];
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }
}
