/*
 * Describes an app update package and carries it through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel handle the eleven values in one fixed order. forcedUpdate and update
 * are encoded as a presence flag plus a value, so both methods must change in step.
 */
package com.lanreno.common.bean

import android.os.Parcel
import android.os.Parcelable

data class UpdateApk(
        val apkMemory: String,
        val apkPath: String,
        val clientId: String,
        val deviceOs: String,
        val forcedUpdate: Int?,
        val forcedVersion: String?,
        val intro: String,
        val name: String,
        val update: Int?,
        val updateTime: String,
        val version: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit {
        parcel.writeString(apkMemory)
        parcel.writeString(apkPath)
        parcel.writeString(clientId)
        parcel.writeString(deviceOs)
        // A null forcedUpdate writes only 0; a value such as 1 writes 1 then 1, which
        // createFromParcel reads back as flag and value.
        if (forcedUpdate == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(forcedUpdate)
        }
        parcel.writeString(forcedVersion)
        parcel.writeString(intro)
        parcel.writeString(name)
        if (update == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(update)
        }
        parcel.writeString(updateTime)
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateApk> {
        override fun createFromParcel(parcel: Parcel): UpdateApk {
            return UpdateApk(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UpdateApk?> {
            return arrayOfNulls(size)
        }

    }
}
