/*
 * Loads one case by id through the presenter and shows it as one of four kinds of content, chosen
 * by content type: an image banner with HTML text, a network video, a single audio track with a
 * seek bar, or a document in a TBS reader view. initViews starts the request, and the success
 * callback passes the case to showExampleDetails, which sets the isVideo and isVoice flags.
 * onResume, onPause, onDestroy and backward then read those flags to decide what to resume, pause
 * or release. Document addresses starting with http are downloaded by the presenter first, and
 * onSuccess opens the local file. Audio state arrives through the player listener callbacks, and
 * seek-bar drags are passed back to AudioPlayer.
 */
package com.lanreno.photoelectric.ask.mvp.ui

import android.os.Bundle
import android.os.Environment
import android.text.format.DateUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.dueeeke.videocontroller.RotateInFullscreenController
import com.dueeeke.videoplayer.player.VideoViewManager
import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.base.tool.ImageLoaderTool
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.utils.H5UrlUtils
import com.lanreno.common.utils.StringUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.common.widget.LooperGlideImageLoader
import com.lanreno.common.widget.MyTbsReaderView
import com.lanreno.core.bean.example.Example
import com.lanreno.photoelectric.ask.R
import com.lanreno.photoelectric.ask.dagger.component.DaggerAskComponent
import com.lanreno.photoelectric.ask.mvp.contract.ExampleDetailsContract
import com.lanreno.photoelectric.ask.mvp.presenter.ExampleDetailsPresenter
import com.lanreno.voice.app.Music
import com.lanreno.voice.enums.PlayModeEnum
import com.lanreno.voice.service.AudioPlayer
import com.lanreno.voice.service.OnPlayerEventListener
import com.lanreno.voice.sp.Preferences
import com.tencent.smtt.sdk.TbsReaderView
import kotlinx.android.synthetic.main.activity_photoelectric_ask_example_details.*
import java.io.File
import java.util.Locale

