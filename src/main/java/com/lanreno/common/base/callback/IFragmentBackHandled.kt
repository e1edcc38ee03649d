package com.lanreno.common.base.callback

import com.lanreno.common.base.BaseFragment

/**
 * Implemented by the host that tracks which fragment is currently selected.
 */
interface IFragmentBackHandled {
    /**
     * Setup given fragment as currently selected.
     *
     * @param selectedFragment fragment to be selected
     */
    fun setSelectedFragment(selectedFragment: BaseFragment)
}
