/*
 * Declares the refund type lookup, which takes no arguments and returns a possibly null list of
 * RefundType, or an error, through a required CallBack.
 */
package com.lanreno.photoelectric.product.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.core.bean.refund.RefundType

/**
 * @description:退款类型
 */
interface RefundTypeService<V : BaseContract.IBaseView> {
    interface CallBack {
        fun getRefundTypeSuccess(refundTypes: List<RefundType>?)
        fun getRefundTypeError(errorCode: Int, error: String?)
    }

    fun getRefundType(callBack: CallBack)
}
