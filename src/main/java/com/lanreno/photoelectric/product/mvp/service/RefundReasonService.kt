/*
 * Declares the refund reason lookup by nullable afterTypeId, with a required CallBack that
 * receives a possibly null list of RefundReason or an error.
 */
package com.lanreno.photoelectric.product.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.core.bean.refund.RefundReason

/**
 * @description:退款原因
 */
interface RefundReasonService<V : BaseContract.IBaseView> {
    interface CallBack {
        fun getRefundReasonSuccess(refundReasons: List<RefundReason>?)
        fun getRefundReasonError(errorCode: Int, error: String?)
    }

    fun getRefundReason(afterTypeId: Long?, callBack: CallBack)
}
