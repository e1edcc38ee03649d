/*
 * Build-station evaluation form whose onClick dispatches by view id over the toolbar's right item
 * and the four fields listed by getClickViews. The right item opens the history route. The address
 * field opens a three-level province, city and district picker. Two other fields open selection
 * dialogs that write the chosen text back into themselves. The submit button only shows a toast. A
 * back action closes an open picker before leaving the screen.
 */
package com.lanreno.photoelectric.service.mvp.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lanreno.common.base.BaseActivity
import com.lanreno.common.base.tool.Launcher
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.common.mvp.ui.dialog.SelectBuildStationTypeDialog
import com.lanreno.common.mvp.ui.dialog.WebTypeDialog
import com.lanreno.common.utils.AddressUtils
import com.lanreno.common.utils.ToastUtils
import com.lanreno.photoelectric.service.R
import com.lanreno.pickerview.OptionsPickerView

class BuildStationEvaluateActivity : BaseActivity() {


    private var txtRightTitle: TextView? = null
    private var llRight: LinearLayout? = null

    /**
     * Replaced on each address tap and kept so that backward can close it while it is showing; it
     * stays null until the first tap.
     */
    private var pickerView: OptionsPickerView<*>? = null

    /**
     * The last picked province, city and district names are written only by the picker listener
     * and used only to build the address text.
     */
    private var provinceName: String? = null
    private var cityName: String? = null
    private var areaName: String? = null

    override fun getLayoutId(): Int =
        R.layout.activity_photoelectric_service_build_station_evaluate

    override fun setupActivityComponent(appComponent: AppComponent?) {
    }

    override fun setTextTitle(txtTitle: TextView?) {
        txtTitle?.setText("建站评估")
    }

    override fun initViews() {
        llRight = findViewById(R.id.ll_right)
        txtRightTitle = findViewById(R.id.common_toolbar_right_title)
        txtRightTitle?.setText("历史评估")

        // The toolbar item is registered here directly because getClickViews does not list it.
        llRight?.setOnClickListener(this)
    }

    override fun showBottomLine(): Boolean {
        return true
    }

    /**
     * Each field is looked up by id and cast to TextView, so the cast fails if the layout gives
     * one of these ids to another view type.
     */
    override fun getClickViews(): List<View>? {
        val viewList = ArrayList<View>()
        viewList.add(findViewById<View>(R.id.txt_select_address) as TextView)
        viewList.add(findViewById<View>(R.id.txt_zjlx) as TextView)
        viewList.add(findViewById<View>(R.id.txt_swms) as TextView)
        viewList.add(findViewById<View>(R.id.txt_btn_post) as TextView)
        return viewList
    }

    override fun onClick(v: View?) {
        val viewId = v!!.id
        if (viewId == R.id.ll_right) {
            //历史评估
            Launcher.with(this@BuildStationEvaluateActivity, "/service/activity/buildStationHistory").launch()
        } else if (viewId == R.id.txt_select_address) {
            selectAddress()
        } else if (viewId == R.id.txt_zjlx) {
            // The chosen type string replaces the field's own text, so the field shows the
            // selection.
            SelectBuildStationTypeDialog(this)
                    .setOnClickMemuItemLisenter(object : SelectBuildStationTypeDialog.OnClickMenuItemListener {
                        override fun selectType(type: String) {
                            val txtApWorkSpace = findViewById<View>(R.id.txt_zjlx) as TextView
                            txtApWorkSpace.setText(type)
                        }
                    })
                    .show()
        } else if (viewId == R.id.txt_swms) {
            WebTypeDialog(this)
                    .setOnClickMemuItemLisenter(object : WebTypeDialog.OnClickMenuItemListener {
                        override fun selectType(type: String) {
                            val txtApWorkSpace = findViewById<View>(R.id.txt_swms) as TextView
                            txtApWorkSpace.setText(type)
                        }
                    })
                    .show()
        } else if (viewId == R.id.txt_btn_post) {
            ToastUtils.show("暂无权限")
        }
    }


    /**
     * Builds a new picker on every call and fills its three linked columns from the AddressUtils
     * lists, starting each column at index 0, with no wrap-around, and cancelable.
     */
    private fun selectAddress() {
        pickerView = OptionsPickerView<Any>(this)

        AddressUtils.getData(this, AddressUtils.CANTONURL)//获取数据

        //三级联动效果
        pickerView!!.setPicker(AddressUtils.provinceEntityList,
                AddressUtils.cityEntityList,
                AddressUtils.districtEntityList, true)

        if (pickerView != null) {
            pickerView!!.setUnSelectedTextColor(resources.getColor(R.color.text_content_color))
        }

        if (pickerView != null) {
            pickerView!!.setSelectedTextColor(resources.getColor(R.color.app_theme_color))
        }

        if (pickerView != null) {
            pickerView!!.setCyclic(false, false, false)
        }
        //设置默认选中的三级项目
        if (pickerView != null) {
            pickerView!!.setSelectOptions(0, 0, 0)
        }
        if (pickerView != null) {
            pickerView!!.setCancelable(true)
        }

        if (pickerView != null) {
            pickerView!!.setOnoptionsSelectListener(object : OptionsPickerView.OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, options2: Int, options3: Int) {
                    //返回的分别是三个级别的选中位置
                    val ptype = AddressUtils.provinceEntityList.get(options1).pickerViewText
                    val ctype = AddressUtils.cityEntityList.get(options1).get(options2).pickerViewText
                    val atype = AddressUtils.districtEntityList.get(options1).get(options2).get(options3).pickerViewText

                    provinceName = ptype
                    cityName = ctype
                    areaName = atype

                    val txtSelectAddress = findViewById<View>(R.id.txt_select_address) as TextView
                    // The names are joined with no separator.
                    txtSelectAddress.text = provinceName + cityName + areaName
                }
            })
        }

        if (pickerView != null) {
            pickerView!!.show()
        }//showing the Picker

    }

    /**
     * While the picker is showing, a back action only dismisses it; otherwise the base backward
     * runs.
     */
    override fun backward() {
        if (pickerView != null && pickerView!!.isShowing) {
            pickerView!!.dismiss()
        } else {
            super.backward()
        }
    }
}
