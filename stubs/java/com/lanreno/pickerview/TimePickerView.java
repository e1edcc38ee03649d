// Stand-in for the pickerview library module: only the members this app calls; written from the
// app's callers.
package com.lanreno.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/** Date picker: year, month and day columns; confirm hands the chosen day (00:00) to the listener. */
public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final NumberPicker yearColumn;
    private final NumberPicker monthColumn;
    private final NumberPicker dayColumn;
    private int startYear = 1900;
    private int endYear = 2100;
    private boolean cyclic;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        super(context);
        yearColumn = addColumn();
        monthColumn = addColumn();
        dayColumn = addColumn();
        NumberPicker.OnValueChangeListener refreshDays = (picker, oldVal, newVal) -> fillDays(dayColumn.getValue() + 1);
        yearColumn.setOnValueChangedListener(refreshDays);
        monthColumn.setOnValueChangedListener(refreshDays);
        setTime(new Date());
    }

    public void setRange(int startYear, int endYear) {
        Calendar calendar = selected();
        this.startYear = startYear;
        this.endYear = endYear;
        fill(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        fill(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        yearColumn.setWrapSelectorWheel(cyclic);
        monthColumn.setWrapSelectorWheel(cyclic);
        dayColumn.setWrapSelectorWheel(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            listener.onTimeSelect(selected().getTime());
        }
    }

    private void fill(int year, int month, int day) {
        year = Math.max(startYear, Math.min(year, endYear));
        String[] years = new String[endYear - startYear + 1];
        for (int i = 0; i < years.length; i++) years[i] = (startYear + i) + "年";
        setItems(yearColumn, years, year - startYear, cyclic);
        String[] months = new String[12];
        for (int i = 0; i < 12; i++) months[i] = (i + 1) + "月";
        setItems(monthColumn, months, month - 1, cyclic);
        fillDays(day);
    }

    private void fillDays(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(startYear + yearColumn.getValue(), monthColumn.getValue(), 1);
        String[] days = new String[calendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
        for (int i = 0; i < days.length; i++) days[i] = (i + 1) + "日";
        setItems(dayColumn, days, day - 1, cyclic);
    }

    private Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(startYear + yearColumn.getValue(), monthColumn.getValue(), dayColumn.getValue() + 1);
        return calendar;
    }
}
