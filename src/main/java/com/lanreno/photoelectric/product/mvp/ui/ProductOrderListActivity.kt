/*
 * Shows "My projects" as four pages of the same routed list fragment in a ViewPager, with a
 * RadioGroup tab bar kept in step with it. setPageParams stores the starting page, and initViews
 * then builds the pager and registers this activity as both the tab listener and the page
 * listener. A tab tap goes through onCheckedChanged to setCurrentItem. A swipe goes through
 * onPageSelected, which checks the matching radio button, bolds its label and lights its indicator
 * bar. The order of titles is the tab order, and every page index in the file is a position in
 * that array.
 */
package com.lanreno.photoelectric.product.mvp.ui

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
import com.lanreno.photoelectric.product.R
import com.lanreno.photoelectric.product.dagger.component.DaggerProductComponent
import kotlinx.android.synthetic.main.activity_photoelectric_product_product_order_list.*

/**
 * 我的项目-列表
 */
class ProductOrderListActivity : BaseActivity(),
        RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    // Tab labels in page order; the size of this array fixes the page count in getFragments and
    // the offscreen limit.
    private val titles = arrayOf("待办项目", "进行中", "已完成", "全部")
    private var index: Int? = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_photoelectric_product_product_order_list
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerProductComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this)
    }

    override fun showBottomLine(): Boolean {
        return true
    }

    override fun setPageParams(bundle: Bundle?) {
        // A null bundle leaves index null, and a bundle without the "index" key gives 0 through
        // getInt's default; in both cases initViewPager falls back to page 0.
        index = bundle?.getInt("index")
    }


    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "我的项目"
    }

    override fun initViews() {
        initViewPager()
    }

    private fun initViewPager() {
        rg_tab_bar.setOnCheckedChangeListener(this)
        vp_order.adapter = CustomFragmentPagerAdapter(supportFragmentManager, getFragments())
        // With four titles the limit is 3, so all pages stay alive and switching tabs never
        // rebuilds a fragment.
        vp_order.offscreenPageLimit = titles.size - 1
        // The page listener is added before setCurrentItem so that a jump to a non-zero start page
        // reaches onPageSelected and the tab bar follows it; a start of 0 is not a page change, so
        // the tab bar keeps the state the layout gives it.
        vp_order.addOnPageChangeListener(this)
        vp_order.setCurrentItem(index ?: 0, false)
    }


    // Builds a new fragment from the same route for each title and passes i as "index", so page i
    // is told to show list i; the cast requires the route to resolve to a BaseFragment.
    private fun getFragments(): List<BaseFragment> {
        val list = ArrayList<BaseFragment>()
        for (i in 0 until titles.size) {
            val fragment =
                    ARouter.getInstance().build("/product/fragment/productOrders").navigation() as BaseFragment
            val bundle = Bundle()
            bundle.putInt("index", i)
            fragment.arguments = bundle
            list.add(fragment)
        }
        return list
    }

    // Appends a count to each tab label in a coloured font; for example, no = 3 makes the first
    // tab read its title, a space, then 3 in that colour. A null argument leaves that tab's label
    // unchanged, so counts can be updated one at a time.
    private fun showTitleCounts(no: Int?,
                                to: Int?,
                                going: Int?,
                                all: Int?) {
        if (no != null) {
            rb_1.text = Html.fromHtml(titles[0] + " <font color='#FCC57E'>" + no + "</font>")
        }
        if (to != null) {
            rb_2.text = Html.fromHtml(titles[1] + " <font color='#999999'>" + to + "</font>")
        }
        if (going != null) {
            rb_3.text = Html.fromHtml(titles[2] + " <font color='#F2746C'>" + going + "</font>")
        }
        if (all != null) {
            rb_4.text = Html.fromHtml(titles[3] + " <font color='#F2746C'>" + all + "</font>")
        }
    }


    // Maps each tab button to its page without animation; any other id is ignored.
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rb_1 -> vp_order.setCurrentItem(0, false)
            R.id.rb_2 -> vp_order.setCurrentItem(1, false)
            R.id.rb_3 -> vp_order.setCurrentItem(2, false)
            R.id.rb_4 -> vp_order.setCurrentItem(3, false)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int) {
    }

    // getChildAt assumes the first four children of the RadioGroup are the buttons in tab order.
    // Checking the button fires onCheckedChanged, which then asks for the page that is already
    // current, so the two listeners do not keep triggering each other.
    override fun onPageSelected(position: Int) {
        val radioButton = rg_tab_bar.getChildAt(position) as RadioButton
        radioButton.isChecked = true
        radioButton.isFocusable = true
        // Each branch bolds only the selected label and colours only the matching indicator; a
        // position outside 0–3 updates only the radio check above.
        when (position) {
            0 -> {
                rb_1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                rb_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                rb_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                rb_4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                index_1.setBackgroundResource(R.color.app_theme_color)
                index_2.setBackgroundResource(R.color.transparent)
                index_3.setBackgroundResource(R.color.transparent)
                index_4.setBackgroundResource(R.color.transparent)
            }
            1 -> {
                rb_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                rb_2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                rb_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                rb_4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                index_1.setBackgroundResource(R.color.transparent)
                index_2.setBackgroundResource(R.color.app_theme_color)
                index_3.setBackgroundResource(R.color.transparent)
                index_4.setBackgroundResource(R.color.transparent)
            }
            2 -> {
                rb_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                rb_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                rb_3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                rb_4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                index_1.setBackgroundResource(R.color.transparent)
                index_2.setBackgroundResource(R.color.transparent)
                index_3.setBackgroundResource(R.color.app_theme_color)
                index_4.setBackgroundResource(R.color.transparent)
            }
            3 -> {
                rb_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                rb_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                rb_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                rb_4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                index_1.setBackgroundResource(R.color.transparent)
                index_2.setBackgroundResource(R.color.transparent)
                index_3.setBackgroundResource(R.color.transparent)
                index_4.setBackgroundResource(R.color.app_theme_color)
            }
        }
    }

    override fun getClickViews(): List<View>? {
        return null
    }

    // Has no body; all interaction on this screen goes through the tab bar and pager listeners.
    override fun onClick(v: View) {
    }
}
