/*
 * Collects a feedback type, a text and optional photos, uploads the photos and then submits the
 * feedback through the presenter. Opening the screen asks the presenter for the feedback types,
 * which the type row later offers in a picker. The grid's add tile opens a camera-or-gallery
 * dialog, and each result adds a file path to the grid adapter. Posting validates the form and
 * calls presenter.upload when there are images; uploadSuccess then calls send, which calls
 * presenter.suggestion, and suggestionSuccess closes the screen. mImageUrl is shared between
 * takePhoto and onActivityResult and is kept across recreation through the instance state.
 */
package com.lanreno.photoelectric.me.mvp.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.lanreno.common.api.Api
import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.bean.QiniuBean
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.mvp.adapter.GridImgsAdapter
import com.lanreno.common.mvp.ui.dialog.CommonConfirmDialog
import com.lanreno.common.mvp.ui.dialog.TakePhotoDialog
import com.lanreno.common.utils.FileProviderUtils
import com.lanreno.common.utils.Logger
import com.lanreno.common.utils.StringUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.core.bean.suggestion.SuggestionType
import com.lanreno.photoelectric.me.R
import com.lanreno.photoelectric.me.dagger.component.DaggerMeComponent
import com.lanreno.photoelectric.me.mvp.contract.SuggestionContract
import com.lanreno.photoelectric.me.mvp.presenter.SuggestionPresenter
import com.lanreno.pickerview.OptionsPickerView
import kotlinx.android.synthetic.main.activity_photoelectric_me_suggestion.*

import java.io.File

class SuggestionActivity : BaseMvpActivity<SuggestionPresenter, SuggestionContract.View>(), SuggestionContract.View {
    private lateinit var gridImgsAdapter: GridImgsAdapter
    /**
     * Stays null until getSuggestionTypeSuccess runs; selectType shows a toast instead of a picker
     * while it is null or empty.
     */
    private var suggestionTypes: MutableList<SuggestionType>? = null
    /**
     * Set only by the picker callback in selectType; check() refuses to post while it is null.
     */
    private var selectSuggestionType: SuggestionType? = null
    private val TAKE_PHOTO_CODE = 1010//拍照的标志返回码
    private val PICK_PHOTO_CODE = 1011//相册选择的标志返回码
    /**
     * The camera writes to this path while another app is in front, so it is saved in
     * onSaveInstanceState to survive recreation before the result comes back.
     */
    private var mImageUrl: String? = null//选取的图片路径
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMeComponent.builder().appComponent(appComponent).build().inject(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("mImageUrl", mImageUrl)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Same key as in onSaveInstanceState; without it, onActivityResult would hit mImageUrl!!
        // on a recreated activity.
        mImageUrl = savedInstanceState.getString("mImageUrl")
    }

    override fun getV(): SuggestionContract.View {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_photoelectric_me_suggestion
    }

    /**
     * Only the views in this list are routed to onClick, which matches on their ids.
     */
    override fun getClickViews(): MutableList<View> {
        val list = ArrayList<View>()
        list.add(findViewById<LinearLayout>(R.id.ll_select_suggestion))
        list.add(findViewById<TextView>(R.id.txt_btn_post))
        return list
    }

    override fun showBottomLine(): Boolean {
        return true
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "意见反馈"
    }

