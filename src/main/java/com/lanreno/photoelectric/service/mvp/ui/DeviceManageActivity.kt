/*
 * Shows a four-tab device screen where a RadioGroup tab bar and a ViewPager follow each other.
 * setPageParams stores the starting tab from the launch bundle. initViews then labels the tabs and
 * builds the pager, with one routed list fragment per title. A tab tap moves the pager through
 * onCheckedChanged. Any page change runs onPageSelected, which checks, bolds and underlines the
 * matching tab, so the layout's radio buttons must be in the same order as titles.
 */
package com.lanreno.photoelectric.service.mvp.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.lanreno.common.base.BaseActivity
import com.lanreno.common.base.BaseFragment
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.mvp.adapter.CustomFragmentPagerAdapter
import com.lanreno.photoelectric.service.R
import com.lanreno.photoelectric.service.dagger.component.DaggerServiceComponent

import kotlinx.android.synthetic.main.activity_photoelectric_service_device_manage.*

class DeviceManageActivity : BaseActivity(), RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    // The order here sets the tab, page and fragment order, and the size (4) sets the page count
    // and the offscreen limit; showTitleCounts and onPageSelected expect exactly four entries.
    private val titles = arrayOf("待报修", "待保养", "待巡检", "运行中")

    // Nullable because a null launch bundle makes the safe call yield null, while a bundle without
    // the key gives 0; initViewPager treats null as tab 0.
    private var index: Int? = 0

    override fun getLayoutId(): Int = R.layout.activity_photoelectric_service_device_manage

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerServiceComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this)
    }

    override fun setPageParams(bundle: Bundle?) {
        index = bundle?.getInt("index")
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "设备管理"
    }

    override fun initViews() {
        // With no arguments every tab shows its title and a count of 0.
        showTitleCounts()
        initViewPager()
    }

    /**
     * Binds the tab bar to the pager and opens the requested tab.
     */
    private fun initViewPager() {
        rg_tab_bar.setOnCheckedChangeListener(this)
        vp_device.adapter = CustomFragmentPagerAdapter(supportFragmentManager, getFragments())
        // With 4 titles the limit is 3, so every other page stays created while any one page is
        // shown.
        vp_device.offscreenPageLimit = titles.size - 1
        vp_device.addOnPageChangeListener(this)
        // The page listener is added first, so a start index of 2 fires onPageSelected(2), which
        // checks and styles the third tab.
        vp_device.setCurrentItem(index ?: 0, false)
    }

    /**
     * One device list fragment per tab, each told its tab index.
     */
    private fun getFragments(): List<BaseFragment> {
        val list = mutableListOf<BaseFragment>()
        for (i in titles.indices) {
            // A new instance is built on each pass; navigation() must return a BaseFragment, or
            // the cast throws.
            val fragment = ARouter
                    .getInstance()
                    .build("/service/fragment/devices")
                    .navigation() as BaseFragment
            val bundle = Bundle()
            bundle.putInt("index", i)
            fragment.arguments = bundle
            // List position is page position, so fragment i sits on page i.
            list.add(fragment)
        }
        return list
    }

    /**
     * Shows each tab title followed by its colored count; null counts leave the tab unchanged.
     */
    private fun showTitleCounts(count1: Int? = 0, count2: Int? = 0, count3: Int? = 0, count4: Int? = 0) {
        // The font tag becomes a colored span, so count1 = 5 shows the first title, a space and a
        // colored 5.
        count1?.let { rb_1.text = Html.fromHtml("${titles[0]} <font color='#FCC57E'>$it</font>") }
        count2?.let { rb_2.text = Html.fromHtml("${titles[1]} <font color='#999999'>$it</font>") }
        count3?.let { rb_3.text = Html.fromHtml("${titles[2]} <font color='#F2746C'>$it</font>") }
        count4?.let { rb_4.text = Html.fromHtml("${titles[3]} <font color='#F2746C'>$it</font>") }
    }

    override fun getClickViews(): MutableList<View>? = null

    override fun onClick(v: View) {

    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            // Smooth scrolling is off, so the page switches at once; ids other than the four tabs
            // are ignored.
            R.id.rb_1 -> vp_device.setCurrentItem(0, false)
            R.id.rb_2 -> vp_device.setCurrentItem(1, false)
            R.id.rb_3 -> vp_device.setCurrentItem(2, false)
            R.id.rb_4 -> vp_device.setCurrentItem(3, false)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // The child at a position must be that page's RadioButton. Checking it fires
        // onCheckedChanged, which asks for the page already shown, so onPageSelected does not run
        // again.
        val rb: RadioButton = rg_tab_bar.getChildAt(position) as RadioButton
        rb.isChecked = true
        rb.isFocusable = true
        // Each branch bolds only the selected tab and gives only its indicator the theme color,
        // which clears the other three.
        when (position) {
            0 -> {
                rb_1.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                rb_2.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                rb_3.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                rb_4.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                index_1.setBackgroundResource(R.color.app_theme_color)
                index_2.setBackgroundResource(R.color.transparent)
                index_3.setBackgroundResource(R.color.transparent)
                index_4.setBackgroundResource(R.color.transparent)
            }
            1 -> {
                rb_1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                rb_2.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                rb_3.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                rb_4.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                index_1.setBackgroundResource(R.color.transparent)
                index_2.setBackgroundResource(R.color.app_theme_color)
                index_3.setBackgroundResource(R.color.transparent)
                index_4.setBackgroundResource(R.color.transparent)
            }
            2 -> {
                rb_1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                rb_2.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                rb_3.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                rb_4.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                index_1.setBackgroundResource(R.color.transparent)
                index_2.setBackgroundResource(R.color.transparent)
                index_3.setBackgroundResource(R.color.app_theme_color)
                index_4.setBackgroundResource(R.color.transparent)
            }
            3 -> {
                rb_1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                rb_2.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                rb_3.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                rb_4.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                index_1.setBackgroundResource(R.color.transparent)
                index_2.setBackgroundResource(R.color.transparent)
                index_3.setBackgroundResource(R.color.transparent)
                index_4.setBackgroundResource(R.color.app_theme_color)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun showBottomLine(): Boolean = true
}
