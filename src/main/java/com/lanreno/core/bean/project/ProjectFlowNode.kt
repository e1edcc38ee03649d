package com.lanreno.core.bean.project

/**
 * All fields are nullable; ids are Long, while nodeNumber is kept as a String.
 */
data class ProjectFlowNode(
    val appointStatus: Int?,// 指定状态
    val flowId: Long?,// id
    val flowNodeId: Long?,// 节点id
    val flowTemplateId: Long?,// 流程模板id
    val flowTemplateNodeId: Long?,// 流程模板节点id
    val nodeDetails: String?,// 节点详情
    val nodeName: String?,// 节点名称
    val nodeNumber: String?,// 流程节点编号
    val operationStatus: Int?,// 操作状态
    val operationalRoles: String?// 操作角色
)
