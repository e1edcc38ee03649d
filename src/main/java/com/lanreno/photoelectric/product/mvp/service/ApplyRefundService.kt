/*
 * Declares the refund application request: applyRefund sends a form and reports plain success, or
 * an error code and message, through a nullable CallBack.
 */
package com.lanreno.photoelectric.product.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.photoelectric.product.bean.RefundForm

/**
 * @description:提交退款申请
 */
interface ApplyRefundService<V : BaseContract.IBaseView> {
    interface CallBack  {
        fun applyRefundSuccess()
        fun applyRefundError(errorCode: Int, error: String?)
    }

    fun applyRefund(refundForm: RefundForm, callBack: CallBack?)
}
