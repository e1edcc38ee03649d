/*
 * A banner image loader that resolves each banner item to a URL and loads it through the app's
 * ImageLoader into the given ImageView. It can add rounded corners and a loading placeholder.
 * Rounding and radius are set through chainable setters before the banner displays images.
 */
package com.lanreno.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lanreno.banner.bean.BannerImageInterface;
import com.lanreno.banner.loader.ImageLoader;
import com.lanreno.common.R;
import com.lanreno.common.utils.CompatUtils;

/**
 * 循环滚动图片加载器
 */
public class LooperGlideImageLoader extends ImageLoader{

    private boolean isLoadDefault = true ;

    private boolean isRaduis = false;

    /**
     * Corner radius in dp, converted to pixels only when isRaduis is true.
     */
    private int raduis = 5;

    public LooperGlideImageLoader(boolean isLoadDefault) {
        // Passing true shows the loading placeholder. The no-argument constructor passes false, so
        // the field's initial true is overwritten in both constructors.
        this.isLoadDefault = isLoadDefault;
    }

    public LooperGlideImageLoader(){
        this(false);
    }


    public boolean getIsRaduis() {
        return isRaduis;
    }

    public LooperGlideImageLoader setIsRaduis(boolean raduis) {
        isRaduis = raduis;
        return this;
    }

    public int getRaduis() {
        return raduis;
    }

    public LooperGlideImageLoader setRaduis(int raduis) {
        this.raduis = raduis;
        return this;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        // Items that are neither a BannerImageInterface nor a String leave url null. Like an empty
        // URL, this loads nothing, so the ImageView keeps its previous content.
        String url = null;
        if (path instanceof BannerImageInterface) {
            BannerImageInterface bannerImageInterface = (BannerImageInterface) path;
            url = bannerImageInterface.getImagePath();
        } else if (path instanceof String) {
            url = (String) path;
        }

        if(!TextUtils.isEmpty(url)){
            if(isLoadDefault){
                // The radius is dp2px of raduis when rounding is on and 0 otherwise. Only this
                // branch sets the placeholder shown while loading.
                com.lanreno.common.base.tool.ImageLoader.Companion.with(context)
                        .roundedCorner(isRaduis? CompatUtils.INSTANCE.dp2px(context,raduis):0,0)
                        .placeholder(R.mipmap.img_default_loading)
                        .load(url)
                        .into(imageView);
            }else{
                com.lanreno.common.base.tool.ImageLoader.Companion.with(context)
                        .roundedCorner(isRaduis? CompatUtils.INSTANCE.dp2px(context,raduis):0,0)
                        .load(url)
                        .into(imageView);
            }

        }

    }

    @Override
    public ImageView createImageView(Context context) {
        // Keeps the base class's ImageView creation unchanged.
        return super.createImageView(context);
    }



}
