/*
 * Holds the relative endpoint paths that the Retrofit annotations in ProductServerApi use. Braced
 * segments such as {projectId} are filled from the matching @Path parameter. With no leading
 * slash, Retrofit resolves each path against the base URL.
 */
package com.lanreno.photoelectric.product.api

object ProductApi {
    /**
     * {roleId} is filled from the role string that getUsersByRole receives.
     */
    const val GET_USERS_BY_ROLE_API = "app/role/{roleId}/workers"
    const val PROJECT_LIST_API = "app/business/projects"
    const val MY_PROJECT_LIST_API = "app/business/worker/intention/projects"
    const val PROJECT_DETAILS_API = "app/business/project/{projectId}"
    const val FLOW_DETAILS_API = "app/flow/{flowId}"
    const val FLOW_LIST_API = "app/flow/operating/records/{flowId}"
    const val LOG_LIST_API = "app/flow/node/{nodeId}/operating/records"
    const val SAVE_REFUND_ORDER_API = "app/business/project/after"
    const val REFUND_ORDER_DETAILS_API = "app/business/project/after/{projectAfterId}"
    const val REFUND_ORDER_RECORD_API = "app/business/project/afters"
    const val REFUND_TYPE_API = "app/business/project/after/types"
    const val REFUND_REASON_API = "app/business/project/after/type/{afterTypeId}/reasons"
    const val SUBMIT_LOG_API = "app/flow/submit/remark"
    const val PRE_NEXT_API = "app/flow/last/step"
    const val FLOW_NEXT_API = "app/flow/next/step"
}
