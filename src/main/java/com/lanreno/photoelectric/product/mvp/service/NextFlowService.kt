/*
 * Declares the next-step request, which sends a form to a nullable url and reports plain success,
 * or an error code and message, through a required CallBack.
 */
package com.lanreno.photoelectric.product.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.photoelectric.product.bean.FlowNextForm

/**
 * @description:下一步
 */
interface NextFlowService<V : BaseContract.IBaseView> {
    interface CallBack  {
        fun nextFlowSuccess()
        fun nextFlowError(errorCode: Int, error: String?)
    }

    fun nextFlow(url: String?, form: FlowNextForm, callBack: CallBack)
}
