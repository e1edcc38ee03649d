/*
 * Wraps Glide so a caller can configure a request in a chain and then show one image source in an
 * ImageView. Builder accumulates sources and RequestOptions; each load overload records one source
 * and builds an ImageLoader from the Builder's current fields. into() and intoAsBitmap() then pick
 * the first usable source in a fixed priority, attach the matching listener, apply the options and
 * start the load. into() loads as a Drawable with a cross-fade, while intoAsBitmap() decodes to a
 * Bitmap and uses the bitmap listener.
 */
package com.lanreno.common.base.tool

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.lanreno.common.utils.Logger

import java.io.File

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropCircleTransformation
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import jp.wasabeef.glide.transformations.CropSquareTransformation
import jp.wasabeef.glide.transformations.CropTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * The private constructor means instances come only from a Builder load call, which copies the
 * Builder's field values at that moment; a later load on the same Builder builds a separate
 * loader.
 */
class ImageLoader private constructor(builder: Builder) {

    private val context: Context = builder.context
    private val imgUrl: String? = builder.imgUrl
    private val bitmap: Bitmap? = builder.bitmap
    private val resourceId: Int? = builder.resourceId
    private val file: File? = builder.file
    private val drawable: Drawable? = builder.drawable
    private val uri: Uri? = builder.uri
    private val bytes: ByteArray? = builder.bytes
    private val obj: Any? = builder.`object`
    private val requestOptions: RequestOptions = builder.requestOptions
    /**
     * Public and mutable, so a listener can still be swapped after construction; this one is read
     * only by into(), while requestBitmapListener is read only by intoAsBitmap().
     */
    var requestDrawableListener: RequestListener<Drawable>? = builder.requestDrawableListener
    var requestBitmapListener: RequestListener<Bitmap>? = builder.requestBitmapListener

    /**
     * Mutable collector shared by all load overloads: a source set by one load call is not
     * cleared, so load(url) then load(bitmap) on the same Builder gives a second loader that still
     * has imgUrl and, by the priority in into(), shows the URL.
     */
    class Builder(_context: Context) {
        val context = _context

        var imgUrl: String? = null
        var bitmap: Bitmap? = null
        var resourceId: Int? = null
        var file: File? = null
        var drawable: Drawable? = null
        var uri: Uri? = null
        var bytes: ByteArray? = null
        var `object`: Any? = null

        var requestDrawableListener: RequestListener<Drawable>? = null
        var requestBitmapListener: RequestListener<Bitmap>? = null

        /**
         * Every option method reassigns this field with the instance the RequestOptions call
         * returns, so options accumulate across the chain.
         */
        var requestOptions = RequestOptions()

        fun addRequestDrawableListener(requestListener: RequestListener<Drawable>): Builder {
            this.requestDrawableListener = requestListener
            return this
        }

        fun addRequestBitmapListener(requestListener: RequestListener<Bitmap>): Builder {
            this.requestBitmapListener = requestListener
            return this
        }

        fun placeholder(placeholder: Int): Builder {
            this.requestOptions = this.requestOptions.placeholder(placeholder)
            return this
        }

        fun placeholder(drawable: Drawable): Builder {
            this.requestOptions = this.requestOptions.placeholder(drawable)
            return this
        }

        fun error(error: Int): Builder {
            this.requestOptions = this.requestOptions.error(error)
            return this
        }

        fun error(drawable: Drawable): Builder {
            this.requestOptions = this.requestOptions.error(drawable)
            return this
        }

        /**
         * Asks Glide to decode at exactly w by h pixels instead of the ImageView's size.
         */
        fun resize(w: Int, h: Int): Builder {
            this.requestOptions = this.requestOptions.override(w, h)
            return this
        }

        fun centerCrop(): Builder {
            this.requestOptions = this.requestOptions.centerCrop()
            return this
        }

        fun circleCrop(): Builder {
            this.requestOptions = this.requestOptions.circleCrop()
            return this
        }

        //跟centerCrop的区别只在于图片显示的位置不一样，一个是顶部对齐，一个是中心对齐
        fun cropTop(width: Int, height: Int): Builder {
            this.requestOptions = this.requestOptions.transform(CropTransformation(width, height, CropTransformation.CropType.TOP))
            return this
        }

