/*
 * Carries one record tying a project to its after reason, after type, status code with status
 * name, current flow node and attached pictures, plus creator and updater fields with times kept
 * as strings.
 */
package com.lanreno.core.bean.refund

import com.lanreno.core.bean.form.PictureForm

/**
 * Every property is nullable and has no default, so callers must pass all twenty-two values.
 */
data class Refund(
    val flowId: Long?,
    val currentNodeName: String?,
    val currentNodeDetails: String?,
    val afterReasonId: Long?,
    val afterReasonName: String?,
    val afterTypeCode: String?,
    val afterTypeId: Long?,
    val afterTypeName: String?,
    val createBy: Long?,
    val createTime: String?,
    val projectAfterCode: String?,
    val projectAfterId: Long?,
    val projectAfterName: String?,
    val projectAfterPictureDtos: List<PictureForm>?,
    val projectAfterStatus: Int?,
    val projectAfterStatusName: String?,
    val projectCode: String?,
    val projectId: Long?,
    val projectName: String?,
    val remark: String?,
    val updateBy: Long?,
    val updateTime: String?
)
