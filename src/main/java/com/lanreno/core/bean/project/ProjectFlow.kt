package com.lanreno.core.bean.project

/**
 * Every field is nullable, so callers must null-check each one; a null userOperationStatus is
 * neither true nor false.
 */
data class ProjectFlow(
    val currentOperationalRoles: String?,// 当前流程操作角色
    val currentOperationalUser: String?,// 当前流程操作用户
    val currentStep: String?,// 当前节点步骤
    val flowFormBtnDtos: List<ProjectFlowBtn>?,// 流程按钮
    val flowId: Long?,// 流程id
    val flowNodeDtos: List<ProjectFlowNode>?,// 流程节点事件列表
    val currentFlowNode: ProjectFlowNode?,// 当前节点
    val flowStatus: Int?,// 流程状态
    val nextOperationalRoles: String?,// 下一流程操作角色
    val nextOperationalUser: String?,// 下一流程操作用户
    val nextStep: String?,// 下一节点步骤
    val userOperationStatus: Boolean?// 是否拥有操作权限
)
