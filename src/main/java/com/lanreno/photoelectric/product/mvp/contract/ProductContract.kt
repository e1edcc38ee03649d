/*
 * Declares the project-list screen's contract, where the presenter's single paged query reports
 * back through one success and one error callback on the view.
 */
package com.lanreno.photoelectric.product.mvp.contract

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.response.PageInfo
import com.lanreno.core.bean.project.Project

interface ProductContract {
    interface View : BaseContract.IBaseView {
        /**
         * The project list and pageInfo may both be null.
         */
        fun getProjectListSuccess(projects: List<Project>?,pageInfo: PageInfo?)
        fun getProjectListError(errorCode: Int, error: String?)
    }

    interface Presenter<V : BaseContract.IBaseView> : BaseContract.IBasePresenter<V> {
        /**
         * Every parameter is nullable, so paging and both status filters are optional.
         */
        fun getProjectList(
            pageNo: Int?,
            pageSize: Int?,
            projectStatus: Int?,
            myProjectStatus: Int?
        )

    }
}
