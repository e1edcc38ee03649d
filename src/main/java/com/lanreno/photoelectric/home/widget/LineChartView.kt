/*
 * Plots two power series from a list of Power records on a supplied MPAndroidChart LineChart. The
 * constructor sets fixed styling once: no legend or description, an x-axis at the bottom, only the
 * left y-axis, and drag and scale enabled. Each setData call then replaces the chart data,
 * recomputes the left-axis bounds from that list, sets minute labels on the x-axis and installs a
 * new touch marker. The chart and the listener stay bound to this object for its whole life.
 */
package com.lanreno.photoelectric.home.widget

import android.content.Context
import android.graphics.Color
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.lanreno.common.utils.MoneyUtils
import com.lanreno.photoelectric.home.R
import com.lanreno.photoelectric.home.bean.Power

class LineChartView(private val context: Context, private val lineChart: LineChart, private val onChartValueSelectedListener: OnChartValueSelectedListener?) {

    init {
        lineChart.setOnChartValueSelectedListener(this.onChartValueSelectedListener)

        lineChart.run {

            //显示描述文字标签
            description.isEnabled = false

            //支持触摸手势。
            setTouchEnabled(true)
            //拖动减速摩擦系数
            dragDecelerationFrictionCoef = 1.0f
            //拖动
            isDragEnabled = true

            //缩放
            setScaleEnabled(true)

            //设置一个最大的值描述可见Entry
            setVisibleXRangeMaximum(7f)


            //背景网格，默认为false
            setDrawGridBackground(false)
            //双指放大
            setPinchZoom(false)

            //设置背景色
            setBackgroundColor(Color.WHITE)
        }

        lineChart.legend.isEnabled = false
        val xAxis = lineChart.xAxis
        xAxis.run {
            position = XAxis.XAxisPosition.BOTTOM
            textSize = 9f
            textColor = Color.parseColor("#999999")// 设置x轴文字颜色
            setDrawGridLines(false)
            setDrawAxisLine(true) // 是否绘制轴线
        }

        // 左侧Y轴文字颜色
        val axisLeft = lineChart.axisLeft
        axisLeft.run {
            textColor = Color.parseColor("#999999")
            // These bounds last only until setData, which overwrites both from the data's range.
            axisMaximum = 10000f
            axisMinimum = 0f
            setDrawGridLines(false)
            setDrawAxisLine(true)
        }

        // 右侧Y轴隐藏
        val axisRight = lineChart.axisRight
        axisRight.isEnabled = false

    }

