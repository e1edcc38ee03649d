/*
 * Flattens a flow button to an Android Parcel and rebuilds it from one. Nullable values carry an
 * int flag first, and the list is followed by its size. createFromParcel reads fields in exactly
 * the order writeToParcel writes them, so both must change together.
 */
package com.lanreno.core.bean.project

import android.os.Parcel
import android.os.Parcelable

data class ProjectFlowBtn(
    val btnName: String?,// 按钮名称
    val btnType: String?,// 按钮类型
    val flowFormPropertyDtos: List<TemplateForm>?,// 弹框表单属性数据列表
    val flowTemplateNodeBtnId: Long?// 模板按钮id
) : Parcelable
{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProjectFlowBtn> = Creator()
    }
    class Creator : Parcelable.Creator<ProjectFlowBtn> {
        override fun createFromParcel(parcel: Parcel) = ProjectFlowBtn(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                MutableList(size) {
                    TemplateForm.CREATOR.createFromParcel(parcel)
                }
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                parcel.readLong()
            } else {
                null
            }
        )
        override fun newArray(size: Int): Array<ProjectFlowBtn?> {
            return arrayOfNulls<ProjectFlowBtn?>(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.btnName)
        parcel.writeString(this.btnType)
        if (flowFormPropertyDtos != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.flowFormPropertyDtos.size)
            flowFormPropertyDtos.forEach {
                // Elements are read back through TemplateForm.CREATOR.
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (this.flowTemplateNodeBtnId != null) {
            parcel.writeInt(1)
            parcel.writeLong(this.flowTemplateNodeBtnId)
        } else {
            parcel.writeInt(0)
        }
    }
}
