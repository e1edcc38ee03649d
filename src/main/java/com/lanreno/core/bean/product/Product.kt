package com.lanreno.core.bean.product

/**
 * 服务产品
 */


data class Product(

    val content: String?,


    /**
     * 内容类型
     */
    val contentType: Int,

    val createBy: Long?,

    val createTime: String?,

    val productId: Long?,

    /**
     * 产品简介
     */
    val productIntro: String?,

    /**
     * 产品图标路径
     */
    val productLogo: String?,

    /**
     * 状态
     */
    val productStatus: Int?,

    /**
     * 产品标题
     */
    val productTitle: String?,

    val updateBy: Long?,

    val updateTime: String?

)
