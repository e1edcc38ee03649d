/*
 * Relative endpoint path for the notices list, referenced by the Retrofit annotation.
 */
package com.lanreno.photoelectric.service.api

object ServiceApi {
    const val NOTICES_LIST_API = "news/list"
}
