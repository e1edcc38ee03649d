/*
 * Pager adapter that serves a fixed list of fragments and a list of titles matched by position,
 * where only the titles can be replaced. Only the current fragment reaches the resumed state. The
 * page count comes from the fragment list, so a shorter title list makes getPageTitle throw. A
 * null fm throws at construction.
 */
package com.lanreno.common.mvp.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lanreno.common.base.BaseFragment

 class CustomFragmentPagerWithTitleListAdapter(fm: FragmentManager?, fragmentList: List<out BaseFragment>, title: List<String>) : FragmentPagerAdapter(fm!!, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var mFragmentList: List<out BaseFragment> = fragmentList

    private var mTitle: List<String> = title

    fun setTitles(titles:List<String>){
        mTitle = titles
    }
    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mTitle[position]
    }
}
