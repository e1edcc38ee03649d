/*
 * Carries one after reason entry, tied to an after type by afterTypeId, with sequence and status
 * integers.
 */
package com.lanreno.core.bean.refund

data class RefundReason(
    val afterReasonName: String?,
    val afterTypeId: Long?,
    val createBy: Long?,
    val createTime: String?,
    val projectAfterReasonId: Long?,
    val reasonSeq: Int?,
    val reasonStatus: Int?,
    val updateBy: Long?,
    val updateTime: String?
)
