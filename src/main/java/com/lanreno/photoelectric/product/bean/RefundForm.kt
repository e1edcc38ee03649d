/*
 * Body that applyRefund posts, holding the after-sales type and reason ids, a remark and picture
 * forms.
 */
package com.lanreno.photoelectric.product.bean

import com.lanreno.core.bean.form.PictureForm

data class RefundForm(val afterReasonId: Long?, val afterTypeId: Long?, val projectAfterName: String?, val projectId: Long?, val remark: String?, val saveProjectAfterPictureDtos: List<PictureForm>?)
