/*
 * An empty-state placeholder: a FrameLayout that inflates a fixed layout holding an image and a
 * text. At construction it fills them from the CustomEmptyView XML attributes, and callers can
 * change the image, text and text color later. Every constructor chains to the three-argument one,
 * which runs init, so the child views exist before any setter is called.
 */
package com.lanreno.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanreno.common.R;
import com.lanreno.common.utils.StringUtils;

public class CustomEmptyView extends FrameLayout {
    //为要处理的控件建立实例
    private ImageView mEmptyImg;
    private TextView mEmptyText;
    private View mRootView;
    private Context mContext;

    public CustomEmptyView(Context context) {
        this(context, null);
        // The three-argument constructor has already stored this same context, so this assignment
        // repeats it.
        mContext = context;
    }

    public CustomEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public CustomEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        // Inflating with this as root attaches the layout's children directly to this FrameLayout.
        // The returned view is this layout itself.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.common_layout_empty, this);
        mEmptyImg = mRootView.findViewById(R.id.custom_empty_img);
        mEmptyText = mRootView.findViewById(R.id.custom_empty_text);
        //获取自定义属性
        TypedArray mtypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomEmptyView);

        // Falls back to the no-data icon when emptyImg is not set, so the image is replaced unless
        // the attribute resolves to 0.
        int emptyImage = mtypedArray.getResourceId(R.styleable.CustomEmptyView_emptyImg,R.mipmap.icon_common_no_data);
        String emptyText = mtypedArray.getString(R.styleable.CustomEmptyView_emptyText);

        //使用完后一定要回收，使用obtainStyledAttributes获得的TyprArray
        mtypedArray.recycle();

        //文字不为空时才设置
        if(!StringUtils.INSTANCE.isBlank(emptyText)){
            setEmptyText(emptyText);
        }
        if (emptyImage != 0) {
            setEmptyImage(emptyImage);
        }

    }

    public void setEmptyImage(int sourceId) {
        mEmptyImg.setImageResource(sourceId);
        invalidate();//刷新
    }

    public void setEmptyText(String emptyText) {
        mEmptyText.setText(emptyText);
        invalidate();//刷新
    }

    public void setmEmptyTextColor(int res){
        // res must be a color resource id, which is resolved through the stored context. A raw
        // color value such as 0xFFFF0000 would fail the resource lookup.
        mEmptyText.setTextColor(mContext.getResources().getColor(res));
        invalidate();//刷新
    }

    public void setmEmptyTextColor(String color){
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB. It throws
        // IllegalArgumentException for an unrecognised string.
        mEmptyText.setTextColor(Color.parseColor(color));
        invalidate();//刷新
    }
}
