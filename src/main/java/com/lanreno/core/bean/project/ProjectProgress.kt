/*
 * Holds the nullable data of one flow node operation record: creator and updater with times, flow,
 * node and record ids, operation name, details and remark, plus two lists of form entries.
 */
package com.lanreno.core.bean.project

data class ProjectProgress(

   val btnType:String? ,
    val createBy:Long? ,
    val createTime:String? ,
    val flowId:Long? ,
    val flowNodeId:Long? , //流程任务节点id
    val flowNodeOperatingRecordId:Long? , //流程任务节点操作记录id
    val flowTemplateNodeFormDtos:List<TemplateForm>?,
    val flowNodeFormDtos:List<TemplateForm>?,
    val operatingDetails:String? , //操作详情描述
    val operatingName:String? ,
    val remark:String? , //备注
    val updateBy:Long? ,
    val updateTime:String?

)
