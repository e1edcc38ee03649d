/*
 * Shows a document in a reader view, using a title, a path and a position from the page bundle. A
 * path starting with "http" goes to the presenter to download, with a dialog that shows progress.
 * onSuccess then swaps in the local file path and opens it. Any other path is opened directly,
 * with its type taken from the text after the last dot. On back, the position and path are
 * returned as an OK result while isToBottom is set.
 */
package com.lanreno.common.mvp.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.lanreno.common.R
import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.mvp.contract.DownloadContract
import com.lanreno.common.mvp.presenter.DownloadPresenter
import com.lanreno.common.utils.StringUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.common.widget.MyTbsReaderView
import com.tencent.smtt.sdk.TbsReaderView
import kotlinx.android.synthetic.main.activity_common_show_pdf.*
import java.io.File

class ShowPDFActivity : BaseMvpActivity<DownloadPresenter, DownloadContract.View>(), DownloadContract.View, TbsReaderView.ReaderCallback{
    private var txtTitle : TextView? = null
    private var title : String? = null
    private var path : String? = null
    private var position : Int? = 0
    private var mTbsReaderView : MyTbsReaderView? = null
    /**
     * Starts true and is only ever set to true by the bottom-scroll callback.
     */
    private var isToBottom = true

    override fun getLayoutId(): Int {
        return R.layout.activity_common_show_pdf
    }

    override fun getV(): DownloadContract.View {
        return this
    }

    override fun getClickViews(): MutableList<View>? {
        return null
    }

    override fun setupActivityComponent(appComponent: AppComponent?) {
        appComponent?.inject(this)
    }

    override fun onCallBackAction(status: Int?, data: Any?, extra: Any?) {
    }

    override fun setPageParams(bundle: Bundle?) {
        title = bundle?.getString("title")
        path = bundle?.getString("path")
        // getInt returns 0 when the key is missing.
        position = bundle?.getInt("position")
    }

    override fun initViews() {
        txtTitle = findViewById(R.id.common_toolbar_title)
        if (!StringUtils.isBlank(title) && txtTitle != null)
            txtTitle?.text = title
        //初始化TbsReaderView
        mTbsReaderView = MyTbsReaderView(this, this)
        // -1 is MATCH_PARENT for width and height, so the reader fills the root layout.
        rl_root.addView(mTbsReaderView, RelativeLayout.LayoutParams(-1, -1))

        mTbsReaderView?.setScrollTopOrBottomListener(object : MyTbsReaderView.ScrollTopOrBottomListener{
            override fun onScrolledToBottom() {
                isToBottom = true
            }

            override fun onScrolledToTop() {
            }
        })

        if (!StringUtils.isBlank(path)){
            // Any path starting with "http", "https" included, is downloaded first; other paths
            // are treated as local files.
            if (path?.startsWith("http")!!){
                createDowload(path ?: "")
            } else {
                displayFile()
            }
        }
    }

    private fun createDowload(url : String){
        showLoadingDialog(R.string.loading)
        mPresenter.download(url)
    }

    private fun displayFile(){
        val bundle : Bundle = Bundle()
        bundle.putString("filePath", path)
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().path)
        // preOpen gets the extension and decides whether the file can be shown; openFile runs only
        // when it returns true.
        if (mTbsReaderView!!.preOpen(parseFormat(path), false )){
            mTbsReaderView!!.openFile(bundle)
        }
    }

    /**
     * Returns the text after the last dot, so "/a/report.pdf" gives "pdf". With no dot,
     * lastIndexOf gives -1 and the whole string comes back.
     */
    private fun parseFormat(fileName : String?) : String? {
        return fileName?.substring(fileName.lastIndexOf(".") + 1)
    }

    /**
     * Sets the result before the base backward runs, so the caller receives it.
     */
    override fun backward() {
        if (isToBottom){
            val intent : Intent = Intent()
            val bundle : Bundle = Bundle()
            bundle.putInt("position", position!!)
            bundle.putString("path", path)
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
        }
        super.backward()
    }

    override fun onDestroy() {
        mTbsReaderView!!.onStop()
        super.onDestroy()
    }

    override fun onProgress(progress: Double) {
        // Shows progress as given, so 42.5 becomes "...42.5%".
        showLoadingDialog("正在加载,请稍等..." + progress + "%")
    }

    override fun onSuccess(file: File?) {
        dismissDialog()
        file!!.apply {
            // Replaces the remote URL with the downloaded file's path, so displayFile and the
            // result in backward both use the local file.
            this@ShowPDFActivity.path = this.getAbsolutePath()
            displayFile()
        }
    }

    override fun onError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    override fun onClick(v: View?) {

    }
}
