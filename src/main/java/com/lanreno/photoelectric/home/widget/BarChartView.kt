/*
 * Sets up an MPAndroidChart BarChart once in init: no description, legend or right axis, a bottom
 * x axis, and a left axis running from 0 to 10000. setBarData then fills it with three grouped bar
 * series, one bar per Input field for each entry, each value divided by 1000. The same list is
 * captured by the marker callback and the x-axis formatter, which map chart positions back to
 * entries. setBarData also recomputes both left-axis bounds from the data, groups the bars and
 * scrolls to the last seven groups.
 */
package com.lanreno.photoelectric.home.widget

import android.content.Context
import android.graphics.Color
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.lanreno.common.utils.MoneyUtils
import com.lanreno.photoelectric.home.R
import com.lanreno.photoelectric.home.bean.Input

class BarChartView(private val context: Context, private val barChart: BarChart, private val onChartValueSelectedListener: OnChartValueSelectedListener?) {
    init {
        //图标监听事件
        barChart.setOnChartValueSelectedListener(onChartValueSelectedListener)
        // 不显示图表的描述
        val description = barChart.description
        description.isEnabled = false

        barChart.setTouchEnabled(true)

        // 缩放开启
        barChart.dragDecelerationFrictionCoef = 1f
        barChart.isDragEnabled = true
        barChart.setScaleEnabled(true)
        barChart.setDrawBarShadow(false)
        barChart.setDrawGridBackground(false)
        barChart.setDrawValueAboveBar(true)

        // 关闭比例线拉伸
        barChart.setPinchZoom(false)

        barChart.setBackgroundColor(Color.WHITE)//背景颜色

        val l = barChart.legend
        l.isEnabled = false

        val xAxis = barChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 9f
        xAxis.textColor = Color.parseColor("#999999")
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.isCenterAxisLabels = true
        xAxis.granularity = 1f // only intervals of 1

        val leftAxis = barChart.axisLeft
        leftAxis.textColor = Color.parseColor("#999999")
        // These limits hold only until setBarData recomputes both bounds from the data.
        leftAxis.axisMaximum = 10000f
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawAxisLine(true)

        val rightAxis = barChart.axisRight
        rightAxis.isEnabled = false
    }

