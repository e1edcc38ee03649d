/*
 * Body that nextFlow posts, carrying appointed users and submitted form values.
 */
package com.lanreno.photoelectric.product.bean

data class FlowNextForm(val appointUserId: List<Long>?, val flowId: Long?, val flowNodeId: Long?, val currentStep: String?, val saveFlowNodeFormDtos: List<SubmitForm>?)
