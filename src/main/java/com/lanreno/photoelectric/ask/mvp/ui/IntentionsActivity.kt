/*
 * Lists the user's intentions in a paged RecyclerView with pull-to-refresh and load-more.
 * initProduct builds the adapter and wraps it in a LoadMoreWrapper that calls back onLoadMore,
 * then starts a refresh. onRefresh and onLoadMore ask the shared RefreshRecyclePresenter for
 * Project pages from the same endpoint. Results come back through refreshSuccess and
 * loadMoreSuccess, which replace or append the adapter data. The Finish callbacks pass the wrapper
 * its footer state. mPage holds the next page to request. Tapping a row opens the details screen
 * with that row's intentionId.
 */
package com.lanreno.photoelectric.ask.mvp.ui

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.base.response.PageInfo
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.mvp.adapter.recyclerview.wrapper.LoadMoreWrapper
import com.lanreno.common.mvp.contract.RefreshRecycleContract
import com.lanreno.common.mvp.presenter.RefreshRecyclePresenter
import com.lanreno.common.utils.RefreshUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.common.widget.CustomEmptyView
import com.lanreno.common.widget.SwipeRefreshVerticalLayout
import com.lanreno.core.bean.project.Project
import com.lanreno.photoelectric.ask.R
import com.lanreno.photoelectric.ask.dagger.component.DaggerAskComponent
import com.lanreno.photoelectric.ask.mvp.adapter.IntentionListAdapter

/**
 * description :  意向单列表页
 */

class IntentionsActivity : BaseMvpActivity<RefreshRecyclePresenter<Project>, RefreshRecycleContract.View<Project>>(),
        RefreshRecycleContract.View<Project>,
        SwipeRefreshLayout.OnRefreshListener,
        LoadMoreWrapper.OnLoadMoreListener {

    private var intentionListAdapter: IntentionListAdapter? = null
    /**
     * This is the page number sent by onLoadMore. refreshSuccess sets it to 2 and each
     * loadMoreSuccess adds one, so after a refresh and two successful load-mores the next request
     * asks for page 4.
     */
    private var mPage: Int = 1
    private var loadMoreWrapper: LoadMoreWrapper? = null

    override fun getV() = this

    override fun getLayoutId() = R.layout.activity_photoelectric_ask_intention_list

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerAskComponent.builder().appComponent(appComponent).build().inject(this)
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "我的意向单"
    }

    override fun initViews() {
        initProduct()
    }

    private fun initProduct() {
        val context = this
        intentionListAdapter = IntentionListAdapter(context).apply {
            setOnViewItemClickListener(object : IntentionListAdapter.OnViewItemClickListener{
                override fun onViewItemClick(item: Project, position: Int) {
                    // The intentionId extra uses the same key that IntentionDetailsActivity reads
                    // in setPageParams.
                    Launcher.with(this@IntentionsActivity, "/ask/activity/intentionDetails")
                            .withLong("intentionId", item.intentionId)
                            .launch()
                }
            })
        }
        // The wrapper, not the list adapter, becomes the RecyclerView's adapter, so every data
        // change below is notified on the wrapper.
        loadMoreWrapper = LoadMoreWrapper(findViewById(R.id.list_intention), intentionListAdapter, this)
        findViewById<RecyclerView>(R.id.list_intention)
                .apply {
                    layoutManager = LinearLayoutManager(context)
                    isNestedScrollingEnabled = false
                    setHasFixedSize(true)
                    isFocusable = false
                    adapter = loadMoreWrapper
                }

        RefreshUtils.init(findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout), this)
        this.startRefresh()
    }

    private fun startRefresh() {
        // Does nothing while a refresh is already running, so two refresh requests cannot overlap.
        if (findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout) != null) {
            if (!findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout).isRefreshing)
                RefreshUtils.refresh(findViewById(R.id.refresh_layout), this)
        }
    }

    override fun onRefresh() {
        mPresenter.refreshList(Project::class.java, "app/business/intentions", null, true)
    }

    override fun onLoadMore() {
        mPresenter.loadMore(Project::class.java, "app/business/intentions", null, mPage, true)
    }

    /**
     * Shows the empty view for a null or empty result and hides it otherwise. Exceptions from the
     * view lookups are printed, not thrown.
     */
    override fun refreshSuccess(result: List<Project>?, pageInfo: PageInfo?) {
        try {
            findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout).isRefreshing = false
            intentionListAdapter?.setAllArray(result)
            loadMoreWrapper?.notifyDataSetChanged()
            if (result == null || result.isEmpty()) {
                findViewById<CustomEmptyView>(R.id.icon_no_data).visibility = View.VISIBLE
            } else {
                findViewById<CustomEmptyView>(R.id.icon_no_data).visibility = View.GONE
            }
            mPage = 2
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun refreshFinish(state: LoadMoreWrapper.State) {
        loadMoreWrapper?.state = state
    }

    override fun refreshError(error: String?, errorCode: Int) {
        try {
            findViewById<SwipeRefreshVerticalLayout>(R.id.refresh_layout).isRefreshing = false
            ToastUtils.show(error)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Appends rows without touching the empty view. mPage still advances when the returned page is
     * null or empty.
     */
    override fun loadMoreSuccess(result: List<Project>?, page: PageInfo?) {
        intentionListAdapter?.setMoreArray(result)
        loadMoreWrapper?.notifyDataSetChanged()
        mPage ++
    }

    override fun loadMoreFinish(state: LoadMoreWrapper.State) {
        loadMoreWrapper?.state = state
    }

    /**
     * A failed load-more leaves mPage unchanged, so the next attempt requests the same page again.
     */
    override fun loadMoreError(error: String?, errorCode: Int) {
        ToastUtils.show(error)
    }

    override fun getClickViews(): List<View>? {
        return null
    }

    override fun onClick(v: View?) {
    }

}
