/*
 * Holds the relative endpoint paths used by the Retrofit annotations in AskServerApi. The braced
 * segments are placeholders filled from its @Path arguments.
 */
package com.lanreno.photoelectric.ask.api

object AskApi {
    // 产品api
    const val PRODUCT_LIST_API = "app/products"
    const val PRODUCT_DETAILS_API = "app/product/{productId}"

    // 意向api
    const val POST_INTENTION_API = "app/business/intention"
    const val INTENTION_LIST_API = "app/business/intentions"
    const val INTENTION_DETAILS_API = "app/business/intention/{intentionId}"

    // 案例api
    const val EXAMPLE_LIST_API = "app/business/cases"
    const val EXAMPLE_DETAILS_API = "app/business/case/{caseId}"
}
