/*
 * Holds one project record whose fields are all nullable, and lets Android pass it between
 * components through a Parcel. writeToParcel writes the fields in a fixed sequence and
 * createFromParcel reads them back in that same sequence. The two methods must change together:
 * adding, removing or reordering a field in only one of them shifts every later read. Nullable
 * numbers are framed by an int flag (1 followed by the value, or 0 alone). Strings go through
 * writeString and readString, which carry null themselves.
 */
package com.lanreno.core.bean.project

import android.os.Parcel
import android.os.Parcelable

data class Project(
    val intentionStatus: Int?,
    val intentionStatusName: String?,
    val acreage: String?,
    val address: String?,
    val addressDetails: String?,
    val contactName: String?,
    val contactPhone: String?,
    val contractAmount: String?,
    val contractNumber: String?,
    val createTime: String?,
    val design: String?,
    val currentNodeName: String?,
    val currentNodeDetails: String?,
    val currentOperationalRoles: String?,
    val currentOperationalUser: String?,
    val flowId: Long?,
    val intentionId: Long?,
    val productDetails: String?,
    val projectCode: String?,
    val projectId: Long?,
    val projectName: String?,
    val projectStatus: Int?,
    val projectStatusName: String?,
    val remark: String?,
    val updateTime: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, an intentionStatus of 5 writes 1 then 5, while null writes only 0, so the
        // reader takes the 0 as "absent" and reads no value.
        intentionStatus?.let {
            parcel.writeInt(1)
            parcel.writeInt(intentionStatus)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(intentionStatusName)
        parcel.writeString(acreage)
        parcel.writeString(address)
        parcel.writeString(addressDetails)
        parcel.writeString(contactName)
        parcel.writeString(contactPhone)
        parcel.writeString(contractAmount)
        parcel.writeString(contractNumber)
        parcel.writeString(createTime)
        parcel.writeString(design)
        parcel.writeString(currentNodeName)
        parcel.writeString(currentNodeDetails)
        parcel.writeString(currentOperationalRoles)
        parcel.writeString(currentOperationalUser)
        // flowId and intentionId are Longs, so the value after the flag goes through writeLong and
        // is read back with readLong; using an int width on only one side would misalign every
        // field after it.
        flowId?.let {
            parcel.writeInt(1)
            parcel.writeLong(flowId)
        } ?: run {
            parcel.writeInt(0)
        }
        intentionId?.let {
            parcel.writeInt(1)
            parcel.writeLong(intentionId)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(productDetails)
        parcel.writeString(projectCode)
        // projectId sits between projectCode and projectName in the stream, matching its position
        // in the constructor.
        projectId?.let {
            parcel.writeInt(1)
            parcel.writeLong(projectId)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(projectName)
        projectStatus?.let {
            parcel.writeInt(1)
            parcel.writeInt(projectStatus)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(projectStatusName)
        parcel.writeString(remark)
        parcel.writeString(updateTime)
    }

    /**
     * Returns 0 because writeToParcel writes only ints, longs and strings, with no file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable looks up a static field named CREATOR to rebuild instances, so the companion
     * object must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<Project> {
        override fun createFromParcel(parcel: Parcel): Project {
            // Arguments are positional in constructor order, and each read consumes the next value
            // that writeToParcel produced.
            return Project(
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readLong()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readLong()
                } else {
                    null
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readLong()
                } else {
                    null
                },
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Supplies an empty array of the requested size, which the Parcel machinery fills when it
         * unpacks arrays of Project.
         */
        override fun newArray(size: Int): Array<Project?> {
            return arrayOfNulls(size)
        }
    }
}
