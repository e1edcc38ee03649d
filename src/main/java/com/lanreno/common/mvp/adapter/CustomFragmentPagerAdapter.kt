package com.lanreno.common.mvp.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lanreno.common.base.BaseFragment

/**
 * Only the visible page is resumed, so onVisible runs for the current page alone.
 */
class CustomFragmentPagerAdapter(fm: FragmentManager, private val fragmentList: List<BaseFragment>) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount(): Int = fragmentList.size
}
