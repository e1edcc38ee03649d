/*
 * RecyclerView adapter that inflates the work-order list item layout for each String in its data;
 * convert binds nothing, so every row shows the layout as inflated.
 */
package com.lanreno.photoelectric.service.mvp.adapter

import android.content.Context
import com.lanreno.common.mvp.adapter.recyclerview.adapter.CommonAdapter
import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder
import com.lanreno.photoelectric.service.R

class MyWorkOrderListAdapter(context: Context) :
    CommonAdapter<String>(context, R.layout.item_photoelectric_service_my_work_order_list) {
    override fun convert(holder: BaseViewHolder?, t: String?, position: Int) {

    }
}