    override fun initViews() {
        gridImgsAdapter = GridImgsAdapter(this, 4)
                .setImgHeight(74f)
        gridImgsAdapter.setOnAddOrDeleteListener(object : GridImgsAdapter.OnAddOrDeleteListener {
            override fun onAdd() {
                showBottomPupwindow()
            }

            override fun onLook(position: Int) {

            }

            override fun onDelete(path: String?, position: Int) {
                deleteDialog(path, position)
            }
        })
        // Vertical scrolling is turned off and nested scrolling disabled, so the grid lays out all
        // of its rows inside the page's own scrolling.
        grid_img.layoutManager = object : GridLayoutManager(this, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // The adapter starts with an empty list, so before any pick it holds no images.
        gridImgsAdapter.setAllArray(ArrayList())
        grid_img.isNestedScrollingEnabled = false
        grid_img.setHasFixedSize(true)
        grid_img.isFocusable = false
        grid_img.adapter = gridImgsAdapter

        // Either getSuggestionTypeSuccess or getSuggestionTypeError closes this dialog.
        showLoadingDialog(R.string.loading)
        mPresenter.getSuggestionType()
    }

    private fun deleteDialog(path: String?, position: Int) {
        CommonConfirmDialog(this)
                .setContent("确认删除？")
                .setOnClickMemuItemLisenter(object : CommonConfirmDialog.OnClickMenuItemListener {
                    override fun confirm() {
                        delete(path, position)
                    }

                    override fun cancel() {

                    }
                }).show()
    }

    /**
     * Removes by position only; the path argument is not read.
     */
    private fun delete(path: String?, position: Int) {
        gridImgsAdapter.removeImg(position)
        gridImgsAdapter.notifyDataSetChanged()
    }

    //展示选择图片方式弹窗
    private fun showBottomPupwindow() {
        TakePhotoDialog(this)
                .setOnClickMemuItemLisenter(object : TakePhotoDialog.OnClickMenuItemListener {
                    override fun onTakePhoto() {
                        takePhoto()
                    }

                    override fun onSelectPhoto() {
                        selectPhoto()
                    }
                }).show()
    }


    /**
     * 调用相机拍照获取图片
     */
    fun takePhoto() {
        try {
            //指定图片存放位置
            mImageUrl = Api.FilePath.dirName + "img_" + System.currentTimeMillis() + ".png"
            val file = File(mImageUrl)
            // 若该文件所在的文件目录不存在，则创建文件目录
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            //使用FileProvider
            val source_uri = FileProviderUtils.getUriForFile(this, file)

            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // 添加这一句表示对目标应用临时授权该Uri所代表的文件的写入权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, source_uri)
            // The photo goes to the file at mImageUrl, not into the result Intent, so
            // onActivityResult reads mImageUrl for TAKE_PHOTO_CODE.
            startActivityForResult(intent, TAKE_PHOTO_CODE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 跳转图库选择图片
     */
    private fun selectPhoto() {
        val intent = Intent(Intent.ACTION_PICK)
        //如果限制上传到服务器的图片类型时可以直接写如："image/jpeg 、 image/png等的类型"
        intent.type = "image/*"
        startActivityForResult(intent, PICK_PHOTO_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results add nothing; super.onActivityResult still runs for every
        // result.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TAKE_PHOTO_CODE)
            //选择照相图片
                setImageToView(mImageUrl!!)
            else if (requestCode == PICK_PHOTO_CODE) {
                try {
                    // A missing Intent or URI throws here, and the catch below shows the failure
                    // toast.
                    val uri = data?.data!!
                    // Content URIs have an authority, so the file path is read from the MediaStore
                    // DATA column, or the content is copied to a local file when that path is
                    // missing or unreadable. URIs without one are used by their path directly.
                    mImageUrl = if (!TextUtils.isEmpty(uri.authority)) {
                        // Queries the DATA column; columnIndexThumb falls back to -1 when the
                        // cursor is null or lacks the column, which sends the flow to copyToFile.
                        val cursor = managedQuery(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
                        val columnIndexThumb = cursor?.getColumnIndex(MediaStore.Images.Media.DATA) ?: -1
                        val dataPath = if (columnIndexThumb >= 0 && cursor!!.moveToFirst()) cursor.getString(columnIndexThumb) else null
                        // For example, a DATA path that exists but cannot be read leads to a copy,
                        // so the grid always gets a readable file path.
                        if (dataPath != null && File(dataPath).canRead()) dataPath else copyToFile(uri)
                    } else {
                        uri.path
                    }
                    Logger.i("tag", "选择图片的路径：$mImageUrl")
                    setImageToView(mImageUrl!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.show("图片选择失败")
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Streams the picked content into a new file under the same folder as the camera photos; a
     * null input stream throws, and the caller's catch reports the failure.
     */
    private fun copyToFile(uri: Uri): String {
        val file = File(Api.FilePath.dirName + "img_" + System.currentTimeMillis() + ".png")
        file.parentFile?.mkdirs()
        contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.path
    }

    private fun setImageToView(path: String) {
        gridImgsAdapter.addImg(path)
        gridImgsAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        // v!! holds because only the views from getClickViews are routed here.
        when (v!!.id) {
            R.id.ll_select_suggestion -> {
                selectType()
            }
            R.id.txt_btn_post -> {
                check()
            }
        }
    }

    private fun check() {
        // Both the chosen type object and the text shown for it must be present before posting.
        if (selectSuggestionType == null || StringUtils.isBlank(txt_suggestion_type.text.toString())) {
            ToastUtils.show("请选择反馈类型")
            return
        }
        if (StringUtils.isBlank(et_suggestion.text.toString())) {
            ToastUtils.show("请填写您的意见反馈内容")
            return
        }
        showLoadingDialog(R.string.loading)
        val paths = ArrayList<QiniuBean>()
        val uploadPaths = gridImgsAdapter.getShouldUploadPaths()
        if (uploadPaths.isNotEmpty()) {
            for (path in uploadPaths) {
                // Each path from the adapter fills both constructor fields of QiniuBean.
                paths.add(QiniuBean(path, path))
            }
        }
        // With no images the upload step is skipped and send(null) submits the feedback at once.
        if (paths.isNotEmpty()) {
            mPresenter.upload(paths)
        } else {
            send(null)
        }

    }

    private fun send(imgPaths: List<QiniuBean>?) {
        // Shown again because after an upload the progress dialog text is replaced here.
        showLoadingDialog(R.string.loading)
        val imgs = ArrayList<String>()
        if (imgPaths != null && !imgPaths.isEmpty()) {
            var i = 0
            val size = imgPaths.size
            while (i < size) {
                // Keeps the order of the upload results, and only imgPath is sent.
                imgs.add(imgPaths[i].imgPath)
                i++
            }
        }
        // feedbackType is read null-safely, though check() has already made sure a type is chosen.
        mPresenter.suggestion(selectSuggestionType?.feedbackType, et_suggestion.text.toString(), imgs)
    }

    override fun getSuggestionTypeSuccess(suggestionTypes: MutableList<SuggestionType>?) {
        dismissDialog()
        this.suggestionTypes = suggestionTypes
    }

    override fun getSuggestionTypeError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    /**
     * 上传成功（失败）
     */
    override fun uploadSuccess(successResults: List<QiniuBean>, errorResults: List<QiniuBean>, uploadSuccess: Boolean) {
        // Only the uploadSuccess flag decides between submitting and showing the error toast.
        if (uploadSuccess) {
            send(successResults)
        } else {
            dismissDialog()
            ToastUtils.show("图片上传失败，请重试")
        }
    }

    /**
     * 上传进度变化
     * @param progress 上传进度
     */
    override fun uploadProgress(progress: Double) {
        // The raw double is appended after the loading text, so 42.5 shows as the loading text
        // followed by "42.5%".
        showLoadingDialog(getString(R.string.loading) + progress + "%")

    }

    override fun uploadError(errorCode: Int?, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    override fun suggestionSuccess() {
        dismissDialog()
        ToastUtils.show("反馈成功")
        // Goes through the backward override below, which dismisses a visible picker first and
        // otherwise calls super.backward().
        backward()
    }

    override fun suggestionError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    private var pickerView: OptionsPickerView<*>? = null
    /**
     * A back action first closes an open type picker; only when no picker is showing does it reach
     * the base behaviour.
     */
    override fun backward() {
        if (pickerView != null) {
            if (pickerView!!.isShowing) {
                pickerView!!.dismiss()
                return
            }
        }
        super.backward()
    }

    private fun selectType() {
        if (suggestionTypes != null && !suggestionTypes!!.isEmpty()) {
            val list = ArrayList<String>()
            for (type in suggestionTypes!!) {
                // A null name becomes an empty entry, so list stays the same length and order as
                // suggestionTypes.
                list.add(type.feedbackTypeName ?: "")
            }
            // A new picker is built on each call, starting at index 0.
            setPickerView(list, 0)
            pickerView!!.setOnoptionsSelectListener { option1, option2, option3 ->
                selectSuggestionType = suggestionTypes!![option1]
                txt_suggestion_type.text = list[option1]
            }
            pickerView!!.show()
        } else ToastUtils.show("暂无类型")
    }

    private fun setPickerView(list: ArrayList<String>, defaultPos: Int) {
        pickerView = OptionsPickerView<String>(this)
        // The picker receives the labels as a List<Any>.
        pickerView!!.setPicker(list as List<Any>?)
        pickerView!!.setUnSelectedTextColor(resources.getColor(R.color.text_content_color)) //未选中的item文字颜色
        pickerView!!.setSelectedTextColor(resources.getColor(R.color.app_theme_color))
        pickerView!!.setCyclic(false)//是否循环滚动
        pickerView!!.setTitle("请选择姓名")
        pickerView!!.setSelectOptions(defaultPos)
        pickerView!!.setCancelable(true)
    }
}
