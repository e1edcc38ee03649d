/*
 * Collects an after-sales request: a project picked in a separate chooser screen, a type and a
 * reason picked from wheel pickers, photos from the camera or gallery shown in an image grid, and
 * a free-text remark. Type and reason lists are fetched through the presenter on first tap,
 * cached, and opened in the picker as soon as they arrive; choosing a different type clears the
 * cached reasons. Submitting runs check, then upload, which hands the image paths to the
 * presenter; uploadSuccess then calls send, which builds the RefundForm, or send runs at once when
 * there are no images. mImageUrl is shared between the camera launch and its result and is kept
 * across activity recreation.
 */
package com.lanreno.photoelectric.product.mvp.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.lanreno.common.api.Api
import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.base.response.PageInfo
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.bean.QiniuBean
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.mvp.adapter.GridImgsAdapter
import com.lanreno.common.mvp.ui.dialog.CommonConfirmDialog
import com.lanreno.common.mvp.ui.dialog.TakePhotoDialog
import com.lanreno.common.utils.FileProviderUtils
import com.lanreno.common.utils.Logger
import com.lanreno.common.utils.StringUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.core.bean.form.PictureForm
import com.lanreno.core.bean.project.Project
import com.lanreno.core.bean.refund.RefundReason
import com.lanreno.core.bean.refund.RefundType
import com.lanreno.photoelectric.product.R
import com.lanreno.photoelectric.product.bean.RefundForm
import com.lanreno.photoelectric.product.dagger.component.DaggerProductComponent
import com.lanreno.photoelectric.product.mvp.contract.ApplyRefundContract
import com.lanreno.photoelectric.product.mvp.presenter.ApplyRefundPresenter
import com.lanreno.pickerview.OptionsPickerView
import kotlinx.android.synthetic.main.activity_photoelectric_product_apply_refund.*

import java.io.File

/**
 * 申请售后
 */
class ApplyRefundActivity : BaseMvpActivity<ApplyRefundPresenter, ApplyRefundContract.View>(), ApplyRefundContract.View {
    override fun getV(): ApplyRefundContract.View {
        return this
    }

