/*
 * Immutable data class holding one repository entry; every field is nullable, so readers must
 * handle absent values.
 */
package com.lanreno.photoelectric.home.bean

data  class Repository(
	  val createTime: String?,
	  val repositoryContent: String?,
	  val repositoryGroup: String?,
      val repositoryId: Long?,
      val repositoryImg: String?,
	  val repositoryName: String?,
	  val repositoryStatus: Int?,
	  val repositoryType: Int?,
	  val repositoryUrl: String?
)
