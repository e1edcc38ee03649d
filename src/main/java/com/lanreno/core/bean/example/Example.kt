package com.lanreno.core.bean.example

/**
 * 成功案例
 */

data class Example(

    /**
     * 建造日期
     */
    val bulidDate: String?,

    val businessCaseId: Long?,

    /**
     * 容量
     */
    val capacityVal: String?,

    /**
     * 项目地址
     */
    val caseAddress: String?,

    /**
     * 案例简介
     */
    val caseIntro: String?,

    /**
     * 案例图标路径
     */
    val caseLogo: String?,

    /**
     * 案例名称
     */
    val caseName: String?,

    /**
     * 状态
     */
    val caseStatus: Int?,

    val content: String?,

    /**
     * 内容类型
     */
    val contentType: Int?,

    val createBy: Long?,

    val createTime: String?,

    /**
     * 项目类型
     */
    val projectType: String?,

    val updateBy: Long?,

    val updateTime: String?
)
