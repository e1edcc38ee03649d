/*
 * Holds one power station's details as nullable fields and derives display values from them. The
 * run-status label and color fall back to the running state when the status is null or unknown.
 * The location strings join the non-blank province, city, area and street parts. A secondary
 * constructor builds a station that carries only its names.
 */
package com.lanreno.photoelectric.home.bean

import com.lanreno.common.utils.StringUtils
import com.lanreno.core.bean.Company

data class Station(
		val provinceName: String?,//省。
		val cityName: String?,//市。
		val areaName: String?,//区。
		val street: String?,//街道。
		val activeTime: String?,//激活时间。
		val capacityVal: Double?,//装机容量。
		val company: Company?,//公司信息。
		val createTime: String?,//创建时间。
		val fullName: String?,//全名。
		val gridStatus: Int?,//并网状态。
		val name: String?,//电站名字。
		val number: String?,//编号。
		val principalName: String?,//维护负责人。
		val principalTel: String?,//负责人电话。
		val runStatus: Int?,//运行状态(1:运行中;2:停运;3:异常)。
		val stationId: Long?,//电站id。
		val stationType: String?,//电站类型。
		val stationTypeName: String?,//电站类型名称。
		val voltageVal: Long?,//电站电压等级。
		var benefit: Benefit?,//效益。
		val weather: Weather?,//气象。
		val gplot: Gplot?,//设备图形信息。
		val inputs: List<Input>?,//输入串数据。
		val powers: List<Power>?//电能数据。
) {
	/**
	 * Arguments are positional: fullName fills the ninth slot and name the eleventh, while every
	 * other field stays null.
	 */
	constructor( name: String?, fullName: String?): this(null, null, null, null, null, null, null, null, fullName, null, name, null, null, null, null, null, null, null, null, null, null, null, null, null)

	/**
	 * 运行状态名称
	 */
	fun getRunStatusName(): String {
		// A null status is treated as 1, so it reads as running, as does any code other than 2 or
		// 3.
		val i = runStatus ?: 1
		return when (i) {
			2 -> {
				"停运"
			}
			3 -> {
				"异常"
			}
			else -> {
				"运行中"
			}
		}
	}

	/**
	 * 运行状态颜色
	 */
	fun getRunStatusColor(): String {
		val i = runStatus ?: 1
		return when (i) {
			2 -> {
				"#999999"
			}
			3 -> {
				"#F63529"
			}
			else -> {
				"#23D023"
			}
		}
	}

	val  PCA:String
	get(){
		// Null or blank parts become empty strings with no separator, so a province and area with
		// no city join directly.
		return  (if(StringUtils.isBlank(provinceName))"" else provinceName)+
				(if(StringUtils.isBlank(cityName))"" else cityName)+
				(if(StringUtils.isBlank(areaName))"" else areaName)
	}

	val  PCAS:String
	get(){
		return  (if(StringUtils.isBlank(provinceName))"" else provinceName)+
				(if(StringUtils.isBlank(cityName))"" else cityName)+
				(if(StringUtils.isBlank(areaName))"" else areaName)+
				(if(StringUtils.isBlank(street))"" else street)
	}
}
