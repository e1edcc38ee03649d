/*
 * RecyclerView adapter that inflates the device-manage item layout for each String in its data;
 * convert binds nothing, so rows show the layout as inflated.
 */
package com.lanreno.photoelectric.service.mvp.adapter

import android.content.Context
import com.lanreno.common.mvp.adapter.recyclerview.adapter.CommonAdapter
import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder
import com.lanreno.photoelectric.service.R

class DeviceManageAdapter(context: Context) :
    CommonAdapter<String>(context, R.layout.item_photoelectric_service_device_manage) {
    override fun convert(holder: BaseViewHolder?, t: String?, position: Int) {

    }
}