        fun cropCenter(width: Int, height: Int): Builder {
            this.requestOptions = this.requestOptions.transform(CropTransformation(width, height, CropTransformation.CropType.CENTER))
            return this
        }

        fun cropBottom(width: Int, height: Int): Builder {
            this.requestOptions = this.requestOptions.transform(CropTransformation(width, height, CropTransformation.CropType.BOTTOM))
            return this
        }

        //将尽可能大的正方形裁剪到目标中心的图像
        fun cropSquare(): Builder {
            this.requestOptions = this.requestOptions.transform(CropSquareTransformation())
            return this
        }

        fun cropCircle(): Builder {
            this.requestOptions = this.requestOptions.transform(CropCircleTransformation())
            return this
        }

        fun cropCircleWithBorder(borderSize: Int, borderColor: Int): Builder {
            this.requestOptions = this.requestOptions.transform(CropCircleWithBorderTransformation(borderSize, borderColor))
            return this
        }

        fun roundedCorner(radius: Int, margin: Int): Builder {
            // CenterCrop runs before RoundedCornersTransformation, so the corners are cut on the
            // already cropped bitmap and stay visible in the view.
            this.requestOptions = this.requestOptions.transform(CenterCrop(), RoundedCornersTransformation(radius, margin))
            return this
        }

        fun roundedCorner(radius: Int, margin: Int, cornerType: RoundedCornersTransformation.CornerType): Builder {
            this.requestOptions = this.requestOptions.transform(CenterCrop(), RoundedCornersTransformation(radius, margin, cornerType))
            return this
        }

        /**
         * Applies all given transformations in order as one set, the way to combine crops, blur or
         * corners, because in Glide each single transform call, including the ones above, replaces
         * the previous transformation.
         */
        fun transforms(vararg transformations: Transformation<Bitmap>): Builder {
            this.requestOptions = this.requestOptions.transform(*transformations)
            return this
        }

        fun blur(radius: Int): Builder {
            this.requestOptions = this.requestOptions.transform(BlurTransformation(radius))
            return this
        }

        /**
         * Each load overload sets one source field and returns a new ImageLoader; nothing is
         * fetched until into() or intoAsBitmap() runs.
         */
        fun load(imgUrl: String?): ImageLoader {
            this.imgUrl = imgUrl
            return ImageLoader(this)
        }

        fun load(bitmap: Bitmap?): ImageLoader {
            this.bitmap = bitmap
            return ImageLoader(this)
        }

        /**
         * A resource id of 0 is later skipped as no source, the same as null.
         */
        fun load(resourceId: Int?): ImageLoader {
            this.resourceId = resourceId
            return ImageLoader(this)
        }

        fun load(file: File?): ImageLoader {
            this.file = file
            return ImageLoader(this)
        }

        fun load(drawable: Drawable?): ImageLoader {
            this.drawable = drawable
            return ImageLoader(this)
        }

        fun load(uri: Uri?): ImageLoader {
            this.uri = uri
            return ImageLoader(this)
        }

        /**
         * Unlike the other overloads this one takes a non-null array; an empty array is skipped
         * later and counts as no source.
         */
        fun load(bytes: ByteArray): ImageLoader {
            this.bytes = bytes
            return ImageLoader(this)
        }

        /**
         * Kotlin picks the most specific overload by static type, so only values typed as
         * something else, or as Any, land in this lowest-priority slot.
         */
        fun load(obj: Any?): ImageLoader {
            this.`object` = obj
            return ImageLoader(this)
        }

    }

