/*
 * Wraps a TimePickerView. The constructor applies defaults for colours, range, title and start
 * time, and chainable setters pass values on to the picker when it is non-null. The builder
 * registers itself as the select listener. On selection it formats the date with the current
 * pattern, writes the text to the bound TextView and calls the callback only if the text changed.
 * Without a TextView, the callback runs on every selection.
 */
package com.lanreno.common.widget;

import android.content.Context;
import android.widget.TextView;

import com.lanreno.common.R;
import com.lanreno.common.utils.DateUtils;
import com.lanreno.pickerview.TimePickerView;

import java.util.Date;

/**
 * Description:时间选择器视图构建
 */
public class TimePickerViewBuilder implements TimePickerView.OnTimeSelectListener {

    private Context mContext;
    private TextView mTextView;

    /**
     * Read only when a date is selected, so setFormat takes effect for any later selection.
     */
    private String mFormat = "yyyy-MM-dd";

    private TimePickerView pickerView = null;
    private TimePickerCallBack mCallBack = null;

    public TimePickerViewBuilder(Context context){
        this(context,null, TimePickerView.Type.YEAR_MONTH_DAY);
    }

    public TimePickerViewBuilder(Context context, TextView textView){
        this(context,textView, TimePickerView.Type.YEAR_MONTH_DAY);
    }

    public TimePickerViewBuilder(Context context, TextView textView, TimePickerView.Type type){
        // Must be assigned before the colour setters below, which resolve colours through it.
        this.mContext = context;
        this.mTextView = textView;
        pickerView = new TimePickerView(context, type);
        pickerView.setCyclic(false);
        pickerView.setCancelable(true);
        setUnSelectedTextColor(R.color.text_content_color);
        setSelectedTextColor(R.color.app_theme_color);
        // Default selectable years run from 1900 to 2100.
        setRange(1900,2100);
        setTime(new Date());
        setTitle("请选择时间");
        // Routes selections to onTimeSelect below, which handles formatting and updates.
        setOnTimeSelectListener(this);
    }

    public TimePickerViewBuilder(Context context, TimePickerView.Type type){
        this(context,null, type);
    }


    /**
     * 设置未被选择的文本颜色
     */
    public TimePickerViewBuilder setUnSelectedTextColor(int colorId){
        // The null checks matter because setTimePickerView can replace the picker with null.
        if(pickerView != null){
            pickerView.setUnSelectedTextColor(mContext.getResources().getColor(colorId));
        }
        return this;
    }

    /**
     * 设置被选择的文本颜色
     */
    public TimePickerViewBuilder setSelectedTextColor(int colorId){
        if(pickerView != null){
            pickerView.setSelectedTextColor(mContext.getResources().getColor(colorId));
        }
        return this;
    }

    /**
     * 设置选择的区间
     * @param start_year 开始的年份
     * @param end_year 结束的年份
     */
    public TimePickerViewBuilder setRange(int start_year, int end_year){
        if(pickerView != null){
            pickerView.setRange(start_year,end_year);
        }
        return this;
    }


    /**
     * 设置时间
     */
    public TimePickerViewBuilder setTime(Date date){
        if(pickerView != null){
            pickerView.setTime(date);
        }
        return this;
    }

    /**
     * 设置标题
     */
    public TimePickerViewBuilder setTitle(String title){
        if(pickerView != null){
            pickerView.setTitle(title);
        }
        return this;
    }

    /**
     * 设置时间格式
     */
    public TimePickerViewBuilder setFormat(String format){
        this.mFormat = format;
        return this;
    }

    /**
     * 设置选择监听事件
     */
    public TimePickerViewBuilder setOnTimeSelectListener(TimePickerView.OnTimeSelectListener onTimeSelectListener){
        // Passing another listener replaces this builder, so onTimeSelect stops running and
        // neither the TextView nor the callback is updated.
        if(pickerView != null){
            pickerView.setOnTimeSelectListener(onTimeSelectListener);
        }
        return this;
    }


    public TimePickerViewBuilder setTimePickerCallBack(TimePickerCallBack callBack){
        this.mCallBack = callBack;
        return this;
    }

    public TimePickerViewBuilder setTextView(TextView textView){
        this.mTextView = textView;
        return this;
    }

    public void show() {
        // The isShowing check keeps a second call from showing the picker again while it is open.
        if (pickerView != null && !pickerView.isShowing()) {
            pickerView.show();
        }
    }

    /**
     * The new picker does not get the colours, range, title or listener set in the constructor.
     * Only setters called afterwards reach it.
     */
    public void setTimePickerView(TimePickerView timePickerView){
        this.pickerView = timePickerView;
    }

    public TimePickerView getPickerView() {
        return pickerView;
    }

    @Override
    public void onTimeSelect(Date date) {
        // The pattern is passed as is to DateUtils, which produces the string.
        String selectTime = DateUtils.INSTANCE.dateToString(date,mFormat);
        if(mTextView != null){
            // If the TextView already holds the same formatted string, nothing is written and the
            // callback is skipped.
            if(! mTextView.getText().toString().equals(selectTime)){
                mTextView.setText(selectTime);
                if(mCallBack != null){
                    mCallBack.callBack(selectTime);
                }
            }
        }else{
            // With no TextView bound, the callback is the only output and runs on every selection.
            if(mCallBack != null){
                mCallBack.callBack(selectTime);
            }
        }
    }

    /**
     * Receives the date as the string formatted with the builder's pattern.
     */
    public interface TimePickerCallBack{
        void callBack(String str);
    }
}
