/*
 * Groups repository entries under a groupName; either field may be null.
 */
package com.lanreno.photoelectric.home.bean

data class Document(
    val groupName: String?,
    val repositorys: List<Repository>?
)
