/*
 * Shows a pull-to-refresh list of video documents loaded through the presenter, and plays a tapped
 * item's remote video in an overlay made of ll_dialog and video_view. initViews wires the
 * adapter's item click and the refresh layout, and onRefresh asks the presenter for data, which
 * comes back through getVideoListSuccess or getVideoListError. The flags isReady and isStart are
 * shared by the playback helpers, the lifecycle overrides and the close paths: isReady means a URL
 * has been set on video_view, and isStart means start() has already run. Closing the overlay, by
 * back press or by tapping ll_dialog, releases the player and clears both flags so the next tap
 * starts from scratch.
 */
package com.lanreno.photoelectric.home.mvp.ui

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dueeeke.videocontroller.RotateInFullscreenController
import com.dueeeke.videoplayer.player.VideoViewManager
import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.utils.RefreshUtils
import com.lanreno.common.utils.StringUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.photoelectric.home.R
import com.lanreno.photoelectric.home.bean.Document
import com.lanreno.photoelectric.home.bean.Repository
import com.lanreno.photoelectric.home.dagger.component.DaggerHomeComponent
import com.lanreno.photoelectric.home.mvp.adapter.VideoListAdapter
import com.lanreno.photoelectric.home.mvp.contract.VideoContract
import com.lanreno.photoelectric.home.mvp.presenter.VideoPresenter
import kotlinx.android.synthetic.main.activity_photoelectric_home_video_list.*

/**
 * 视频列表
 *
 */
class VideoListActivity : BaseMvpActivity<VideoPresenter, VideoContract.View>(), VideoContract.View, SwipeRefreshLayout.OnRefreshListener {

    override fun getV(): VideoContract.View = this

    override fun getLayoutId(): Int = R.layout.activity_photoelectric_home_video_list

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun setupActivityComponent(appComponent: AppComponent?) {
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this)
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "视频"
    }

    override fun showBottomLine(): Boolean {
        return true
    }

    private var videoListAdapter: VideoListAdapter? = null

    override fun initViews() {
        videoListAdapter = VideoListAdapter(this@VideoListActivity)
        // The overlay is shown before the URL is checked, so an item whose repositoryUrl is blank
        // or not http shows an empty overlay and starts no playback.
        videoListAdapter!!.setOnViewItemClickListener(object : VideoListAdapter.OnViewItemClickListener {
            override fun onViewItemClick(item: Document, repository: Repository?, position: Int) {
                ll_dialog.visibility = View.VISIBLE
                video_view.visibility = View.VISIBLE
                var path = repository?.repositoryUrl
                if (!StringUtils.isBlank(path)) {
                    // Only URLs beginning with "http" are played, which also covers "https".
                    if (path!!.startsWith("http")) {
                        initNetVideo(path)
                    }
                }
            }
        })

        list_video.layoutManager = LinearLayoutManager(this)
        list_video.adapter = videoListAdapter
        // onRefresh is the only place this activity calls the presenter's getVideoList, so the
        // list loads only through refresh_layout.
        RefreshUtils.init(refresh_layout, this)
        RefreshUtils.refresh(refresh_layout, this)
    }

    override fun onRefresh() {
        mPresenter.getVideoList()
    }

    // Set once start() has run; after that startVideo calls resume() instead. Both close paths
    // reset it to false.
    private var isStart: Boolean = false
    // True once a URL has been set on video_view; pause and release calls elsewhere run only when
    // it is true.
    private var isReady: Boolean = false

    /**
     * 播放网络视频
     */
    private fun initNetVideo(path: String) {
        // Each tap builds a new controller and sets the URL again. startVideo then calls start()
        // only if isStart was reset by closing the overlay; otherwise it calls resume().
        val controller = RotateInFullscreenController(this)
        video_view.setVideoController(controller);
        video_view.setEnableAudioFocus(false)
        video_view.setEnableParallelPlay(true)
        video_view.setUrl(path)
        isReady = true
        startVideo()
    }

    private fun startVideo() {
        if (!isStart) {
            isStart = true
            video_view.start()
        } else {
            video_view.resume();
        }
    }

    // Pause is skipped when nothing was ever set to play.
    override fun onPause() {
        if (isReady) {
            video_view.pause();
        }
        super.onPause()
    }

    override fun onDestroy() {
        if (isReady) {
            video_view.release();
        }
        super.onDestroy()
    }

    // Back is handled in order: the video manager gets the first chance and the method stops if it
    // reports the press handled, then an open overlay is closed, and only then does the default
    // back run.
    override fun backward() {
        if (isReady && VideoViewManager.instance().onBackPressed()) {
            return
        }
        if (ll_dialog.visibility == View.VISIBLE) {
            if (isReady) {
                video_view.pause();
                video_view.release();
            }
            isStart = false
            isReady = false
            ll_dialog.visibility = View.GONE
            video_view.visibility = View.GONE
            return
        }
        super.backward()
    }

    // ll_dialog is registered here so a tap on it reaches onClick and closes the overlay.
    override fun getClickViews(): List<View> {
        return mutableListOf(ll_dialog)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_dialog -> {
                if (isReady) {
                    video_view.pause();
                    video_view.release();
                }
                isStart = false
                isReady = false
                ll_dialog.visibility = View.GONE
                video_view.visibility = View.GONE
            }
        }
    }

    // The spinner is stopped first. A null or empty list still goes to the adapter and also shows
    // icon_no_data. Any exception is caught and printed.
    override fun getVideoListSuccess(documents: List<Document>?) {
        try {
            refresh_layout.setRefreshing(false)
            videoListAdapter?.setAllArray(documents)
            videoListAdapter?.notifyDataSetChanged()
            if (documents == null || documents.isEmpty()) {
                icon_no_data.visibility = View.VISIBLE
            } else {
                icon_no_data.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // errorCode is not used; only the error text is shown as a toast.
    override fun getVideoListError(errorCode: Int, error: String?) {
        try {
            refresh_layout.setRefreshing(false)
            ToastUtils.show(error)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
