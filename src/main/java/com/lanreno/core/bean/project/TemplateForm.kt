/*
 * Describes one form element of a flow template node, with its ids, name, key, type, required
 * status, order, value and image list, and makes it passable between Android components.
 * writeToParcel and Creator.createFromParcel form a matched pair: every nullable number travels as
 * a 1/0 presence flag followed by its value, and both methods must keep the same field order. The
 * short constructor builds an entry from only a name, a type and a required status.
 * getFormElementNameSub shortens the name for display.
 */
package com.lanreno.core.bean.project

import android.os.Parcel
import android.os.Parcelable
import com.lanreno.common.utils.StringUtils

data class TemplateForm(
    val flowTemplateNodeFormId: kotlin.Long?,
    val flowTemplateNodeBtnId: kotlin.Long?,
    val flowTemplateNodeId: kotlin.Long?,
    val formElementValue: kotlin.String?,
    val formElementName: kotlin.String?,
    val formElementKey: kotlin.String?,
    val formElementType: kotlin.Int?,
    val requiredStatus: Int?,
    val formElementSeq: kotlin.Int?,
    var imgs: MutableList<String>?,
) : Parcelable {

    /**
     * Every other field, imgs included, is set to null.
     */
    constructor(
        formElementName: kotlin.String?,
        formElementType: kotlin.Int?,
        requiredStatus: kotlin.Int?,
    ) : this(
        null,
        null,
        null,
        null,
        formElementName,
        null,
        formElementType,
        requiredStatus,
        null,
        null,
    )


    /**
     * When StringUtils.isBlank reports the name blank, the result is "". Longer names are cut: a
     * ten-character name becomes its first 7 characters plus "...", while a name of exactly 7
     * characters is returned whole.
     */
    fun getFormElementNameSub(): String {
        if (StringUtils.isBlank(formElementName)) {
            return ""
        }
        if (formElementName!!.length > 7) {
            return formElementName!!.substring(0, 7) + "..."
        }
        return formElementName!!
    }

    /**
     * Returns 0 because no fields hold file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding, removing or reordering a write here without the same change in createFromParcel
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (flowTemplateNodeFormId != null) {
            parcel.writeInt(1)
            parcel.writeLong(this.flowTemplateNodeFormId!!)
        } else {
            parcel.writeInt(0)
        }
        if (flowTemplateNodeBtnId != null) {
            parcel.writeInt(1)
            parcel.writeLong(this.flowTemplateNodeBtnId!!)
        } else {
            parcel.writeInt(0)
        }
        if (flowTemplateNodeId != null) {
            parcel.writeInt(1)
            parcel.writeLong(this.flowTemplateNodeId!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.formElementValue)
        parcel.writeString(this.formElementName)
        parcel.writeString(this.formElementKey)
        if (formElementType != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.formElementType!!)
        } else {
            parcel.writeInt(0)
        }
        if (requiredStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.requiredStatus!!)
        } else {
            parcel.writeInt(0)
        }
        if (formElementSeq != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.formElementSeq!!)
        } else {
            parcel.writeInt(0)
        }
        // A null list is written so that createStringArrayList reads it back as null.
        parcel.writeStringList(imgs)
    }

    class Creator : Parcelable.Creator<TemplateForm> {
        /**
         * A nonzero flag means a value follows; a zero flag yields null without reading more.
         */
        override fun createFromParcel(parcel: Parcel): TemplateForm {
            return TemplateForm(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.createStringArrayList(),
            )
        }

        override fun newArray(size: Int): Array<TemplateForm?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateForm> = Creator()
    }
}
