/*
 * History screen that sets up its swipe-refresh layout with this activity as the refresh listener
 * and requests one refresh on start. onRefresh only clears the refreshing state, and the screen
 * registers no clickable views.
 */
package com.lanreno.photoelectric.service.mvp.ui

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanreno.common.base.BaseActivity
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.utils.RefreshUtils
import com.lanreno.common.widget.SwipeRefreshVerticalLayout
import com.lanreno.photoelectric.service.R

class BuildStationEvaluateHistoryActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    override fun getLayoutId(): Int =
        R.layout.activity_photoelectric_service_build_station_evaluate_history

    override fun setupActivityComponent(appComponent: AppComponent?) {
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.setText("历史评估")
    }

    override fun initViews() {
        // Both calls look up the same layout by id, and init receives this activity as the refresh
        // listener before the refresh is requested.
        RefreshUtils.init(findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout), this)
        RefreshUtils.refresh(findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout), this)
    }

    override fun showBottomLine(): Boolean {
        return true
    }

    override fun getClickViews(): List<View>? {
        return null
    }

    override fun onClick(v: View?) {

    }

    override fun onRefresh() {
        val swipeRefreshLayout = findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout)
        // The refreshing state is cleared at once, so each pull ends immediately.
        swipeRefreshLayout.setRefreshing(false)

    }
}
