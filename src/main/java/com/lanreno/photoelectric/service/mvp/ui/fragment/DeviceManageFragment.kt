/*
 * Shows a paged list of strings in a swipe-to-refresh layout, with the adapter wrapped in a
 * LoadMoreWrapper that calls onLoadMore when more rows are wanted. Becoming visible starts a
 * refresh through RefreshUtils unless one is already showing. The presenter answers through the
 * refresh and load-more callbacks, which fill the adapter, notify the wrapper and set its footer
 * state. mPage ties onLoadMore to the two success callbacks: before any refreshSuccess, onLoadMore
 * asks for page 1.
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
import com.lanreno.photoelectric.service.mvp.adapter.DeviceManageAdapter
import kotlinx.android.synthetic.main.fragment_photoelectric_service_device_manage.view.*

class DeviceManageFragment : BaseMvpFragment<RefreshRecyclePresenter<String>, RefreshRecycleContract.View<String>>(), RefreshRecycleContract.View<String>,SwipeRefreshLayout.OnRefreshListener,LoadMoreWrapper.OnLoadMoreListener {
    override fun getV(): RefreshRecycleContract.View<String> {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_photoelectric_service_device_manage
    }

    override fun setupActivityComponent(appComponent: AppComponent?) {
        DaggerServiceComponent.builder().appComponent(appComponent).build().inject(this)
    }

    private var deviceManageAdapter:DeviceManageAdapter?=null
    private var loadMoreWrapper:LoadMoreWrapper?=null
    // mPage is the page onLoadMore asks for next: 1 until a refreshSuccess sets it to 2,
    // then each loadMoreSuccess adds one (2, 3, 4...).
    private var mPage=1
    override fun initViews(v: View) {
        // context!! throws if the fragment is not attached, so this must run while it is.
        deviceManageAdapter=DeviceManageAdapter(this!!.context!!)
        // The RecyclerView gets the wrapper, not the adapter, so every data change below is
        // announced through loadMoreWrapper.
        loadMoreWrapper= LoadMoreWrapper(v.list_device,deviceManageAdapter!! as RecyclerView.Adapter<BaseViewHolder>,this@DeviceManageFragment)
        v.list_device.layoutManager=LinearLayoutManager(this!!.context!!)
        v.list_device.adapter=loadMoreWrapper
        RefreshUtils.init(v.refresh_layout as SwipeRefreshLayout,this@DeviceManageFragment)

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
        // view!! throws before the view exists or after it is destroyed; the isRefreshing check
        // stops a second refresh from starting while the spinner shows.
        if(view!!.refresh_layout!=null&&!view!!.refresh_layout!!.isRefreshing) {
            RefreshUtils.refresh(view!!.refresh_layout as SwipeRefreshLayout,this@DeviceManageFragment)
        }
    }


    private fun getParams():Map<String,String>{
        // An empty map, so loadMore gets no extra parameters.
        return HashMap<String,String>()
    }

    override fun onRefresh() {
        // Only hides the spinner and marks the fragment loaded; no request is made here.
        view!!.refresh_layout.isRefreshing=false
        isLoaded=true
    }


    override fun onLoadMore() {
        // Asks for page mPage with String as the item type, an empty string, the empty params and
        // true, all passed to the presenter as they are.
        mPresenter.loadMore(String::class.java,"",getParams(),mPage,true)
    }

    override fun refreshSuccess(result: List<String>?, pageInfo: PageInfo?) {
        // The try catches failures such as view!! throwing when the result arrives after the view
        // is gone.
        try {
            view!!.refresh_layout.isRefreshing = false
            if(deviceManageAdapter!=null)
                deviceManageAdapter!!.setAllArray(result)
            if(loadMoreWrapper!=null)
                loadMoreWrapper!!.notifyDataSetChanged()
            // A null or empty result, e.g. an empty list, shows icon_no_data; any row hides it.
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
            // The presenter's state sets the wrapper's footer after a refresh.
            loadMoreWrapper!!.state=state
        }
    }

    override fun refreshError(error: String?, errorCode: Int) {
        try {
            view!!.refresh_layout.isRefreshing = false
            ToastUtils.show(error)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }


    // No try here, since the view is never touched; the adapter and wrapper are null-checked
    // instead.
    override fun loadMoreSuccess(result: List<String>?, page: PageInfo?) {
        if(deviceManageAdapter!=null)
            deviceManageAdapter!!.setMoreArray(result)
        if(loadMoreWrapper!=null)
            loadMoreWrapper!!.notifyDataSetChanged()
        // Counts up even for a null or empty result, e.g. page 2 loaded makes the next request
        // page 3.
        mPage++
    }

    override fun loadMoreFinish(state: LoadMoreWrapper.State) {
        if(loadMoreWrapper!=null)
           loadMoreWrapper!!.state=state
    }

    override fun loadMoreError(error: String?, errorCode: Int) {
        // mPage is left as it is, so the next onLoadMore asks for the same page again.
        ToastUtils.show(error)
    }
}
