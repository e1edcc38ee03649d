/*
 * Lists stations as single-choice rows, tracking the chosen one by station id. The chosen row
 * shows a check image and a bold name. Clicking another row updates the choice, tells the listener
 * and redraws all rows.
 */
package com.lanreno.photoelectric.home.mvp.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.lanreno.common.mvp.adapter.recyclerview.adapter.CommonAdapter
import com.lanreno.common.mvp.adapter.recyclerview.base.BaseViewHolder
import com.lanreno.photoelectric.home.R
import com.lanreno.photoelectric.home.bean.Station

class ChangeDepotAdapter(context: Context?, datas: MutableList<Station>?) :
    CommonAdapter<Station>(context, R.layout.item_photoelectric_home_change_depot_filter_list, datas) {
    /**
     * Id of the chosen station, where null means none is chosen; a station whose own id is null
     * would also match while this is null.
     */
    var selectStationId: Long? = null
    private var onItemViewClickListener: OnItemViewClickListener? = null

    override fun convert(holder: BaseViewHolder, item: Station, position: Int) {
        var stationId = item.stationId
        // The bottom divider is hidden on the last row only.
        holder.setVisible(R.id.line_bottom, position < itemCount - 1)
            .setText(R.id.txt_name, item.name)
            .setVisible(R.id.img_select, selectStationId == stationId)
            .setOnItemViewClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Clicking the row that is already chosen does nothing, so the listener hears
                    // only real changes. notifyDataSetChanged redraws every row because the
                    // previously chosen row must lose its mark too.
                    if (selectStationId != stationId) {
                        selectStationId = stationId
                        onItemViewClickListener?.onSelectChange(item)
                        notifyDataSetChanged()
                    }
                }
            })

        // The typeface is set on both branches because a recycled view keeps the style of the row
        // it showed before.
        var textView = holder.getView<TextView>(R.id.txt_name)
        if (selectStationId == stationId) {
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    fun setOnItemViewClickListener(onItemViewClickListener: OnItemViewClickListener?) {
        this.onItemViewClickListener = onItemViewClickListener
    }

    interface OnItemViewClickListener {
        fun onSelectChange(item: Station)
    }
}
