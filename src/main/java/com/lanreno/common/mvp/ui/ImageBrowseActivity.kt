/*
 * Shows a full-screen, swipeable gallery of image paths passed in the page bundle, with a
 * "current/total" counter in the toolbar title. setPageParams reads "imgs" and "position", then
 * initViews builds a ViewPager adapter whose pages each load one path into a pinch-zoom view. A
 * tap on any image toggles the top bar. hideBar slides the bar up by its own height and then hides
 * it, while showBar makes it visible again and slides it back after a short delay. The isShowBar
 * flag records which of the two ran last and so picks the next one.
 */
package com.lanreno.common.mvp.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lanreno.common.R
import com.lanreno.common.base.BaseActivity
import com.lanreno.common.base.tool.ImageLoader
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.widget.PinchImageView
import kotlinx.android.synthetic.main.activity_common_image_browse.*

/**
 * 图片查看界面
 */
class ImageBrowseActivity : BaseActivity(){
    // Replaced by the "imgs" list in setPageParams; if that list is null or empty, initViews sets
    // up no adapter.
    private var imgArray : List<String>? = ArrayList()
    private var position : Int = 0
    private var txtTopbar : TextView? = null
    private var mAdapter : ImageBrowseAdapter? = null
    // Flipped when a toggle starts, not when its animation ends, so a second tap during an
    // animation already goes the other way.
    private var isShowBar : Boolean = true

    //重写此方法，加载自定义可用布局
    override fun getLayoutId() : Int{
        return R.layout.activity_common_image_browse
    }

    /**
     * 此方法用于实现BaseActivity中预留的此方法，接受传递过来的参数，
     * 如果有参数都可以在此方法中进行引用
     */
    override fun setPageParams(bundle: Bundle?) {
        imgArray = bundle?.getStringArrayList("imgs")
        // Falls back to 0 when there is no bundle; getInt also returns 0 when the key is missing.
        position = bundle?.getInt("position") ?: 0
    }

    override fun getBackIcon(): Int {
        return R.mipmap.com_nav_icon_back
    }

    //初始化view
    override fun initViews() {
        txtTopbar = findViewById(R.id.common_toolbar_title)

        // Sets the counter for the start page before the pager exists, so the title is filled in
        // from the start.
        setTopTitle(position)

        // Only a non-null, non-empty list gets an adapter and listeners; otherwise the pager stays
        // empty.
        if (imgArray != null && !imgArray?.isEmpty()!!){
            mAdapter = ImageBrowseAdapter(this)
            mAdapter?.setOnImageItemClickListener( object : OnImageItemClickListener{
                override fun onItemClick(position: Int, path: String?) {
                    if (isShowBar){
                        hideBar()
                    } else {
                        showBar()
                    }
                }
            })
            imgs_viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Keeps the counter in step with swipes, so page 0 of 4 shows "1/4".
                override fun onPageSelected(position: Int) {
                    setTopTitle(position)
                }
            })

            imgs_viewpager.adapter = mAdapter
            // Runs after the listener is added, so a jump to the start page also goes through
            // onPageSelected.
            imgs_viewpager.setCurrentItem(position)
        }
    }

    // Writes a one-based counter, so position 2 of 5 images gives "3/5". Nothing happens if the
    // toolbar title view was not found.
    private fun setTopTitle(position: Int){
        if (txtTopbar != null){
            txtTopbar!!.text = "${(position+1).toString()}/${imgArray?.size.toString()}"
        }
    }

    // Sets the flag at once but starts the animation 100 ms later. It animates translationY from
    // wherever the bar is now back to 0, and makes the bar visible as the animation starts,
    // because hideBar left it GONE.
    private fun showBar(){
        isShowBar = true
        ll_top_bar.postDelayed(
            {
                if (ll_top_bar != null){
                    ObjectAnimator.ofFloat(ll_top_bar, "translationY", ll_top_bar.translationY, 0F)
                        .setDuration(300)
                        .apply {
                            addListener(object : AnimatorListenerAdapter(){
                                override fun onAnimationStart(animation: Animator) {
                                    super.onAnimationStart(animation)
                                    if (ll_top_bar != null){
                                        ll_top_bar.visibility = View.VISIBLE
                                    }
                                }
                            })
                            start()
                        }
                }
            }, 100L
        )
    }

    // Slides the bar up by its full height, so a 150 px bar moves from 0 to -150. It is set GONE
    // only after the slide ends, so the motion stays visible.
    private fun hideBar(){
        isShowBar = false
        ObjectAnimator.ofFloat(ll_top_bar, "translationY", 0F, -ll_top_bar.height.toFloat())
            .setDuration(300)
            .apply {
                addListener(
                    object : AnimatorListenerAdapter(){
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            if (ll_top_bar != null){
                                ll_top_bar.visibility = View.GONE

                                ll_top_bar.postDelayed({

                                }, 5)
                            }
                        }
                    }
                )
                start()
            }
    }

    override fun getClickViews(): List<View>? {
        return null
    }

    override fun isFullScreen(): Boolean {
        return true
    }
    //重写此方法添加快速点击事件
    override fun onClick(v: View?) {

    }

    //重写此方法进行presenter的注入以及其他注入
    override fun setupActivityComponent(appComponent: AppComponent?) {

    }

    // Builds a fresh page for each position and removes it when destroyed. The page view itself is
    // the key object that isViewFromObject matches by identity.
    inner class ImageBrowseAdapter(var mContext : Context) : PagerAdapter(){
        override fun getCount(): Int {
            // The adapter is only attached once imgArray is known to be non-empty, so the non-null
            // assertion holds there.
            return imgArray?.size!!
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            (container as ViewPager).removeView(`object` as View?)
        }

        internal var mListener : OnImageItemClickListener? = null

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflated without a parent, then added to the pager by hand below.
            val itemView : LinearLayout = LayoutInflater.from(mContext).inflate(R.layout.item_common_mg_browse, null) as LinearLayout
            val img_browse : PinchImageView = itemView.findViewById(R.id.img_browse) as PinchImageView
            val img_url = imgArray?.get(position)
            ImageLoader.with(mContext).placeholder(R.mipmap.noimg).load(img_url).into(img_browse)

            // Each page captures its own position and path. The click goes to whichever listener
            // is set at the time of the click.
            img_browse.setOnClickListener {
                mListener?.onItemClick(position, img_url)
            }

            (container as ViewPager).addView(itemView)
            return itemView
        }

        fun setOnImageItemClickListener(l : OnImageItemClickListener?){
            mListener = l
        }
    }

    // Callback for a tap on a page image, given the page's index and the path it loaded.
    interface OnImageItemClickListener{
        fun onItemClick(position : Int, path : String?)
    }
}
