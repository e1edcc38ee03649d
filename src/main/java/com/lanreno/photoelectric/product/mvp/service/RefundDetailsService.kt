/*
 * Declares the refund details lookup by nullable projectAfterId, with a required CallBack that
 * receives a possibly null Refund or an error code and message.
 */
package com.lanreno.photoelectric.product.mvp.service

import com.lanreno.common.base.mvp.BaseContract
import com.lanreno.core.bean.refund.Refund

/**
 * @description:退款详情
 */
interface RefundDetailsService<V : BaseContract.IBaseView> {
    interface CallBack {
        fun getRefundDetailsSuccess(refund: Refund?)
        fun getRefundDetailsError(errorCode: Int, error: String?)
    }

    fun getRefundDetails(projectAfterId: Long?, callBack: CallBack)
}
