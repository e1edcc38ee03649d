/*
 * Declares the contract for fetching one page of examples filtered by case status and recommend
 * status; CallBack receives the list with its page info, or an error code and message.
 */
package com.lanreno.photoelectric.ask.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.common.base.response.PageInfo
import com.lanreno.core.bean.example.Example

interface ExampleListService<V : BaseContract.IBaseView> {
    fun getExampleList(
        pageNo: Int?,
        pageSize: Int?,
        caseStatus: Int?,
        recommendStatus: Int?,
        callBack: CallBack?
    )

    interface CallBack {
        fun getExampleListSuccess(examples: List<Example>?, pageInfo: PageInfo?)
        fun getExampleListError(errorCode: Int, error: String?)
    }
}
