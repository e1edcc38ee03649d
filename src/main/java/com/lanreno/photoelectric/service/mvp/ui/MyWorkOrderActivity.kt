/*
 * Shows a four-tab work order screen where a RadioGroup tab bar and a ViewPager stay in step. The
 * launch bundle supplies the first tab. initViews labels the tabs with counts and fills the pager
 * with one routed work order list fragment per title. Tapping a tab goes through onCheckedChanged
 * to the pager, and every page change comes back through onPageSelected to check and highlight the
 * matching radio button, so the buttons must match the order of titles.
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

import kotlinx.android.synthetic.main.activity_photoelectric_service_my_work_order.*

class MyWorkOrderActivity : BaseActivity(), RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    // The tab, page and fragment order all follow this array, and its size of 4 sets the page
    // count and the offscreen limit; the four-way branches below rely on that size.
    private val titles = arrayOf("待办理", "进行中", "异常工单", "已完成")

    // This stays null when the launch bundle itself is null; a bundle lacking the key yields 0,
    // and initViewPager falls back to 0 for null.
    private var index: Int? = 0

    override fun getLayoutId(): Int = R.layout.activity_photoelectric_service_my_work_order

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
        txtTitle?.text = "我的工单"
    }

    override fun initViews() {
        // The default arguments label every tab with a count of 0; passing null for a count leaves
        // that tab's text as it was.
        showTitleCounts()
        initViewPager()
    }

    /**
     * Binds the tab bar to the pager and opens the requested tab.
     */
    private fun initViewPager() {
        rg_tab_bar.setOnCheckedChangeListener(this)
        vp_order.adapter = CustomFragmentPagerAdapter(supportFragmentManager, getFragments())
        // 4 − 1 = 3 keeps all other pages created, so switching tabs does not rebuild any list.
        vp_order.offscreenPageLimit = titles.size - 1
        vp_order.addOnPageChangeListener(this)
        // The listener is registered before this call, so starting at index 3 fires
        // onPageSelected(3) and the fourth tab is checked and styled.
        vp_order.setCurrentItem(index ?: 0, false)
    }

    /**
     * One work order list fragment per tab, each told its tab index.
     */
    private fun getFragments(): List<BaseFragment> {
        val list = mutableListOf<BaseFragment>()
        for (i in titles.indices) {
            // A fresh fragment comes from the route on each pass, and the cast fails if
            // navigation() returns anything but a BaseFragment.
            val fragment = ARouter
                    .getInstance()
                    .build("/service/fragment/workOrders")
                    .navigation() as BaseFragment
            val bundle = Bundle()
            bundle.putInt("index", i)
            fragment.arguments = bundle
            // Adding in loop order puts fragment i on page i, matching the i it receives as its
            // "index" argument.
            list.add(fragment)
        }
        return list
    }

    /**
     * Shows each tab title followed by its colored count; null counts leave the tab unchanged.
     */
    private fun showTitleCounts(count1: Int? = 0, count2: Int? = 0, count3: Int? = 0, count4: Int? = 0) {
        // As an example, count1 = 3 renders the first title followed by a 3 in its own color
        // through the font tag.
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
            // Pages switch without animation; checked ids other than the four tabs leave the pager
            // alone.
            R.id.rb_1 -> vp_order.setCurrentItem(0, false)
            R.id.rb_2 -> vp_order.setCurrentItem(1, false)
            R.id.rb_3 -> vp_order.setCurrentItem(2, false)
            R.id.rb_4 -> vp_order.setCurrentItem(3, false)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // This relies on child n of the group being the RadioButton for page n. Setting it checked
        // makes the group call onCheckedChanged, which requests the current page, so no second
        // page selection follows.
        val rb: RadioButton = rg_tab_bar.getChildAt(position) as RadioButton
        rb.isChecked = true
        rb.isFocusable = true
        // Only the selected position gets a bold label and a theme-colored indicator, and the
        // remaining three are reset to normal and transparent.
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