    /**
     * set a data
     *
     * @param datas
     */
    fun setData(datas: List<Power>) {

        // Index i in datas becomes x = i in both series, so x values are list positions, not
        // times; the x formatter maps them back to minute labels.
        val yVals1 = ArrayList<Entry>()
        val yVals2 = ArrayList<Entry>()

        // Both extremes start at 0, so min never ends above 0 and max never below 0, and the axis
        // bounds set below always include zero.
        var min = 0.0
        var max = 0.0
        for (i in datas.indices) {
            // A null power counts as 0, and dividing by 1000 gives the unit the marker labels kW,
            // e.g. 2500.0 becomes 2.5.
            val d1 = (datas[i].power1 ?: 0.0) / 1000.0
            val d2 = (datas[i].power2 ?: 0.0) / 1000.0
            if (min > d1) {
                min = d1
            }
            if (min > d2) {
                min = d2
            }
            if (max < d1) {
                max = d1
            }
            if (max < d2) {
                max = d2
            }
            yVals1.add(Entry(i.toFloat(), d1.toFloat()))
            yVals2.add(Entry(i.toFloat(), d2.toFloat()))
        }


        // create a dataset and give it a type
        val set1 = getLineDataSet(yVals1, "光伏功率", Color.parseColor("#1D4FDB"))
        val set2 = getLineDataSet(yVals2, "储能功率", Color.parseColor("#0BCD6E"))

        val data = LineData(set1, set2)
        data.setValueTextColor(Color.parseColor("#999999"))
        data.setValueTextSize(8f)
        // Point values are hidden, so the text colour and size above and each set's value
        // formatter only take effect if drawing values is turned back on.
        data.setDrawValues(false)

        // set data
        lineChart.setData(data)
        // The visible range limit depends on the x-axis range, so it is applied once data is set.
        lineChart.setVisibleXRangeMaximum(7f)

        val xAxis = lineChart.xAxis
        // value.toInt() truncates, and the modulo wraps an index past the end back into the list,
        // e.g. with 5 records x = 6.0 shows record 1's minute; an empty list gives blank labels.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                if (datas.isEmpty()) return ""
                return datas[value.toInt() % datas.size].minute.orEmpty()
            }
        }

        val axisLeft = lineChart.axisLeft
        // A negative min gets one step of room below it, where the step is 1, 10, 100, 1000 or
        // 10000 depending on how far below zero min is, e.g. -3.5 gives -4.5 and -42 gives -52.
        axisLeft.axisMinimum = if (min >= 0) {
            0f
        } else {
            if (min >= -10) {
                ((min.toFloat() - 1f) / 1f) * 1f
            } else if (min >= -100) {
                ((min.toFloat() - 10f) / 10f) * 10f
            } else if (min >= -1000) {
                ((min.toFloat() - 100f) / 100f) * 100f
            } else if (min >= -10000) {
                ((min.toFloat() - 1000f) / 1000f) * 1000f
            } else if (min < -10000) {
                ((min.toFloat() - 10000f) / 10000f) * 10000f
            } else {
                min.toFloat()
            }
        }
        // The top is padded the same way, e.g. max 0 gives 1, 3.2 gives 4.2, 45 gives 55 and 2500
        // gives 3500.
        axisLeft.axisMaximum = if (max <= 10) {
            ((max.toFloat() + 1f) / 1f).toFloat() * 1f
        } else if (max <= 100) {
            (((max.toFloat() + 10f) / 10f).toFloat() * 10f).toFloat()
        } else if (max <= 1000) {
            (((max.toFloat() + 100f) / 100f).toFloat() * 100f).toFloat()
        } else if (max <= 10000) {
            (((max.toFloat() + 1000f) / 1000f).toFloat() * 1000f).toFloat()
        } else if (max > 10000) {
            (((max.toFloat() + 10000f) / 10000f).toFloat() * 10000f).toFloat()
        } else {
            max.toFloat()
        }

        // A new marker is built on each call, and its callback closes over this call's datas, so
        // the text shown comes from the list that was last set.
        val mv = MyMarkerView(context, R.layout.custom_marker_view)
        mv.setCallBack(object : MyMarkerView.CallBack {
            override fun onCallBack(count: Float, value: String) {
                // count is used as the record index and truncated like the x labels; the kW values
                // are recomputed from the raw records, not read from the plotted entries.
                val index = count.toInt()
                if (index < 0) return
                if (index > datas.size) return
                mv.tvContent.text = "" + datas[index].minute + "\n\n" +
                        "光伏功率：" + MoneyUtils.getFormatMoney3((datas[index].power1 ?: 0.0) / 1000.0) + "kW\n" +
                        "储能功率：" + MoneyUtils.getFormatMoney3((datas[index].power2 ?: 0.0) / 1000.0) + "kW"
            }
        })
        mv.chartView = lineChart // For bounds control
        lineChart.marker = mv // Set the marker to the chart//设置折线图的标签

        // Animates the y values in over 1000 ms, and this runs again on every setData.
        lineChart.animateY(1000)

    }

    /**
     * Both series come from here, so they share the left axis scaled in setData and differ only in
     * label and colour; circles and fill are off, so the circle colour, fill alpha and fill colour
     * only matter if those are turned on.
     */
    private fun getLineDataSet(yValues: List<Entry>, label: String, lineColor: Int): LineDataSet {
        return LineDataSet(yValues, label).apply {
            axisDependency = YAxis.AxisDependency.LEFT
            color = lineColor
            setDrawCircles(false)
            setCircleColor(lineColor)
            lineWidth = 2f
            setDrawFilled(false)
            fillAlpha = 155
            fillColor = lineColor
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return MoneyUtils.getFormatMoney(value)
                }
            }
        }
    }
}
