/*
 * Declares the contract for fetching one example by its case id and reporting either the example
 * or an error code and message through CallBack.
 */
package com.lanreno.photoelectric.ask.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.core.bean.example.Example

interface ExampleDetailsService<V : BaseContract.IBaseView> {
    fun getExampleDetails(caseId: Long?, callBack: CallBack?)

    interface CallBack {
        fun getExampleDetailsSuccess(example: Example?)
        fun getExampleDetailsError(errorCode: Int, error: String?)
    }
}
