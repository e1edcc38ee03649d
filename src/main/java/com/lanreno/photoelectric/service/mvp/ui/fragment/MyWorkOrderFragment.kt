/*
 * Shows a paged list of work orders as strings in a swipe-to-refresh layout, with
 * MyWorkOrderListAdapter wrapped in a LoadMoreWrapper that calls onLoadMore for more rows. When
 * the fragment becomes visible, RefreshUtils starts a refresh unless one is in progress. Results
 * come back from the presenter through the refresh and load-more callbacks, which update the
 * adapter, notify the wrapper and set its footer. mPage is shared by onLoadMore and both success
 * callbacks to pick the next page.
 */
package com.lanreno.photoelectric.service.mvp.ui.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lanreno.common.base.BaseMvpFragment
import com.lanreno.common.base.response.PageInfo
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder
import com.lanreno.common.mvp.adapter.recyclerview.wrapper.LoadMoreWrapper
import com.lanreno.common.mvp.contract.RefreshRecycleContract
import com.lanreno.common.mvp.presenter.RefreshRecyclePresenter
import com.lanreno.common.utils.RefreshUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.photoelectric.service.R
import com.lanreno.photoelectric.service.dagger.component.DaggerServiceComponent
import com.lanreno.photoelectric.service.mvp.adapter.MyWorkOrderListAdapter
import kotlinx.android.synthetic.main.fragment_photoelectric_service_my_work_order_list.view.*

class MyWorkOrderFragment: BaseMvpFragment<RefreshRecyclePresenter<String>, RefreshRecycleContract.View<String>>(), RefreshRecycleContract.View<String>,SwipeRefreshLayout.OnRefreshListener,LoadMoreWrapper.OnLoadMoreListener {
    override fun getV(): RefreshRecycleContract.View<String> {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_photoelectric_service_my_work_order_list
    }

    override fun setupActivityComponent(appComponent: AppComponent?) {
        DaggerServiceComponent.builder().appComponent(appComponent).build().inject(this)
    }

    private var myWorkOrderListAdapter:MyWorkOrderListAdapter?=null
    private var loadMoreWrapper:LoadMoreWrapper?=null
    // Next page onLoadMore requests: 1 at first, 2 after each refreshSuccess, then one more per
    // loadMoreSuccess.
    private var mPage=1

    override fun initViews(v: View) {
        myWorkOrderListAdapter= MyWorkOrderListAdapter(this.context!!)
        // The cast lets the wrapper take the adapter; the list view is given the wrapper, which
        // must be notified of changes.
        loadMoreWrapper= LoadMoreWrapper(v.list_order,myWorkOrderListAdapter as RecyclerView.Adapter<BaseViewHolder>,this@MyWorkOrderFragment)
        v.list_order.layoutManager= LinearLayoutManager(this.context!!)
        v.list_order.adapter=loadMoreWrapper
        RefreshUtils.init(v.refresh_layout as SwipeRefreshLayout,this@MyWorkOrderFragment)
    }

    override fun getClickViews(v: View): MutableList<View>? {
        return null
    }

    override fun onClick(v: View?) {
    }

    override fun onVisible() {
        super.onVisible()
        startRefresh()
    }


    private fun startRefresh(){
        // view!! throws when there is no view; a refresh already in progress is left to run.
        if(view!!.refresh_layout!=null&&!view!!.refresh_layout!!.isRefreshing) {
            RefreshUtils.refresh(view!!.refresh_layout as SwipeRefreshLayout,this@MyWorkOrderFragment)
        }
    }


    private fun getParams():Map<String,String>{
        // Returns an empty map each call, so no filter is sent.
        return HashMap<String,String>()
    }

    override fun onRefresh() {
        // Clears the spinner and sets isLoaded without asking the presenter for data.
        view!!.refresh_layout.isRefreshing=false
        isLoaded=true
    }


    override fun onLoadMore() {
        // The page number comes from mPage, which the success callbacks advance.
        mPresenter.loadMore(String::class.java,"",getParams(),mPage,true)
    }

    override fun refreshSuccess(result: List<String>?, pageInfo: PageInfo?) {
        // Guards against the view being gone when the presenter answers late; any exception is
        // printed and dropped.
        try {
            view!!.refresh_layout.isRefreshing = false
            if(myWorkOrderListAdapter!=null)
                // A refresh passes the whole result to setAllArray, while load-more uses
                // setMoreArray.
                myWorkOrderListAdapter!!.setAllArray(result)
            if(loadMoreWrapper!=null)
                loadMoreWrapper!!.notifyDataSetChanged()
            if (result == null || result.isEmpty()) {
                view!!.icon_no_data.visibility = View.VISIBLE
            } else {
                view!!.icon_no_data.visibility = View.GONE
            }
            // Sets it back to 2 whatever value it held before.
            mPage = 2
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun refreshFinish(state: LoadMoreWrapper.State) {
        if(loadMoreWrapper!=null) {
            // Sets the footer state the presenter reports at the end of a refresh.
            loadMoreWrapper!!.state=state
        }
    }

    override fun refreshError(error: String?, errorCode: Int) {
        try {
            // Inside a try because view!! throws once the view is destroyed.
            view!!.refresh_layout.isRefreshing = false
            ToastUtils.show(error)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }


    override fun loadMoreSuccess(result: List<String>?, page: PageInfo?) {
        if(myWorkOrderListAdapter!=null)
            myWorkOrderListAdapter!!.setMoreArray(result)
        if(loadMoreWrapper!=null)
            loadMoreWrapper!!.notifyDataSetChanged()
        // Rises by one after every successful load, whatever the result size.
        mPage++
    }

    override fun loadMoreFinish(state: LoadMoreWrapper.State) {
        if(loadMoreWrapper!=null)
            // Footer state after a load-more, as given by the presenter.
            loadMoreWrapper!!.state=state
    }

    override fun loadMoreError(error: String?, errorCode: Int) {
        // Only a toast; the page number stays, so the same page is asked for next time.
        ToastUtils.show(error)
    }
}