    /**
     * A null view is logged and ignored, making the call a no-op.
     */
    fun into(imageView: ImageView?) {
        if (imageView == null) {
            Logger.e("ImageLoader", "ImageView不存在")
            return
        }

        // Stays null when no source qualifies, which the check after the chain uses to stop.
        var requestBuilder: RequestBuilder<Drawable>? = null

        val manager = Glide.with(this.context)
        // Priority is imgUrl, bitmap, resourceId, file, drawable, uri, bytes, then obj; the first
        // usable one wins, e.g. an empty imgUrl plus a bitmap loads the bitmap.
        if (!TextUtils.isEmpty(this.imgUrl)) {
            requestBuilder = manager.load(this.imgUrl)
        } else {
            if (this.bitmap != null) {
                requestBuilder = manager.load(this.bitmap)
            } else {
                if (this.resourceId != null && this.resourceId != 0) {
                    requestBuilder = manager.load(this.resourceId)
                } else {
                    // A file that does not exist is treated as absent and the chain moves on to
                    // drawable, uri and the rest.
                    if (this.file != null && this.file.exists()) {
                        requestBuilder = manager.load(this.file)
                    } else {
                        if (this.drawable != null) {
                            requestBuilder = manager.load(this.drawable)
                        } else {
                            if (this.uri != null) {
                                requestBuilder = manager.load(this.uri)
                            } else {
                                if (this.bytes != null && this.bytes.isNotEmpty()) {
                                    requestBuilder = manager.load(this.bytes)
                                } else {
                                    if (this.obj != null) {
                                        requestBuilder = manager.load(this.obj)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // With no source Glide is never called, so the view keeps whatever it showed and no
        // placeholder or error image appears.
        if (requestBuilder == null) {
            Logger.e("ImageLoader", "图片内容不存在")
            return
        }

        // The cross-fade is added only on this Drawable path; intoAsBitmap shows bitmaps without a
        // transition.
        requestBuilder = requestBuilder.transition(DrawableTransitionOptions.withCrossFade())
        if (this.requestDrawableListener != null) {
            requestBuilder = requestBuilder.addListener(this.requestDrawableListener)
        }

        if (this.requestOptions != null) {
            // Options are applied after the listener, and into(imageView) starts the request for
            // this view.
            requestBuilder.apply(this.requestOptions).into(imageView)
        } else {
            requestBuilder.into(imageView)
        }
    }

    /**
     * Mirrors into() with the same source priority, but decodes every source to a Bitmap, skips
     * the cross-fade and reports through requestBitmapListener.
     */
    fun intoAsBitmap(imageView: ImageView?) {
        if (imageView == null) {
            Logger.e("ImageLoader", "ImageView不存在")
            return
        }

        var requestBuilder: RequestBuilder<Bitmap>? = null

        // Calling asBitmap() before load makes the request type Bitmap, which is why only the
        // Bitmap listener fits here.
        val manager = Glide.with(this.context).asBitmap()
        // Without any source the bare bitmap request is still started
        requestBuilder = manager
        if (!TextUtils.isEmpty(this.imgUrl)) {
            requestBuilder = manager.load(this.imgUrl)
        } else {
            if (this.bitmap != null) {
                requestBuilder = manager.load(this.bitmap)
            } else {
                if (this.resourceId != null && this.resourceId != 0) {
                    requestBuilder = manager.load(this.resourceId)
                } else {
                    if (this.file != null && this.file.exists()) {
                        requestBuilder = manager.load(this.file)
                    } else {
                        if (this.drawable != null) {
                            requestBuilder = manager.load(this.drawable)
                        } else {
                            if (this.uri != null) {
                                requestBuilder = manager.load(this.uri)
                            } else {
                                if (this.bytes != null && this.bytes.isNotEmpty()) {
                                    requestBuilder = manager.load(this.bytes)
                                } else {
                                    if (this.obj != null) {
                                        requestBuilder = manager.load(this.obj)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only the Bitmap listener is attached; a Drawable listener on this loader is ignored
        // here.
        if (this.requestBitmapListener != null) {
            requestBuilder = requestBuilder?.addListener(this.requestBitmapListener)
        }

        if (this.requestOptions != null) {
            requestBuilder?.apply(this.requestOptions)?.into(imageView)
        } else {
            requestBuilder?.into(imageView)
        }
    }

    companion object {
        /**
         * Entry point of the chain, e.g.
         * ImageLoader.with(context).placeholder(id).centerCrop().load(url).into(view).
         */
        fun with(context: Context): Builder {
            return Builder(context)
        }
    }
}