class ExampleDetailsActivity : BaseMvpActivity<ExampleDetailsPresenter, ExampleDetailsContract.View>(),
    ExampleDetailsContract.View,
    TbsReaderView.ReaderCallback, OnPlayerEventListener, SeekBar.OnSeekBarChangeListener {

    override fun getV(): ExampleDetailsContract.View = this

    override fun getLayoutId(): Int = R.layout.activity_photoelectric_ask_example_details

    /**
     * Created only for content type 40, so it stays null for every other type.
     */
    private var mTbsReaderView: MyTbsReaderView? = null
    /**
     * Bundle.getLong returns 0 for a missing key, so this is null only when no bundle was passed.
     */
    private var caseId: Long? = null
    /**
     * Set only for type 20 with a non-blank URL; the lifecycle methods touch video_view only when
     * it is true.
     */
    private var isVideo = false
    /**
     * Set only for type 30 with a non-blank path; onDestroy then detaches the listener and stops
     * AudioPlayer.
     */
    private var isVoice = false
    /**
     * True while the user holds the seek bar, so onPublish does not move the thumb under their
     * finger.
     */
    private var isDraggingProgress = false
    /**
     * Tells startVideo whether to call start for the first time or resume afterwards.
     */
    private var isStart = false
    /**
     * Becomes true once the URL is set; onResume runs before the details arrive, so it must not
     * start video before then.
     */
    private var isReady = false
    /**
     * Progress in ms at which the time label was last refreshed.
     */
    private var mLastProgress = 0

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerAskComponent.builder().appComponent(appComponent).build().inject(this)
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "案例介绍"
    }

    override fun setPageParams(bundle: Bundle?) {
        caseId = bundle?.getLong("caseId")
    }

    override fun initViews() {
        // The dialog is dismissed in either getExampleDetailsSuccess or getExampleDetailsError.
        showLoadingDialog(R.string.loading)
        mPresenter.getExampleDetails(caseId)
    }

    override fun onResume() {
        super.onResume()
        // On a return from the background this resumes the video that onPause paused; on the first
        // resume isReady is still false.
        if (isVideo && isReady) {
            startVideo()
        }
    }

    override fun onPause() {
        if (isVideo) {
            video_view.pause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        // The listener is removed before stopPlaying, so events raised while stopping do not reach
        // this activity's views.
        if (isVideo) {
            video_view.release()
        }

        if (isVoice) {
            AudioPlayer.get().removeOnPlayEventListener(this)
            stopPlaying()
        }
        // The ?. skips this for content types other than 40, where no reader view was created.
        mTbsReaderView?.onStop()
        super.onDestroy()
    }

    private fun showExampleDetails(example: Example?) {
        // A null case leaves the layout as it was inflated, with only the loading dialog dismissed
        // by the caller.
        if (example == null) {
            return
        }

        val caseName = example.caseName
        val content = example.content
        val content1 = example.content
        val content2 = example.content
        val content3 = example.content
        val caseIntro = example.caseIntro
        val caseLogo = example.caseLogo
        val contentType = example.contentType

        txt_title.text = caseName
        // Each optional field follows the same rule: blank hides its row, otherwise the row shows
        // a label plus the value, e.g. a blank capacityVal hides txt_zjrl.
        if (!StringUtils.isBlank(caseIntro)) {
            txt_desc.visibility = View.VISIBLE
            txt_desc.text = caseIntro
        } else {
            txt_desc.visibility = View.GONE
        }
        txt_update_time.text = example.createTime

        val caseAddress = example.caseAddress
        if (!StringUtils.isBlank(caseAddress)) {
            txt_address.visibility = View.VISIBLE
            txt_address.text = "项目地址：$caseAddress"
        } else {
            txt_address.visibility = View.GONE
        }

        val capacityVal = example.capacityVal
        if (!StringUtils.isBlank(capacityVal)) {
            txt_zjrl.visibility = View.VISIBLE
            txt_zjrl.text = "装机容量：$capacityVal"
        } else {
            txt_zjrl.visibility = View.GONE
        }

        val projectType = example.projectType
        if (!StringUtils.isBlank(projectType)) {
            txt_project_type.visibility = View.VISIBLE
            txt_project_type.text = "项目类型：$projectType"
        } else {
            txt_project_type.visibility = View.GONE
        }

        val bulidDate = example.bulidDate
        if (!StringUtils.isBlank(bulidDate)) {
            txt_build_time.visibility = View.VISIBLE
            txt_build_time.text = "建造时间：$bulidDate"
        } else {
            txt_build_time.visibility = View.GONE
        }

        // 10: text and images, 20: video, 30: voice, 40: document
        when (contentType) {
            // The banner shows only when caseLogo yields at least one image path, and the HTML
            // block only when content is not blank.
            10 -> {
                ll_content.visibility = View.VISIBLE
                rl_root.visibility = View.GONE
                video_view.visibility = View.GONE
                ll_voice_progress.visibility = View.GONE
                val paths = ImageLoaderTool.getImgPaths(caseLogo)
                if (paths != null && !paths.isEmpty()) {
                    fl_voice_top.visibility = View.VISIBLE
                    initBanner(paths)
                } else {
                    fl_voice_top.visibility = View.GONE
                }

                if (StringUtils.isBlank(content)) {
                    ll_details.visibility = View.GONE
                    webview_content.visibility = View.GONE
                } else {
                    ll_details.visibility = View.VISIBLE
                    webview_content.visibility = View.VISIBLE
                    webview_content.setHtml(H5UrlUtils.getHtmlData(content))
                }
            }
            20 -> {
                ll_content.visibility = View.VISIBLE
                rl_root.visibility = View.GONE
                fl_voice_top.visibility = View.GONE
                ll_voice_progress.visibility = View.GONE
                ll_details.visibility = View.GONE
                webview_content.visibility = View.GONE

                // The flag is set only here, together with the view becoming visible, so onPause
                // and onDestroy never touch an uninitialised player.
                if (!StringUtils.isBlank(content1)) {
                    isVideo = true
                    video_view.visibility = View.VISIBLE
                    initNetVideo(content1!!)
                } else {
                    video_view.visibility = View.GONE
                }

            }
            30 -> {
                ll_content.visibility = View.VISIBLE
                rl_root.visibility = View.GONE
                fl_voice_top.visibility = View.VISIBLE
                ll_details.visibility = View.GONE
                var paths = ImageLoaderTool.getImgPaths(caseLogo)

                // initBanner itself returns without setting up the pager when paths is null or
                // empty.
                initBanner(paths)
                webview_content.visibility = View.GONE

                video_view.visibility = View.GONE

                if (!StringUtils.isBlank(content2)) {
                    isVoice = true
                    ll_voice_progress.visibility = View.VISIBLE
                    // The listener is attached before playback starts, so drags are handled from
                    // the first progress update.
                    sb_progress.setOnSeekBarChangeListener(this)
                    startPlaying(content2!!)

                } else {
                    ll_voice_progress.visibility = View.GONE

                }
            }
            40 -> {
                ll_content.visibility = View.GONE
                rl_root.visibility = View.VISIBLE
                // The reader view is created and added to rl_root at full width and height (-1 is
                // MATCH_PARENT) before any file is opened, because displayFile dereferences it
                // with !!.
                mTbsReaderView = MyTbsReaderView(this, this)
                rl_root.addView(mTbsReaderView, RelativeLayout.LayoutParams(-1, -1))
                if (!StringUtils.isBlank(content3)) {
                    // The "http" prefix also matches https addresses; anything else is treated as
                    // a local path.
                    if (content3!!.startsWith("http")) {
                        //url下载至本地，用mTbsReaderView打开本地文件
                        createDowload(content3)
                    } else {
                        displayFile(content3)
                    }
                }
            }
            else -> ToastUtils.show("请升级APP版本")
        }
    }

    private fun initBanner(datas: List<String>?) {
        if (datas == null || datas.isEmpty()) {
            return
        }
        lvp_pager.setBannerStyle(0)
        lvp_pager.setIndicatorGravity(6)
        //设置图片加载器
        lvp_pager.setImages(datas)
            .setImageLoader(LooperGlideImageLoader(false))
            .start()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_voice_play -> {
                play()
            }
        }
    }

    /**
     * preOpen is given the file extension, and openFile runs only when preOpen returns true;
     * tempPath points at the external storage root.
     */
    private fun displayFile(filePath: String) {
        val bundle = Bundle()
        bundle.putString("filePath", filePath)
        val externalStorageDirectory = Environment.getExternalStorageDirectory()
        bundle.putString("tempPath", externalStorageDirectory.path)
        if (mTbsReaderView!!.preOpen(parseFormat(filePath), false)) {
            mTbsReaderView!!.openFile(bundle)
        }
    }

    /**
     * For example, "docs/report.pdf" gives "pdf"; with no dot, lastIndexOf returns -1, so the
     * whole string is returned.
     */
    private fun parseFormat(fileName: String): String {
        return fileName.substring(fileName.lastIndexOf(".") + 1)
    }

    private fun createDowload(url: String) {
        showLoadingDialog(R.string.loading_download)
        mPresenter.download(url)
    }

    /**
     * Audio focus is off and parallel play is on; isReady is set before startVideo so later
     * onResume calls can resume playback.
     */
    private fun initNetVideo(path: String) {
        val controller = RotateInFullscreenController(this)
        video_view.setVideoController(controller)
        video_view.setEnableAudioFocus(false)
        video_view.setEnableParallelPlay(true)
        video_view.setUrl(path)
        isReady = true
        startVideo()
    }

    /**
     * The first call starts playback; later calls, such as from onResume after onPause, resume it.
     */
    private fun startVideo() {
        if (!isStart) {
            isStart = true
            video_view.start()
        } else {
            video_view.resume()
        }
    }

    /**
     * Builds a one-track playlist and registers the listener before playPause, so the first state
     * change reaches onChange and onPlayerStart.
     */
    private fun startPlaying(path: String) {
        val list = ArrayList<Music>()
        list.add(Music(path))
        AudioPlayer.get().init(this, list)
        AudioPlayer.get().addOnPlayEventListener(this)
        AudioPlayer.get().playPause()
    }

    private fun stopPlaying() {
        AudioPlayer.get().stopPlayer()
    }

    override fun backward() {
        // The back key is first offered to the video manager, for example to leave fullscreen;
        // only if the manager does not consume it does the activity go back.
        if (isVideo && VideoViewManager.instance().onBackPressed()) {
            return
        }
        super.backward()
    }

    private fun play() {
        AudioPlayer.get().playPause()
    }

    private fun next() {
        AudioPlayer.get().next()
    }

    private fun prev() {
        AudioPlayer.get().prev()
    }

    /**
     * Cycles LOOP to SHUFFLE to SINGLE to LOOP with a toast for each; any other mode is saved
     * unchanged.
     */
    private fun switchPlayMode() {
        var mode: PlayModeEnum = PlayModeEnum.valueOf(Preferences.getPlayMode())
        when (mode) {
            PlayModeEnum.LOOP -> {
                mode = PlayModeEnum.SHUFFLE
                ToastUtils.show(R.string.mode_shuffle)
            }
            PlayModeEnum.SHUFFLE -> {
                mode = PlayModeEnum.SINGLE
                ToastUtils.show(R.string.mode_one)
            }
            PlayModeEnum.SINGLE -> {
                mode = PlayModeEnum.LOOP
                ToastUtils.show(R.string.mode_loop)
            }
            else -> {
            }
        }
        Preferences.savePlayMode(mode.value())
        initPlayMode()
    }

    private fun initPlayMode() {
        Preferences.getPlayMode()
    }

    /**
     * Resets the seek bar for the track: the maximum is the duration in ms, the position is the
     * current one, and buffering is cleared. Zeroing mLastProgress makes the next progress change
     * refresh the label.
     */
    private fun onChangeImpl(music: Music?) {
        if (music == null) {
            return
        }
        sb_progress.progress = AudioPlayer.get().audioPosition.toInt()
        sb_progress.secondaryProgress = 0
        sb_progress.max = AudioPlayer.get().duration.toInt()
        mLastProgress = 0
        tv_current_time.setText(R.string.play_time_start)
        tv_total_time.text = formatTime(AudioPlayer.get().duration)
        if (AudioPlayer.get().isPlaying
            || AudioPlayer.get().isPreparing
        ) {
            iv_voice_play.setImageResource(R.drawable.icon_agent_core_voice_play_stop)
        } else {
            iv_voice_play.setImageResource(R.drawable.icon_agent_core_voice_play_start)
        }
    }

    private fun formatTime(time: Long): String {
        return formatTime("mm:ss", time)
    }

    /**
     * Minutes are not wrapped at 60: 3,725,000 ms gives m = 62 and s = 3725 % 60 = 5, so the
     * result is "62:05".
     */
    private fun formatTime(pattern: String, milli: Long): String {
        val m = (milli / DateUtils.MINUTE_IN_MILLIS).toInt()
        val s = (milli / DateUtils.SECOND_IN_MILLIS % 60).toInt()
        var mm = String.format(Locale.getDefault(), "%02d", m)
        var ss = String.format(Locale.getDefault(), "%02d", s)
        return pattern.replace("mm", mm).replace("ss", ss)
    }

    override fun getExampleDetailsSuccess(example: Example?) {
        dismissDialog()
        showExampleDetails(example)
    }

    override fun getExampleDetailsError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    /**
     * The Double is appended as is after the download text, e.g. 45.0 becomes "45.0%".
     */
    override fun onProgress(progress: Double) {
        showLoadingDialog(resources.getString(R.string.loading_download) + progress + "%")
    }

    /**
     * The downloaded file is opened in the reader view that the type 40 branch already created.
     */
    override fun onSuccess(file: File?) {
        dismissDialog()
        var path = file!!.absolutePath
        displayFile(path)
    }

    override fun onError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    /**
     * A null track is ignored, so the seek bar keeps its previous state.
     */
    override fun onChange(music: Music?) {
        music?.run {
            onChangeImpl(this)
        }
    }

    override fun onPlayerStart() {
        iv_voice_play.setImageResource(R.drawable.icon_agent_core_voice_play_stop)
    }

    override fun onPlayerPause() {
        iv_voice_play.setImageResource(R.drawable.icon_agent_core_voice_play_start)
    }

    /**
     * Player position updates are dropped while dragging, so the thumb stays where the user holds
     * it.
     */
    override fun onPublish(progress: Int) {
        if (!isDraggingProgress) {
            sb_progress.progress = progress
        }
    }

    override fun onBufferingUpdate(percent: Int) {
        // Converts a percentage into seek-bar units, e.g. max 200,000 ms and 25% give 50,000.
        sb_progress.secondaryProgress = sb_progress.getMax() * percent / 100
    }

    /**
     * The label refreshes only when progress has moved at least 1,000 ms since the last refresh,
     * e.g. 4,200 after 3,100 differs by 1,100 and shows "00:04".
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // 刷新当前进度
        if (Math.abs(progress - mLastProgress) >= DateUtils.SECOND_IN_MILLIS) {
            tv_current_time.setText(formatTime(progress.toLong()))
            mLastProgress = progress
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isDraggingProgress = true
    }

    /**
     * The player seeks only while playing or paused; before playback has started, the thumb snaps
     * back to 0.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isDraggingProgress = false
        if (AudioPlayer.get().isPlaying || AudioPlayer.get().isPausing) {
            val progress = seekBar?.progress
            AudioPlayer.get().seekTo(progress!!)
        } else {
            // 如果未开始播放则不允许拖拽
            seekBar!!.progress = 0
        }
    }

    /**
     * Registers the play button for clicks; onClick routes it to play, which toggles AudioPlayer.
     */
    override fun getClickViews(): MutableList<View>? {
        return mutableListOf(iv_voice_play)
    }

    override fun onCallBackAction(value: Int?, data: Any?, extra: Any?) {}
}
