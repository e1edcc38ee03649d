package com.lanreno.core.bean.form

/**
 * 项目图片
 */
data class PictureForm(

    /**
     * 图片路径
     */
    val picturePath: String?,

    /**
     * 图片顺序
     */
    val pictureSeq: Int?,

)