    fun setBarData(datas: List<Input>) {
        val length = datas.size
        val groupSpace = 0.2f // 组间距
        val barSpace = 0f // bar间距
        // Three bars plus the group space fill exactly one x unit. Each bar is (1 - 0.2) / 3 ≈
        // 0.267 wide and barSpace is 0, so a group is 3 × 0.267 + 0.2 = 1 wide.
        val barWidth = (1.0f - groupSpace) / 3 // bar宽度

        val yOne = arrayListOf<BarEntry>()
        val yTwo = arrayListOf<BarEntry>()
        val yThree = arrayListOf<BarEntry>()

        // Both start at 0, so minValue drops below 0 only for negative inputs and maxValue is
        // never below 0. An empty list leaves both at 0.
        var maxValue = 0.0
        var minValue = 0.0
        /**
         * 设置y轴数据
         */
        for (i in datas.indices) {
            // Null inputs count as 0. Dividing by 1000 gives the scale the marker labels kWh, so
            // 2500.0 becomes 2.5.
            val value1 = (datas[i].input1 ?: 0.0) / 1000.0
            val value2 = (datas[i].input2 ?: 0.0) / 1000.0
            val value3 = (datas[i].input3 ?: 0.0) / 1000.0
            if (minValue > value1) minValue = value1
            if (minValue > value2) minValue = value2
            if (minValue > value3) minValue = value3

            if (maxValue < value1) maxValue = value1
            if (maxValue < value2) maxValue = value2
            if (maxValue < value3) maxValue = value3

            yOne.add(BarEntry(i.toFloat(), value1.toFloat()))
            yTwo.add(BarEntry(i.toFloat(), value2.toFloat()))
            yThree.add(BarEntry(i.toFloat(), value3.toFloat()))
        }
        /**创建BarDataSet对象  */
        val barDataSetOne = getBarDataSet(yOne, "储能充电量", Color.parseColor("#1364FF"))
        val barDataSetTwo = getBarDataSet(yTwo, "储能放电量", Color.parseColor("#18AEE9"))
        val barDataSetThree = getBarDataSet(yThree, "光伏发电量", Color.parseColor("#6CE0BF"))
        /**组装BarData  */
        val data = BarData(barDataSetOne, barDataSetTwo, barDataSetThree)
        data.setDrawValues(false)
        barChart.data = data
        // At most 7 x units are shown at a time, which is 7 groups because each group is 1 unit
        // wide. The rest are reached by dragging.
        barChart.setVisibleXRangeMaximum(7f)

        val mv = MyMarkerView(context, R.layout.custom_marker_view).apply {
            setCallBack(object : MyMarkerView.CallBack {
                override fun onCallBack(value: Float, bean: String?) {
                    // value is an x position. It is truncated and clamped to the list bounds, so a
                    // position between or beyond groups still selects an entry.
                    var index = value.toInt()
                    if (index < 0) index = 0
                    if (index > datas.size - 1) index = datas.size - 1
                    // The first line is the entry's time label, followed by the three amounts.
                    // They are formatted from the unrounded doubles on the same /1000 scale as the
                    // bars.
                    tvContent.text = datas[index].minute + "\n\n" +
                            "储能充电量：" + MoneyUtils.getFormatMoney3((datas[index].input1 ?: 0.0) / 1000) + "kWh\n" +
                            "储能放电量：" + MoneyUtils.getFormatMoney3((datas[index].input2 ?: 0.0) / 1000) + "kWh\n" +
                            "光伏发电量：" + MoneyUtils.getFormatMoney3((datas[index].input3 ?: 0.0) / 1000) + "kWh"
                }
            })
        }


        mv.setChartView(barChart) // For bounds control
        barChart.marker = mv

        //设置X轴数据
        val xAxis = barChart.xAxis
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // This rounds rather than truncates, then clamps into range. A null minute gives
                // an empty label.
                var index = java.lang.Math.round(value)
                if (index < 0) index = 0
                if (index > datas.size - 1) index = datas.size - 1
                return datas[index].minute ?: ""
            }
        }
        /**设置Y轴数据  */
        val leftAxis = barChart.axisLeft
        // The lower bound is padded one step below the minimum, and the step grows with magnitude.
        // The /step*step is float arithmetic and does not snap to a multiple, so -3.5 gives -4.5
        // and -42 gives -52.
        if (minValue < 0) {
            val offsetValue: Float = when {
                minValue >= -10 -> {
                    (minValue.toFloat() - 1) / 1 * 1
                }
                minValue >= -100 -> {
                    (minValue.toFloat() - 10) / 10 * 10
                }
                minValue >= -1000 -> {
                    (minValue.toFloat() - 100) / 100 * 100
                }
                minValue >= -10000 -> {
                    (minValue.toFloat() - 1000) / 1000 * 1000
                }
                minValue < -10000 -> {
                    (minValue.toFloat() - 10000) / 10000 * 10000
                }
                else -> {
                    minValue.toFloat()
                }
            }
            leftAxis.axisMinimum = offsetValue
        } else {
            leftAxis.axisMinimum = 0f
        }

        when {
            maxValue <= 10 -> {
                (maxValue.toFloat() + 1) / 1 * 1
            }
            maxValue <= 100 -> {
                (maxValue.toFloat() + 10) / 10 * 10
            }
            maxValue <= 1000 -> {
                (maxValue.toFloat() + 100) / 100 * 100
            }
            maxValue <= 10000 -> {
                (maxValue.toFloat() + 1000) / 1000 * 1000
            }
            maxValue > 10000 -> {
                10000 * ((maxValue.toFloat() + 10000) / 10000)
            }

            else -> {
                maxValue.toFloat()
            }
        }.let {
            leftAxis.axisMaximum = it
        }
//获取到柱状图
        /** barData  */
        val barData = barChart.barData
        /**
         * 设置bar的宽度
         */
        barData.barWidth = barWidth

        xAxis.axisMinimum = 0f
        // getGroupWidth(0.2, 0) is 3 × 0.267 + 0.2 = 1, so the axis ends at length. For example,
        // 30 entries span 0 to 30.
        xAxis.axisMaximum = barChart.barData.getGroupWidth(0.2f, 0f) * length
        /**
         * 组合
         */
        barChart.groupBars(0f, groupSpace, barSpace)
        //设置动画效果
        barChart.moveViewToX((datas.size - 7).toFloat())
        barChart.animateY(1000)
    }

    /**
     * Each call builds one coloured series. Its value formatter is not shown here, because
     * setBarData turns value drawing off for the whole BarData.
     */
    private fun getBarDataSet(yValues: List<BarEntry>, label: String, lineColor: Int): BarDataSet {
        val barDataSet = BarDataSet(yValues, label)
        barDataSet.color = lineColor

        barDataSet.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return MoneyUtils.getFormatMoney(value)
            }
        }
        return barDataSet
    }
}
