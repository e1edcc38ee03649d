/*
 * Shows a dynamic form for one flow step, lets the user attach photos and pick operators, and
 * sends the filled form through the presenter. setPageParams reads the flow ids, roles, button
 * info and template forms from the start bundle before initViews builds the adapter list. Photo
 * rows open a camera or gallery chooser, and the resulting file path is kept in mImageUrl and
 * uploaded by the presenter. The uploaded path is then added to the row remembered in
 * clickItemPosition. On submit, rows are read back, checked, and posted to an endpoint chosen by
 * btnType; success shows a toast and calls backward.
 */
package com.lanreno.photoelectric.product.mvp.ui

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.lanreno.common.api.Api
import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.bean.QiniuBean
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.mvp.ui.dialog.CommonConfirmDialog
import com.lanreno.common.mvp.ui.dialog.TakePhotoDialog
import com.lanreno.common.utils.FileProviderUtils
import com.lanreno.common.utils.GsonUtils
import com.lanreno.common.utils.Logger
import com.lanreno.common.utils.StringUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.core.bean.UserWorkerInfo
import com.lanreno.core.bean.project.TemplateForm
import com.lanreno.photoelectric.product.R
import com.lanreno.photoelectric.product.bean.FlowNextForm
import com.lanreno.photoelectric.product.bean.SubmitForm
import com.lanreno.photoelectric.product.dagger.component.DaggerProductComponent
import com.lanreno.photoelectric.product.mvp.adapter.DynamicFormAdapter
import com.lanreno.photoelectric.product.mvp.contract.AddRemarkContract
import com.lanreno.photoelectric.product.mvp.presenter.AddRemarkPresenter

import kotlinx.android.synthetic.main.activity_photoelectric_product_add_remark.*

import java.io.File
import java.util.ArrayList

/**
 * 功能描述：添加备注
 */

