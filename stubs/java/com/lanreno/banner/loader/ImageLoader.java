// Stand-in for the banner library module: only the members this app calls; written from the
// app's callers.
package com.lanreno.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Makes each banner page's image view and loads an item's image into it. */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
