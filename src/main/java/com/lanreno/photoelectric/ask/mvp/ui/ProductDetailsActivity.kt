/*
 * Shows one product's details and lays out its content in one of four ways, chosen by the
 * product's contentType: an image banner with HTML text, an online video, an audio track with a
 * seek bar, or a document in a reader view. setPageParams stores the id, initViews asks the
 * presenter for the product, and getProductDetailsSuccess passes it to showProductDetails, which
 * sets up one branch. A document given as a URL is downloaded by the presenter first, and
 * onProgress, onSuccess and onError report on that download. The flags set by the chosen branch
 * tell onResume, onPause, onDestroy and backward which player to resume, pause or release.
 */
package com.lanreno.photoelectric.ask.mvp.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.format.DateUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import com.dueeeke.videocontroller.RotateInFullscreenController
import com.dueeeke.videoplayer.player.VideoViewManager
import com.lanreno.banner.Banner
import com.lanreno.common.base.BaseApplication
import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.base.tool.ImageLoaderTool
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.utils.H5UrlUtils
import com.lanreno.common.utils.StringUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.common.widget.LooperGlideImageLoader
import com.lanreno.common.widget.MyTbsReaderView
import com.lanreno.core.bean.product.Product
import com.lanreno.photoelectric.ask.R
import com.lanreno.photoelectric.ask.dagger.component.DaggerAskComponent
import com.lanreno.photoelectric.ask.mvp.contract.ProductDetailsContract
import com.lanreno.photoelectric.ask.mvp.presenter.ProductDetailsPresenter
import com.lanreno.voice.app.Music
import com.lanreno.voice.enums.PlayModeEnum
import com.lanreno.voice.service.AudioPlayer
import com.lanreno.voice.service.OnPlayerEventListener
import com.lanreno.voice.sp.Preferences
import com.tencent.smtt.sdk.TbsReaderView
import kotlinx.android.synthetic.main.activity_photoelectric_ask_product_details.*

import java.io.File
import java.util.Locale
import kotlin.math.abs

