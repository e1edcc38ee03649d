package com.lanreno.photoelectric.ask.bean.form

/**
 * All fields are nullable; acreage is held as text, not a number.
 */
data class IntentionForm(
        val projectName:String?,  //项目名称
        val address:String?,      //地址
        val acreage:String?,      //面积
        val contactName:String?,  //联系人
        val contactPhone:String?  //联系电话
)