class AddRemarkActivity :
    BaseMvpActivity<AddRemarkPresenter, AddRemarkContract.View>(), AddRemarkContract.View {

    /**
     * Request codes that onActivityResult uses to tell the operator picker, camera and gallery
     * results apart.
     */
    private val SELECT_USERS_CODE = 520
    private val TAKE_PHOTO_CODE = 1010
    private val PICK_PHOTO_CODE = 1011

    /**
     * Local path of the photo being taken or picked; for the camera it is set before launch and
     * read again when the result arrives.
     */
    private var mImageUrl: String? = null
    private var dynamicFormAdapter: DynamicFormAdapter? = null
    /**
     * Set from the operator picker's result and null until then; its workerInfoId values become
     * userIds in submit.
     */
    private var selectedUsers: List<UserWorkerInfo>? = null
    /**
     * Adapter position of the row whose add-file action was tapped last; uploadSuccess adds the
     * uploaded file to this row, and it stays -1 until a row is tapped.
     */
    private var clickItemPosition: Int = -1

    /**
     * 以下参数从上级页面传过来
     */
    private var flowId: Long? = null
    private var flowNodeId: Long? = null
    private var nextRole: String? = null//下个环节角色
    private var currentStep: String? = null//当前环节
    private var btnType: String? = null//按钮类型

    private var btnName: String? = null
    private var forms: List<TemplateForm>? = null

    override fun getV(): AddRemarkContract.View {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_photoelectric_product_add_remark
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerProductComponent
            .builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    /**
     * The activity can be recreated while the camera is open, so the output path is kept here for
     * the TAKE_PHOTO_CODE result.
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
        // Uses a default title when no button name was passed.
        txtTitle?.text = btnName ?: "添加备注"
    }

    override fun setPageParams(bundle: Bundle?) {
        // With a null bundle every field stays null; with a bundle lacking the key, getLong gives
        // 0, so the ids become 0 rather than null.
        flowId = bundle?.getLong("flowId")
        flowNodeId = bundle?.getLong("flowNodeId")
        nextRole = bundle?.getString("nextRole")
        currentStep = bundle?.getString("currentStep")
        btnType = bundle?.getString("btnType")
        btnName = bundle?.getString("btnName")
        forms = bundle?.getParcelableArrayList("forms")

    }

    override fun initViews() {
        dynamicFormAdapter =
                DynamicFormAdapter(this)

        // Row actions come back through this listener: adding a file opens the photo chooser,
        // deleting asks for confirmation, the operator row opens the picker, and the submit row
        // calls submit.
        dynamicFormAdapter?.setOnViewItemClickListener(object :
            DynamicFormAdapter.OnViewItemClickListener {
            override fun onAddFile(item: TemplateForm, position: Int) {
                clickItemPosition = position
                showBottomPupwindow()
            }

            override fun onDeleteFile(
                item: TemplateForm,
                itemPosition: Int,
                path: String?,
                imgPosition: Int
            ) {
                deleteDialog(item, itemPosition, path, imgPosition)
            }

            override fun onSelectUsers() {
                // The current selection is passed along with the flow ids; the picker's answer
                // returns with SELECT_USERS_CODE and is read from the "users" extra.
                Launcher.with(this@AddRemarkActivity, "/product/activity/selectUsers")
                    .withLong("flowId", flowId)
                    .withLong("flowNodeId", flowNodeId)
                    .withString("nextRole", nextRole)
                    .withString("currentStep", currentStep)
                    .withParcelableArrayList("selectUsers", selectedUsers as ArrayList<out Parcelable>?)
                    .requestCode(SELECT_USERS_CODE)
                    .launch()
            }

            override fun onBtnPost() {
                submit()
            }
        })
        //把adapter添加到recyclerView上
        list_form.layoutManager = LinearLayoutManager(this)
        list_form.isNestedScrollingEnabled = false
        list_form.setHasFixedSize(true)
        list_form.isFocusable = false
        list_form.adapter = dynamicFormAdapter

        // With no forms only the empty-state icon shows and no submit row is built, so submit
        // cannot be reached.
        if (forms != null && !forms!!.isEmpty()) {
            val list = mutableListOf<TemplateForm>()
            //组装操作人的表单
            if(!StringUtils.isBlank(nextRole)){
                list.add(TemplateForm("操作人", -2, 1))
            }
            list.addAll(forms!!)
            // The submit row has type -1, which submit skips, and is labelled with btnName or a
            // default.
            list.add(TemplateForm(btnName ?: "提交", -1, 0))
            dynamicFormAdapter?.setAllArray(list)
            dynamicFormAdapter?.notifyDataSetChanged()
            icon_no_data.visibility = View.GONE
        }else{
            icon_no_data.visibility = View.VISIBLE
        }
    }

    /**
     * No views are registered for onClick; every action arrives through the adapter listener.
     */
    override fun getClickViews(): MutableList<View>? {
        return null
    }

    override fun onClick(v: View) {

    }


    /**
     * Walks positions 0 until list_form.childCount, pairing adapter item i with RecyclerView child
     * i. A required row left empty shows a toast and returns before anything is sent; empty
     * optional rows are skipped. Operator rows are checked but not added to the submitted list.
     */
    private fun submit() {
        val list = mutableListOf<SubmitForm>()
        for (i in 0 until list_form.childCount) {
            val subForm = SubmitForm()
            val item = dynamicFormAdapter?.getItem(i)
            val elementType = item?.formElementType
            val reuiredStatus = item?.requiredStatus
            // Type -1 is the submit row appended in initViews; it carries no value.
            if (elementType != null && elementType == -1) {
                continue
            } else {
                subForm.formElementKey = item?.formElementKey
                subForm.formElementName = item?.formElementName
                subForm.formElementSeq = item?.formElementSeq
                subForm.formElementType = item?.formElementType

                when {
                    elementType != null && elementType == -2 -> {//操作人
                        // A required operator row fails when selectedUsers is null or empty.
                        if(reuiredStatus != null && reuiredStatus == 1){
                            if(selectedUsers == null){
                                ToastUtils.show("请选择操作人")
                                return
                            }else if(selectedUsers!!.isEmpty()){
                                ToastUtils.show("请选择操作人")
                                return
                            }
                        }
                    }
                    elementType != null && (elementType == 2
                            || elementType == 3) -> {//文本，文本区
                        // Text values are read from the et_item EditText inside the child view at
                        // the same index, not from the adapter item.
                        val llItem =
                            list_form.getChildAt(i) as LinearLayout?
                        val etItem = llItem?.findViewById<EditText>(R.id.et_item)
                        val value = etItem?.text.toString()
                        if (reuiredStatus != null && reuiredStatus == 1 && StringUtils.isBlank(value)) {
                            ToastUtils.show("请输入${item!!.formElementName}")
                            return
                        } else {
                            if (StringUtils.isBlank(value)) {
                                continue
                            } else {
                                subForm.formElementValue = value
                            }
                        }
                    }
                    elementType != null && elementType == 1 -> {//图片
                        // Image paths are the uploaded paths that uploadSuccess stored on the item
                        // through the adapter.
                        val imgs = item!!.imgs
                        if (reuiredStatus != null && reuiredStatus == 1
                            && (imgs == null || imgs.isEmpty())
                        ) {
                            ToastUtils.show("请添加图片")
                            return
                        }else{
                            if(imgs == null || imgs.isEmpty()){
                                continue
                            }else{
                                // Each path is prefixed with a comma, for example
                                // ["a.png","b.png"] gives ",a.png,b.png", and substring(1) removes
                                // the first comma to give "a.png,b.png". The list is non-empty
                                // here, so index 1 is in range.
                                var desc = StringBuffer()
                                for (img in imgs) {
                                    desc.append(",")
                                    desc.append(img)
                                }
                                val strs = desc.toString()
                                subForm.formElementValue = strs.substring(1)
                            }
                        }
                    }
                }
            }
            //操作人不作为表单项提交
            if (elementType != -2) {
                list.add(subForm)
            }
        }

        Logger.i("result", "动态表单提交：" + GsonUtils.toJson(list))

        /**
         * workerInfoId
         */
        val userIds = mutableListOf<Long>()
        // Users whose workerInfoId is null are left out of userIds.
        if (selectedUsers != null && !selectedUsers!!.isEmpty()) {
            for (item in selectedUsers!!) {
                if (item.workerInfoId != null) {
                    userIds.add(item.workerInfoId!!)
                }
            }
        }

        // All three branches build the same FlowNextForm, sending an empty userIds or form list as
        // null; they differ only in the path given to nextFlow, and "next" passes null. Any other
        // btnType sends nothing and opens no loading dialog.
        when (btnType) {
            "cancel" -> {//取消
                showLoadingDialog(R.string.loading)
                val form = FlowNextForm(
                    if (userIds.isEmpty()) null else userIds,
                    flowId,
                    flowNodeId,
                    currentStep,
                    if (list.isEmpty()) null else list
                )

                mPresenter.nextFlow("app/flow/last/step", form)
            }
            "remark" -> {//添加备注
                showLoadingDialog(R.string.loading)
                val form = FlowNextForm(
                    if (userIds.isEmpty()) null else userIds,
                    flowId,
                    flowNodeId,
                    currentStep,
                    if (list.isEmpty()) null else list
                )

                mPresenter.nextFlow("app/flow/submit/remark", form)
            }
            "next" -> {//下一步
                showLoadingDialog(R.string.loading)
                val form = FlowNextForm(
                    if (userIds.isEmpty()) null else userIds,
                    flowId,
                    flowNodeId,
                    currentStep,
                    if (list.isEmpty()) null else list
                )

                mPresenter.nextFlow(null, form)
            }
        }


    }

    /**
     * The file is removed only after the user confirms; cancel does nothing.
     */
    private fun deleteDialog(item: TemplateForm, itemPosition: Int, path: String?, imgPosition: Int) {
        CommonConfirmDialog(this)
            .setContent("确认删除？")
            .setOnClickMemuItemLisenter(object : CommonConfirmDialog.OnClickMenuItemListener {
                override fun confirm() {
                    delete(item, itemPosition, path, imgPosition)
                }

                override fun cancel() {
                }
            })
            .show()
    }

    private fun delete(item: TemplateForm, itemPosition: Int, path: String?, imgPosition: Int) {
        // The adapter removes the image using the row position plus the image's path and index.
        dynamicFormAdapter?.deleteItemFile(itemPosition, path, imgPosition)
    }

    private fun showBottomPupwindow() {
        val takePhotoDialog = TakePhotoDialog(this)
        takePhotoDialog.setOnClickMemuItemLisenter(object :
            TakePhotoDialog.OnClickMenuItemListener {
            override fun onTakePhoto() {//拍照
                takePhoto()
            }

            override fun onSelectPhoto() {//从相册中选择照片
                selectPhoto()
            }
        })
        takePhotoDialog.show()
    }

    /**
     * Builds a timestamped png path under Api.FilePath.dirName, creates missing parent folders,
     * and asks the camera to write the full image to a content Uri for that file. Any exception is
     * printed and the camera is not launched.
     */
    fun takePhoto() {
        try {
            mImageUrl = Api.FilePath.dirName + "img_" + System.currentTimeMillis() + ".png"
            val file = File(mImageUrl!!)
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            val imageUri = FileProviderUtils.getUriForFile(this, file)
            val imageCaptureIntent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageCaptureIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            }
            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            startActivityForResult(imageCaptureIntent, TAKE_PHOTO_CODE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun selectPhoto() {
        // The gallery returns a content Uri in the result data, which onActivityResult resolves to
        // a file path.
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.type = "image/*"
        startActivityForResult(intent, PICK_PHOTO_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK are ignored here, but super is still called below.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_USERS_CODE) {
                val extra = data?.extras
                if (extra != null) {
                    //选中的操作人
                    selectedUsers = extra.getParcelableArrayList<UserWorkerInfo>("users")
                    val users = selectedUsers
                    dynamicFormAdapter?.setSelectedUsers(users)
                    // Refreshes position 0, which holds the operator row when nextRole is not
                    // blank.
                    dynamicFormAdapter?.notifyItemChanged(0)
                }
            } else if (requestCode == TAKE_PHOTO_CODE) {
                // The camera's result carries no path, so the path stored before launch is used.
                setImageToView(mImageUrl!!)
            } else if (requestCode == PICK_PHOTO_CODE) {
                try {
                    val uri = data!!.data
                    // A Uri with an authority is resolved to a file path through the DATA column;
                    // otherwise the Uri's own path is used. Any failure here, such as null data or
                    // a missing column, shows a retry toast.
                    if (!uri!!.authority.isNullOrEmpty()) {
                        val proj = arrayOf(MediaStore.Images.Media.DATA)
                        val cursor: Cursor = managedQuery(uri, proj, null, null, null)
                        val index: Int = cursor.getColumnIndexOrThrow(proj[0])
                        cursor.moveToFirst()
                        mImageUrl = cursor.getString(index)
                    } else {
                        mImageUrl = uri.path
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
     * Wraps the path in a single bean with key "0" and hands it to the presenter. Progress,
     * success and errors come back through the three upload callbacks below.
     */
    private fun setImageToView(path: String) {
        showLoadingDialog(R.string.loading_upload)
        val imgs = mutableListOf<QiniuBean>()
        imgs.add(QiniuBean("0", path))
        mPresenter.upload(imgs)
    }

    override fun uploadSuccess(
        successResults: List<QiniuBean>,
        errorResults: List<QiniuBean>,
        uploadSuccess: Boolean
    ) {
        dismissDialog()
        // Only the first success is used, matching the single image sent by setImageToView.
        if (!uploadSuccess || successResults.isEmpty()) {
            ToastUtils.show("图片上传失败，请重试")
            return
        }

        dynamicFormAdapter?.addItemFile(successResults[0].imgPath, clickItemPosition)
    }

    override fun uploadProgress(progress: Double) {
        // For progress 42.5 this appends "42.5%" to the upload text; the loading dialog is shown
        // again with the new text on each call.
        val message = getString(R.string.loading_upload) + progress + "%"
        showLoadingDialog(message)
    }

    override fun uploadError(errorCode: Int?, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    override fun nextFlowSuccess() {
        dismissDialog()
        ToastUtils.show("操作成功")
        // Runs after the presenter reports a successful nextFlow, for whichever btnType branch
        // sent it.
        backward()
    }

    override fun nextFlowError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    override fun showBottomLine(): Boolean {
        return true
    }

}