class ProductDetailsActivity : BaseMvpActivity<ProductDetailsPresenter, ProductDetailsContract.View>(), ProductDetailsContract.View, TbsReaderView.ReaderCallback, OnPlayerEventListener,
        SeekBar.OnSeekBarChangeListener {

    /**
     * Set from the page bundle and sent unchanged to the presenter. It is null only when no bundle
     * arrives; a bundle without the key gives 0, since Bundle.getLong defaults to 0.
     */
    private var productId: Long? = null

    /**
     * pdf
     **/
    private var mTbsReaderView: MyTbsReaderView? = null

    /**
     * 视频
     **/
    private var isVideo = false
    private var isReady = false // 播放器是否准备就绪
    private var isStart = false // 视频是否开始播放

    /**
     * 音频
     **/
    private var isVoice = false
    /**
     * True while the user holds the seek bar thumb. onPublish then skips its updates so the thumb
     * does not jump back under the finger.
     */
    private var isDraggingProgress = false
    /**
     * Seek bar progress, in milliseconds, at the last time the current-time label was redrawn.
     * onProgressChanged compares against it to redraw at most about once per second of change.
     */
    private var mLastProgress: Int = 0

    override fun getV(): ProductDetailsContract.View {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_photoelectric_ask_product_details
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerAskComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this)
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "产品介绍"
    }


    override fun setPageParams(bundle: Bundle?) {
        productId = bundle?.getLong("productId")
    }

    override fun initViews() {
        val windowHW = BaseApplication.getInstance().windowHW
        val window_width = windowHW[0]
        // The banner keeps the full width, and its height is set to windowHW[0], the value held as
        // window_width.
        val rlp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, window_width)
        val lvpPager: Banner = findViewById(R.id.lvp_pager)
        lvpPager.layoutParams = rlp

        // The loading dialog stays open until getProductDetailsSuccess or getProductDetailsError
        // dismisses it.
        showLoadingDialog(R.string.loading)
        mPresenter.getProductDetails(productId)
    }

    override fun onResume() {
        super.onResume()
        // isReady turns true only after initNetVideo has set a URL. Before the first product load,
        // returning to the page does nothing.
        if (isVideo && isReady) {
            startVideo()
        }
    }

    override fun onPause() {
        // The video is paused before super.onPause so it stops whenever the page leaves the
        // foreground. onResume resumes it through startVideo.
        if (isVideo) {
            video_view.pause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        if (isVideo) {
            video_view.release()
        }
        if (isVoice) {
            AudioPlayer.get().removeOnPlayEventListener(this)
            stopPlaying()
        }
        if (mTbsReaderView != null) {
            mTbsReaderView!!.onStop()
        }
        super.onDestroy()
    }

    /**
     * 初始化数据
     */
    private fun showProductDetails(product: Product?) {
        product ?: return
        val productTitle = product.productTitle
        val htmlContent = product.content
        // The same content field is read under four names. Whether it holds HTML, a video URL, a
        // file path or URL, or an audio URL depends on contentType.
        val videoUrl = product.content
        val fileUrl = product.content
        val voiceUrl = product.content
        val productIntro = product.productIntro
        val productLogo = product.productLogo
        val contentType = product.contentType

        txt_title.text = productTitle

        if (!StringUtils.isBlank(productIntro)) {
            txt_desc.visibility = View.VISIBLE
            txt_desc.text = productIntro
        } else {
            txt_desc.visibility = View.GONE
        }

        txt_update_time.text = product.createTime

        // Each branch sets the visibility of every container it uses, so the one product shown
        // needs no earlier state. Any other value only shows a toast and leaves the layout
        // untouched.
        when (contentType) {
            10 -> {
                ll_content.visibility = View.VISIBLE
                rl_root.visibility = View.GONE

                video_view.visibility = View.GONE
                ll_voice_progress.visibility = View.GONE

                // If no image paths come back, the whole top area is hidden, so no empty banner is
                // shown.
                val flatPaths: List<String>? = ImageLoaderTool.getImgPaths(productLogo)
                if (flatPaths == null || flatPaths.size == 0) {
                    fl_voice_top.visibility = View.GONE
                } else {
                    fl_voice_top.visibility = View.VISIBLE
                    initBanner(flatPaths)
                }
                if (StringUtils.isBlank(htmlContent)) {
                    ll_details.visibility = View.GONE
                    webview_content.visibility = View.GONE
                } else {
                    ll_details.visibility = View.VISIBLE
                    webview_content.visibility = View.VISIBLE
                    webview_content.setHtml(H5UrlUtils.getHtmlData(htmlContent))
                }
            }

            20 -> {
                ll_content.visibility = View.VISIBLE
                rl_root.visibility = View.GONE
                fl_voice_top.visibility = View.GONE
                ll_voice_progress.visibility = View.GONE
                ll_details.visibility = View.GONE
                webview_content.visibility = View.GONE
                if (!StringUtils.isBlank(videoUrl)) {
                    isVideo = true
                    video_view.visibility = View.VISIBLE
                    initNetVideo(videoUrl!!)
                } else {
                    video_view.visibility = View.GONE
                }
            }

            30 -> {
                ll_content.visibility = View.VISIBLE
                rl_root.visibility = View.GONE
                video_view.visibility = View.GONE
                fl_voice_top.visibility = View.VISIBLE
                ll_details.visibility = View.GONE
                webview_content.visibility = View.GONE

                // Here the top area stays visible even with no images, and initBanner simply skips
                // setting it up.
                initBanner(ImageLoaderTool.getImgPaths(productLogo))
                if (!StringUtils.isBlank(voiceUrl)) {
                    isVoice = true
                    ll_voice_progress.visibility = View.VISIBLE
                    // The listener is attached only when there is audio, so seek bar callbacks
                    // always come with an initialised player.
                    sb_progress.setOnSeekBarChangeListener(this)

                    startPlaying(voiceUrl!!)
                } else {
                    ll_voice_progress.visibility = View.GONE
                }
            }

            40 -> {
                ll_content.visibility = View.GONE
                rl_root.visibility = View.VISIBLE

                // The reader view is added to the layout before any download starts, because
                // displayFile uses it directly when the file arrives.
                mTbsReaderView = MyTbsReaderView(this, this)
                rl_root.addView(
                        mTbsReaderView,
                        RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT
                        )
                )

                if (!StringUtils.isBlank(fileUrl)) {
                    // Any value starting with "http", https included, is downloaded, and onSuccess
                    // later opens the saved file. Any other value is opened as a local path at
                    // once.
                    if (fileUrl!!.startsWith("http")) {
                        createDowload(fileUrl)
                    } else {
                        displayFile(fileUrl)
                    }
                }
            }
            else -> {
                ToastUtils.show("请升级APP版本")
            }
        }
    }

    private fun initBanner(datas: List<String>?) {
        // Null or empty lists leave the banner untouched, so callers may pass the result of
        // getImgPaths as it is.
        if (datas != null && datas.isNotEmpty()) {
            //设置banner样式
            lvp_pager.setBannerStyle(0)
            //设置指示器居中
            lvp_pager.setIndicatorGravity(6)

            //设置图片加载器
            lvp_pager.setImages(datas).setImageLoader(LooperGlideImageLoader(false)).start()
        }
    }

    override fun getClickViews(): MutableList<View> {
        return mutableListOf(
                txt_btn_call,
                txt_btn_post,
                iv_voice_play
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txt_btn_call -> {
                // ACTION_DIAL only opens the dialer with the service number filled in; the user
                // still places the call.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + resources.getString(R.string.flat_roof_service_tel_number))))
            }
            R.id.txt_btn_post -> {
                //意向贴
                Launcher.with(this, "/ask/activity/intention").launch()
            }
            R.id.iv_voice_play -> {
                play()
            }
        }
    }

    /**
     * 显示本地文件
     */
    private fun displayFile(filePath: String) {

        val bundle = Bundle()
        bundle.putString("filePath", filePath)
        // The bundle passes the file path and the external storage root as tempPath to the reader.
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().path)
        // The file is opened only when preOpen returns true for the extension taken from the path.
        if (mTbsReaderView!!.preOpen(parseFormat(filePath), false)) {
            mTbsReaderView!!.openFile(bundle)
        }
    }

    private fun parseFormat(fileName: String): String {
        // Returns the text after the last dot, e.g. "docs/spec.pdf" gives "pdf". A path with no
        // dot gives the whole string, since lastIndexOf returns -1 and the substring starts at 0.
        return fileName.substring(fileName.lastIndexOf(".") + 1)
    }

    /**
     * Progress, success and failure of the download come back through onProgress, onSuccess and
     * onError.
     */
    private fun createDowload(url: String) {
        showLoadingDialog(R.string.loading_download)
        mPresenter.download(url)
    }

    private fun initNetVideo(path: String) {
        val controller = RotateInFullscreenController(this)
        video_view.setVideoController(controller)
        video_view.setEnableAudioFocus(false)
        video_view.setEnableParallelPlay(true)

        video_view.setUrl(path) //设置视频地址
        isReady = true
        startVideo()
    }

    private fun startVideo() {
        // The first call starts the video from its URL, and later calls from onResume only resume
        // it. isStart records which one applies.
        if (!isStart) {
            isStart = true
            video_view.start()
        } else {
            video_view.resume()
        }
    }


    private fun startPlaying(path: String) {
        // The player gets a list with just this one track. AudioPlayer.get() is shared, so this
        // activity adds itself as listener and must remove itself in onDestroy.
        val musics: MutableList<Music> = ArrayList<Music>()
        val music = Music(path)
        musics.add(music)

        AudioPlayer.get().init(this, musics)
        AudioPlayer.get().addOnPlayEventListener(this)
        AudioPlayer.get().playPause()
    }

    private fun stopPlaying() {
        AudioPlayer.get().stopPlayer()
    }

    override fun backward() {
        if (isVideo) {
            // While a video is shown, the video manager handles the back press first, for example
            // to leave full screen. The page closes only if the manager does not consume it.
            if (VideoViewManager.instance().onBackPressed()) return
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

    private fun switchPlayMode() {
        // Cycles the stored mode LOOP to SHUFFLE to SINGLE and back to LOOP, shows a toast for the
        // new mode and saves it.
        var mode = PlayModeEnum.valueOf(Preferences.getPlayMode())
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
        }
        Preferences.savePlayMode(mode.value())
        initPlayMode()
    }

    private fun initPlayMode() {
        Preferences.getPlayMode()
    }

    /**
     * Runs when the player reports a track change. It sets the bar's range to the track duration
     * in milliseconds, clears buffering progress and resets mLastProgress so the next change
     * redraws the time label.
     */
    private fun onChangeImpl(music: Music?) {
        if (music == null) {
            return
        }

        sb_progress.progress = AudioPlayer.get().getAudioPosition().toInt()
        sb_progress.secondaryProgress = 0
        sb_progress.max = AudioPlayer.get().getDuration().toInt()
        mLastProgress = 0

        tv_current_time.setText(R.string.play_time_start)
        tv_total_time.text = formatTime(AudioPlayer.get().duration)

        // A preparing track counts as playing here, so the icon shows the stop image while
        // loading.
        if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
            iv_voice_play.setImageResource(R.drawable.icon_agent_core_voice_play_stop)
        } else {
            iv_voice_play.setImageResource(R.drawable.icon_agent_core_voice_play_start)
        }
    }

    private fun formatTime(time: Long): String {
        return formatTime("mm:ss", time)
    }

    private fun formatTime(pattern: String, milli: Long): String {
        // Minutes are not taken modulo 60: 125000 ms gives m=2, s=5 and "02:05", while 3725000 ms
        // gives "62:05".
        var m = (milli / DateUtils.MINUTE_IN_MILLIS).toInt()
        var s = (milli / DateUtils.SECOND_IN_MILLIS % 60).toInt()
        val mm = String.format(Locale.getDefault(), "%02d", m)
        val ss = String.format(Locale.getDefault(), "%02d", s)
        return pattern.replace("mm", mm).replace("ss", ss)
    }

    /**
     * Presenter callback: closes the dialog opened in initViews before building the layout.
     */
    override fun getProductDetailsSuccess(product: Product?) {
        dismissDialog()
        showProductDetails(product)
    }

    override fun getProductDetailsError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    /**
     * Reuses the loading dialog to show the running percentage, e.g. the download label followed
     * by "42.5%", since progress is a Double.
     */
    override fun onProgress(progress: Double) {
        showLoadingDialog(
                resources.getString(R.string.loading_download) + progress + "%"
        )
    }

    override fun onSuccess(file: File?) {
        dismissDialog()
        // The downloaded file goes to the reader view created in the contentType 40 branch.
        displayFile(file!!.absolutePath)
    }

    override fun onError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    override fun onCallBackAction(what: Int?, arg1: Any?, arg2: Any?) {
    }

    //----------------------音频播放-------------------------------------
    override fun onChange(music: Music?) {
        onChangeImpl(music)
    }

    override fun onPlayerStart() {
        iv_voice_play.setImageResource(R.drawable.icon_agent_core_voice_play_stop)
    }

    override fun onPlayerPause() {
        iv_voice_play.setImageResource(R.drawable.icon_agent_core_voice_play_start)
    }

    override fun onPublish(progress: Int) {
        if (!isDraggingProgress) {
            sb_progress.progress = progress
        }
    }

    override fun onBufferingUpdate(percent: Int) {
        // Maps the buffered percent onto the bar's millisecond range, e.g. max 200000 and percent
        // 40 give 80000.
        sb_progress.secondaryProgress = sb_progress.max * percent / 100
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The label is redrawn only when progress moves at least 1000 ms from the last drawn
        // value. From 0, progress 1500 shows "00:01" and stores 1500, and a later 2200 differs by
        // only 700, so it is skipped.
        if (abs(progress - mLastProgress) >= DateUtils.SECOND_IN_MILLIS) {
            tv_current_time.text = formatTime(progress.toLong())
            mLastProgress = progress
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isDraggingProgress = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isDraggingProgress = false
        // Seeking happens only for a track that is playing or paused. Otherwise the thumb snaps
        // back to 0, since there is nothing to seek in.
        if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPausing()) {
            val progress: Int = seekBar!!.progress
            AudioPlayer.get().seekTo(progress)
        } else {
            seekBar!!.progress = 0
        }
    }
}
