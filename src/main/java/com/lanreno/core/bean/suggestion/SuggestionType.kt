package com.lanreno.core.bean.suggestion

/**
 * All fields are nullable; callers must handle null for any of them.
 */
data class SuggestionType(
    /**
     * 反馈类型id
     * format: int64
     */
    val feedbackTypeId: Long?,
    /**
     * 反馈类型
     * format: int32
     */
    val feedbackType: Int?,
    val feedbackTypeName: String?,
    /**
     * 排序
     * format: int32
     */
    val typeSeq: Int?,
    /**
     * 类型状态
     * format: int32
     */
    val typeStatus: Int?
)
