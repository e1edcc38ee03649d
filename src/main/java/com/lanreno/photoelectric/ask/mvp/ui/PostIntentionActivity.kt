/*
 * Collects a new intention and submits it. initViews points the toolbar's right-hand button at the
 * intentions list and puts a MoneyValueFilter and a MyTextWatcher on the area field. The address
 * and submit clicks arrive through getClickViews and onClick. selectAddress fills a three-level
 * province, city and district picker from AddressUtils and writes the joined names into the
 * address field. postIntention validates all five fields before sending an IntentionForm through
 * the presenter. On success the page calls backward, which dismisses the picker instead of leaving
 * when the picker is still showing.
 */
package com.lanreno.photoelectric.ask.mvp.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.lanreno.common.base.BaseMvpActivity
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.bean.cityaddress.ProvinceEntity
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.utils.AddressUtils
import com.lanreno.common.utils.MatcherUtils
import com.lanreno.common.utils.MoneyValueFilter
import com.lanreno.common.utils.StringUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.photoelectric.ask.R
import com.lanreno.photoelectric.ask.bean.form.IntentionForm
import com.lanreno.photoelectric.ask.dagger.component.DaggerAskComponent
import com.lanreno.photoelectric.ask.mvp.contract.PostIntentionContract
import com.lanreno.photoelectric.ask.mvp.presenter.PostIntentionPresenter
import com.lanreno.pickerview.OptionsPickerView

/**
 * description :  提交意向页
 */

class PostIntentionActivity : BaseMvpActivity<PostIntentionPresenter, PostIntentionContract.View>(), PostIntentionContract.View {
    /**
     * A new picker is created on each selectAddress call. backward checks this field to choose
     * between dismissing the picker and leaving the page.
     */
    private var pickerView: OptionsPickerView<Any?>? = null
    private var txtRightTitle: TextView? = null
    /**
     * Only the picker callback sets these fields. postIntention reads the address text view, not
     * these values.
     */
    private var provinceName: String? = null
    private var cityName: String? = null
    private var areaName: String? = null
    private var llRight: LinearLayout? = null

    override fun getV() = this

    override fun getLayoutId() = R.layout.activity_photoelectric_ask_post_intention

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerAskComponent.builder().appComponent(appComponent).build().inject(this)
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.text = "提交意向"
    }

    override fun initViews() {
        txtRightTitle = findViewById(R.id.common_toolbar_right_title)
        llRight = findViewById(R.id.ll_right)
        txtRightTitle?.text = "我的意向单"
        // ll_right gets its listener here, not through getClickViews, but onClick handles it in
        // the same when.
        llRight?.setOnClickListener(this)

        findViewById<EditText>(R.id.et_total_area).filters = arrayOf(MoneyValueFilter())
        findViewById<EditText>(R.id.et_total_area).addTextChangedListener(MyTextWatcher(findViewById(R.id.et_total_area)))
    }

    //获取监听的id
    override fun getClickViews(): List<View>? {
        val viewList = mutableListOf<View>()
        viewList.add(findViewById(R.id.txt_address))
        viewList.add(findViewById(R.id.txt_btn_post))
        return viewList
    }

    override fun onClick(v: View?) {
        // closeInput runs before the branch on every click, including clicks on ids that have no
        // case.
        closeInput()
        when (v?.id) {
            R.id.ll_right -> {
                Launcher.with(this, "/ask/activity/intentions")
                        .launch()
            }
            R.id.txt_address -> {
                selectAddress()
            }
            R.id.txt_btn_post -> {
                postIntention()
            }
        }
    }

    /**
     * 提交意向单
     */
    private fun postIntention() {
        val projectName = findViewById<EditText>(R.id.et_project_name).text.toString()
        val address = findViewById<TextView>(R.id.txt_address).text.toString()
        val totalArea = findViewById<EditText>(R.id.et_total_area).text.toString()
        val contactName = findViewById<EditText>(R.id.et_contact_name).text.toString()
        val contactPhone = findViewById<EditText>(R.id.et_contact_tel).text.toString()

        // Checks run in field order and stop at the first failure, so only one toast appears. For
        // example, a blank project name is reported even when the phone field is blank too. The
        // phone is checked for blankness before MatcherUtils.matchTel.
        when {
            StringUtils.isBlank(projectName) -> ToastUtils.show("请输入项目名称")
            StringUtils.isBlank(address) -> ToastUtils.show("请输入项目所在地区")
            StringUtils.isBlank(totalArea) -> ToastUtils.show("请输入总面积")
            StringUtils.isBlank(contactName) -> ToastUtils.show("请输入联系人")
            StringUtils.isBlank(contactPhone) -> ToastUtils.show("请输入联系电话")
            !MatcherUtils.matchTel(contactPhone) -> ToastUtils.show("联系电话不正确")
            else -> {
                // postIntentionSuccess and postIntentionError both dismiss this dialog.
                showLoadingDialog(R.string.loading)
                mPresenter.postIntention(IntentionForm(projectName, address, totalArea, contactName, contactPhone))
            }
        }
    }

    override fun postIntentionSuccess() {
        dismissDialog()
        ToastUtils.show("操作成功")
        backward()
    }

    override fun postIntentionError(errorCode: Int, error: String?) {
        dismissDialog()
        ToastUtils.show(error)
    }

    /**
     * 选择地址
     */
    private fun selectAddress() {
        pickerView = OptionsPickerView(this)
        AddressUtils.getData(this, AddressUtils.CANTONURL)
        // The three lists are read after AddressUtils.getData. The callback indexes them by the
        // chosen positions: options1 picks a province, option2 a city in that province, and
        // options3 a district in that city.
        pickerView!!.setPicker(AddressUtils.provinceEntityList, AddressUtils.cityEntityList, AddressUtils.districtEntityList, true)
        pickerView?.setUnSelectedTextColor(resources.getColor(R.color.text_content_color))
        pickerView?.setSelectedTextColor(resources.getColor(R.color.app_theme_color))
        pickerView?.setCyclic(false, false, false)
        // The picker always opens at the first entry of each level, not at the previously chosen
        // address.
        pickerView?.setSelectOptions(0, 0, 0)
        //是否能点击取消
        pickerView?.setCancelable(true)
        //picker点击事件
        pickerView?.setOnoptionsSelectListener { options1, option2, options3 ->
            this.provinceName = (AddressUtils.provinceEntityList[options1] as ProvinceEntity).getPickerViewText()
            this.cityName = AddressUtils.cityEntityList[options1][option2].getPickerViewText()
            this.areaName = AddressUtils.districtEntityList[options1][option2][options3].getPickerViewText()
            // The names are joined with no separator, so province A, city B and district C become
            // ABC.
            findViewById<TextView>(R.id.txt_address).text = provinceName + cityName + areaName
        }
        pickerView?.show()
    }

    override fun backward() {
        // The page closes only when no picker exists or the picker is hidden.
        if (pickerView != null && pickerView?.isShowing!!) {
            pickerView?.dismiss()
        } else {
            super.backward()
        }
    }

    inner class MyTextWatcher(private val editText: EditText) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            // A lone decimal point typed into the area field becomes "0." and the cursor moves to
            // its end. setText fires this watcher again, but "0." does not match, so the change
            // stops there.
            if (editText.text.toString() == ".") {
                editText.setText("0.")
                editText.setSelection(editText.text.toString().length)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }
}