    override fun getLayoutId() = R.layout.activity_photoelectric_product_apply_refund

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerProductComponent.builder().appComponent(appComponent).build().inject(this)
    }

    /**
     * The camera app can cause this activity to be recreated before the result arrives; saving
     * mImageUrl keeps the target path so the TAKE_PHOTO_CODE branch does not hit null on
     * mImageUrl!!.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("mImageUrl", mImageUrl)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mImageUrl = savedInstanceState.getString("mImageUrl")
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "申请售后"
    }

    /**
     * Filled only by getProjectListSuccess and read by selectProject; selectProject holds the
     * current choice, whether it came from the picker or from the chooser screen.
     */
    private var projects: List<Project>? = null
    private var selectProject: Project? = null
    private var gridImgsAdapter: GridImgsAdapter? = null
    /**
     * Request code for the project chooser; it differs from 1010 and 1011 so onActivityResult can
     * tell the three results apart.
     */
    private val SELECT_PRODUCT_ORDER_CODE = 520
    /**
     * Holds the most recently built picker; setPickerView replaces it on each call, and backward
     * checks it to close an open picker before leaving.
     */
    private var pickerView: OptionsPickerView<*>? = null
    private var refundType: RefundType? = null
    private var refundReason: RefundReason? = null
    /**
     * Cached picker lists; null or empty means the next tap on the matching label fetches them
     * again through the presenter.
     */
    private var refundTypes: List<RefundType>? = null
    private var refundReasons: List<RefundReason>? = null
    override fun initViews() {
        // The grid starts with an empty list set below; onAdd opens the photo source dialog,
        // onDelete asks for confirmation, and onLook does nothing.
        gridImgsAdapter = GridImgsAdapter(this, 4)
                .setImgHeight(74f)
        gridImgsAdapter!!.setOnAddOrDeleteListener(object : GridImgsAdapter.OnAddOrDeleteListener {
            override fun onAdd() {
                showBottomPupwindow()
            }

            override fun onDelete(path: String?, position: Int) {
                deleteDialog(path, position)
            }

            override fun onLook(position: Int) {
            }
        })
        // Four columns with vertical scrolling, nested scrolling and focus disabled, so the grid
        // sizes to its content inside the page.
        grid_img.layoutManager = object : GridLayoutManager(this, 4) {
            //列表不自行滚动
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        gridImgsAdapter!!.setAllArray(ArrayList())
        grid_img.isNestedScrollingEnabled = false
        grid_img.setHasFixedSize(true)
        grid_img.isFocusable = false
        grid_img.adapter = gridImgsAdapter
    }

    /**
     * The result arrives in getProjectListSuccess or getProjectListError, both of which dismiss
     * the loading dialog shown here.
     */
    private fun getProjectList() {
        showLoadingDialog(R.string.loading)
        mPresenter!!.getProjectList(1, 999, 2, null)
    }

    /**
     * Only confirm removes the image; cancel leaves the grid unchanged.
     */
    private fun deleteDialog(path: String?, position: Int) {
        CommonConfirmDialog(this)
                .setContent("确认删除？")
                .setOnClickMemuItemLisenter(object : CommonConfirmDialog.OnClickMenuItemListener {
                    override fun confirm() {
                        delete(path, position)
                    }

                    override fun cancel() {

                    }
                })
                .show()
    }

    /**
     * Removes by position only and refreshes the whole grid.
     */
    private fun delete(path: String?, position: Int) {
        gridImgsAdapter!!.removeImg(position)
        gridImgsAdapter!!.notifyDataSetChanged()
    }

    private fun showBottomPupwindow() {
        TakePhotoDialog(this)
                .setOnClickMemuItemLisenter(object : TakePhotoDialog.OnClickMenuItemListener {
                    override fun onTakePhoto() {
                        takePhoto()
                    }

                    override fun onSelectPhoto() {
                        selectPhoto()
                    }

                })
                .show()

    }

    private var mImageUrl: String? = null
    private val TAKE_PHOTO_CODE = 1010
    private val PICK_PHOTO_CODE = 1011
    /**
     * Builds a timestamped file path, e.g. time 123 gives dirName + "img_123.png", creates its
     * parent folder, and passes a FileProvider URI as EXTRA_OUTPUT so the camera writes the image
     * to that file; the TAKE_PHOTO_CODE result then reads the path back from mImageUrl.
     */
    fun takePhoto() {
        try {
            mImageUrl = Api.FilePath.dirName + "img_" + System.currentTimeMillis() + ".png"
            val file = File(mImageUrl)
            //判断上级目录是否存在
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            val uri = FileProviderUtils.getUriForFile(this@ApplyRefundActivity, file)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            startActivityForResult(intent, TAKE_PHOTO_CODE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens an image picker; the chosen item returns under PICK_PHOTO_CODE as a URI in the
     * result's data.
     */
    private fun selectPhoto() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setType("image/*")
        startActivityForResult(intent, PICK_PHOTO_CODE)
    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera, gallery or chooser leaves every field as
     * it was; super is called in all cases.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_PRODUCT_ORDER_CODE) {
                val extras = data?.extras
                if (extras != null) {
                    // A result without the "selectProject" extra sets the selection to null and
                    // blanks the label.
                    selectProject = extras.getParcelable("selectProject")
                    txt_project.text = selectProject?.projectName
                }
            } else if (requestCode == TAKE_PHOTO_CODE) {
                setImageToView(mImageUrl!!)
            } else if (requestCode == PICK_PHOTO_CODE) {
                // A null uri, a missing DATA column or an empty cursor throws inside this try. The
                // exception is caught and the user is told, so no image is added.
                try {
                    val uri = data?.data
                    // A URI with an authority is a content URI, so the file path is looked up
                    // through its DATA column; otherwise the URI path itself is used as the file
                    // path.
                    if(!TextUtils.isEmpty(uri!!.getAuthority())) {
                        //查询选择图片
                        val cursor = managedQuery(
                                uri,
                                arrayOf(MediaStore.Images.Media.DATA),
                                null,
                                null,
                                null);
                        //光标移动至开头 获取图片路径
                        val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        mImageUrl = cursor.getString(column_index);
                    } else {
                        mImageUrl = uri.getPath()
                    }
                    Logger.i("tag", "选择图片的路径：" + mImageUrl)
                    setImageToView(mImageUrl!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.show("图片选择失败，请重试")
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Adds the path to the adapter's list and redraws the grid.
     */
    private fun setImageToView(path: String) {
        gridImgsAdapter!!.addImg(path)
        gridImgsAdapter!!.notifyDataSetChanged()
    }

    /**
     * The base class sends clicks on these four views to onClick.
     */
    override fun getClickViews(): MutableList<View>? {
        return mutableListOf(txt_project, txt_refund_type, txt_refund_reason, txt_btn_post)
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        when (viewId) {
            txt_project.id -> {
                // The current selection is passed along so the chooser can show it; the pick
                // returns under SELECT_PRODUCT_ORDER_CODE.
                Launcher.with(this, "/product/activity/selectProductOrders")
                        .withParcelable("selectProject", selectProject)
                        .requestCode(SELECT_PRODUCT_ORDER_CODE)
                        .launch()
            }
            txt_refund_type.id -> {
                // On first tap the list is fetched and getRefundTypeSuccess opens the picker
                // itself, so the user does not have to tap again.
                if (refundTypes == null || refundTypes!!.isEmpty()) {
                    showLoadingDialog(R.string.loading)
                    mPresenter?.getRefundType()
                } else {
                    selectRefundType()
                }
            }
            txt_refund_reason.id -> {
                // Reasons are requested by projectAfterTypeId, so a type must be chosen first.
                if (refundType == null) {
                    ToastUtils.show("请选择售后类型")
                    return
                }
                if (refundReasons == null || refundReasons!!.isEmpty()) {
                    showLoadingDialog(R.string.loading)
                    mPresenter?.getRefundReason(refundType?.projectAfterTypeId)
                } else {
                    selectRefundReason()
                }
            }
            txt_btn_post.id -> {
                check()
            }
        }
    }

    /**
     * Checks run in order project, type, reason; the first failure shows a toast and stops. Type
     * and reason are checked by their label text, which selectRefundType clears together with the
     * reason object.
     */
    private fun check() {
        if (selectProject == null) {
            ToastUtils.show("请选择项目")
            return
        }
        if (StringUtils.isBlank(txt_refund_type.text.toString())) {
            ToastUtils.show("请选择售后类型")
            return
        }
        if (StringUtils.isBlank(txt_refund_reason.text.toString())) {
            ToastUtils.show("请选择售后原因")
            return
        }

        upload()
    }

    /**
     * Each path becomes a QiniuBean whose key is its index as text, e.g. three images give keys
     * "0", "1" and "2"; with no images the upload step is skipped and send(null) submits directly.
     */
    private fun upload() {
        showLoadingDialog(R.string.loading)
        val results = mutableListOf<QiniuBean>()
        val imgPaths = gridImgsAdapter!!.getShouldUploadPaths()
        if (imgPaths.isNotEmpty()) {
            for (i in imgPaths.indices) {
                val item = imgPaths[i]
                results.add(QiniuBean(i.toString(), item))
            }
        }
        if (results.isNotEmpty()) {
            mPresenter?.upload(results)
        } else {
            send(null)
        }
    }

    /**
     * Each uploaded image becomes a PictureForm whose order is its key turned back into an Int;
     * the keys are the numeric indexes assigned in upload.
     */
    private fun send(imgPaths: List<QiniuBean>?) {
        showLoadingDialog(R.string.loading)
        val pictures = mutableListOf<PictureForm>()
        if (!imgPaths.isNullOrEmpty()) {
            for (i in imgPaths.indices) {
                val item = imgPaths[i]
                pictures.add(PictureForm(item.imgPath, item.key.toInt()))
            }
        }
        mPresenter?.applyRefund(RefundForm(refundReason?.projectAfterReasonId, refundType?.projectAfterTypeId, null, selectProject?.projectId, et_refund_remark.text.toString(), pictures))
    }

    override fun showBottomLine(): Boolean {
        return true
    }

    /**
     * The back action first closes an open picker and only leaves the screen when no picker is
     * showing.
     */
    override fun backward() {
        if (pickerView != null && pickerView!!.isShowing) {
            pickerView!!.dismiss()
            return
        }
        super.backward()
    }

    /**
     * The default position is the last index whose name equals the current selection's name, or 0
     * if none match; a null name is listed as an empty string.
     */
    private fun selectProject() {
        if (!projects.isNullOrEmpty()) {
            val array = ArrayList<String>()
            var defaultSelectPos = 0
            for (i in projects!!.indices) {
                val item = projects!![i]
                val content = item.projectName ?: ""
                array.add(content)
                if (selectProject?.projectName == content) {
                    defaultSelectPos = i
                }
            }
            setPickerView(array, defaultSelectPos, "请选择项目")
            pickerView!!.setOnoptionsSelectListener { options1, _, _ -> //返回的分别是三个级别的选中位置
                selectProject = projects!![options1]
                txt_project.text = array[options1]
            }

            pickerView!!.show()
        } else {
            ToastUtils.show("暂无可选项目")
        }
    }

    private fun selectRefundType() {
        if (!refundTypes.isNullOrEmpty()) {
            val array = ArrayList<String>()
            var defaultSelectPos = 0
            for (i in refundTypes!!.indices) {
                val item = refundTypes!![i]
                val content = item.afterTypeName ?: ""
                array.add(content)
                if (refundType?.afterTypeName == content) {
                    defaultSelectPos = i
                }
            }
            setPickerView(array, defaultSelectPos, "请选择售后类型")
            // Picking the type that is already selected keeps the cached reasons; a different
            // projectAfterTypeId clears the reason list, the chosen reason and its label, so the
            // next reason tap fetches reasons for the new type.
            pickerView!!.setOnoptionsSelectListener { options1, _, _ -> //返回的分别是三个级别的选中位置
                val newRefundType = refundTypes!![options1]
                if (newRefundType.projectAfterTypeId != refundType?.projectAfterTypeId) {
                    refundType = newRefundType
                    txt_refund_type.text = array[options1]
                    refundReasons = null
                    refundReason = null
                    txt_refund_reason.text = ""
                }
            }

            pickerView!!.show()
        } else {
            ToastUtils.show("暂无可选售后类型")
        }
    }

    private fun selectRefundReason() {
        if (!refundReasons.isNullOrEmpty()) {
            val array = ArrayList<String>()
            var defaultSelectPos = 0
            for (i in refundReasons!!.indices) {
                val item = refundReasons!![i]
                val content = item.afterReasonName ?: ""
                array.add(content)
                if (refundReason?.afterReasonName == content) {
                    defaultSelectPos = i
                }
            }
            setPickerView(array, defaultSelectPos, "请选择售后原因")
            pickerView!!.setOnoptionsSelectListener { options1, _, _ -> //返回的分别是三个级别的选中位置
                refundReason = refundReasons!![options1]
                txt_refund_reason.text = array[options1]
            }

            pickerView!!.show()
        } else {
            ToastUtils.show("暂无可选售后原因")
        }
    }

    /**
     * Creates a new picker each time, so callers must attach their select listener after this
     * call, to the new pickerView.
     */
    private fun setPickerView(array: ArrayList<*>, defaultPos: Int, title: String) {
        pickerView = OptionsPickerView<String>(this@ApplyRefundActivity)
        pickerView!!.setPicker(array)
        pickerView!!.setUnSelectedTextColor(resources.getColor(R.color.text_content_color))//设置未选中的颜色
        pickerView!!.setSelectedTextColor(resources.getColor(R.color.app_theme_color))//设置选中的颜色
        pickerView!!.setCyclic(false)    //设置是否循环滚动
        pickerView!!.setTitle(title)     //设置标题栏文字
        pickerView!!.setSelectOptions(defaultPos)    //设置默认选择项
        pickerView!!.setCancelable(true) //设置是否能返回或点击取消
    }

    /**
     * Stores the list without opening a picker.
     */
    override fun getProjectListSuccess(projects: List<Project>?, pageInfo: PageInfo?) {
        dismissDialog()
        this.projects = projects
    }

    override fun getProjectListError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    /**
     * The picker opens at once; if the list is null or empty, selectRefundType only shows a toast,
     * and the next tap fetches the list again.
     */
    override fun getRefundTypeSuccess(refundTypes: List<RefundType>?) {
        dismissDialog()
        this.refundTypes = refundTypes
        selectRefundType()
    }

    override fun getRefundTypeError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    /**
     * Same flow as types: cache, then open the reason picker, or show a toast when the list is
     * null or empty.
     */
    override fun getRefundReasonSuccess(refundReasons: List<RefundReason>?) {
        dismissDialog()
        this.refundReasons = refundReasons
        selectRefundReason()
    }

    override fun getRefundReasonError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    /**
     * On success the user is told and the screen is closed through backward.
     */
    override fun applyRefundSuccess() {
        dismissDialog()
        ToastUtils.show("操作成功")
        backward()
    }

    override fun applyRefundError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    /**
     * When uploadSuccess is true only successResults are passed on to send; otherwise the loading
     * dialog closes and nothing is submitted.
     */
    override fun uploadSuccess(successResults: List<QiniuBean>, errorResults: List<QiniuBean>, uploadSuccess: Boolean) {
        if (uploadSuccess) {
            send(successResults)
        } else {
            dismissDialog()
            ToastUtils.show("图片上传失败，请重试")
        }
    }

    /**
     * The percentage is appended to the loading text, e.g. progress 42.5 shows the loading string
     * followed by "42.5%".
     */
    override fun uploadProgress(progress: Double) {
        showLoadingDialog("${getString(R.string.loading)}${progress}%")
    }

    override fun uploadError(errorCode: Int?, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

}
