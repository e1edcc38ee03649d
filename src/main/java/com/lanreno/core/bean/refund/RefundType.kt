package com.lanreno.core.bean.refund

/**
 * Every field is nullable, so callers must handle a partial record before using any value.
 */
data class RefundType(
    val afterTypeCode: String?,
    /**
     * 类型名称
     */
    val afterTypeName: String?,
    val createBy: Long?,
    val createTime: String?,
    /**
     * 类型主键
     * format: int64
     */
    val projectAfterTypeId: Long?,
    /**
     * 排序
     * format: int32
     */
    val typeSeq: Int?,
    /**
     * 类型状态
     * format: int32
     */
    val typeStatus: Int?,
    val updateBy: Long?,
    val updateTime: String?
)
