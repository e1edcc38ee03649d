/*
 * Holds a worker's profile fields, derives display strings from them, and carries instances across
 * Android Parcels. nickName and phone2 both pick account, or phone when account is blank, and mask
 * the middle digits when that value passes MatcherUtils.matchTel; nickName tries name first.
 * writeToParcel and Creator.createFromParcel must handle the fourteen fields in the same order,
 * each nullable number preceded by an int flag.
 */
package com.lanreno.core.bean

import android.os.Parcel
import android.os.Parcelable
import com.lanreno.common.utils.MatcherUtils
import com.lanreno.common.utils.StringUtils

@Suppress("unused", "SpellCheckingInspection")
data class UserWorkerInfo(
    val account: String?,
    val companyId: Long?,
    val email: String?,
    val emailStatus: Int?,
    val head: String?,
    val name: String?,
    val number: String?,
    val parentId: Long?,
    val phone: String?,
    val phoneStatus: Int?,
    val sex: Int?,
    val status: Int?,
    val workerId: String?,
    val workerInfoId: Long?
) : Parcelable {

    /**
     * Falls through three cases: a non-blank name is returned as is, then the masked
     * account-or-phone value, and "" when all of these are blank. Example: blank name and account
     * with phone "13812345678" gives "138 **** 5678" if matchTel accepts it.
     */
    val nickName: String
        get() {
            return when {
                !StringUtils.isBlank(name) -> {
                    name!!
                }
                !StringUtils.isBlank(if (StringUtils.isBlank(account)) phone else account) -> {
                    val temp = if (StringUtils.isBlank(account)) phone else account
                    // Masks the middle four digits of a phone number
                    if (MatcherUtils.matchTel(temp!!)) {
                        // The pattern is unanchored, so every run of eleven digits is masked,
                        // keeping its first three and last four digits.
                        temp.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1 **** $2")
                    } else {
                        temp
                    }
                }
                else -> ""
            }
        }

    /**
     * Same account-or-phone choice and masking as nickName, but name is never consulted.
     */
    val phone2: String
        get() {
            return when {
                StringUtils.isBlank(if (StringUtils.isBlank(account)) phone else account) -> {
                    ""
                }
                else -> {
                    val temp = if (StringUtils.isBlank(account)) phone else account
                    // Masks the middle four digits of a phone number
                    if (MatcherUtils.matchTel(temp!!)) {
                        temp.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1 **** $2")
                    } else {
                        temp
                    }
                }
            }
        }


    /**
     * Kotlin evaluates arguments left to right, so the reads happen in constructor order and must
     * match writeToParcel's write order. A flag of 0 yields null without reading a value; any
     * reordering misaligns every later read.
     */
    class Creator : Parcelable.Creator<UserWorkerInfo> {
        override fun createFromParcel(source: Parcel): UserWorkerInfo {
            return UserWorkerInfo(source.readString(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else source.readLong()
            )
        }

        override fun newArray(size: Int): Array<UserWorkerInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<UserWorkerInfo> = Creator()
    }

    override fun describeContents(): Int {
        // 0 declares no special contents such as file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(account)
            // A present number is written as flag 1 then the value, and a null as a lone 0, so the
            // reader can rebuild null; strings rely on writeString, which records null itself.
            if (companyId != null) {
                writeInt(1)
                writeLong(companyId)
            } else {
                writeInt(0)
            }
            writeString(email)
            if (emailStatus != null) {
                writeInt(1)
                writeInt(emailStatus)
            } else {
                writeInt(0)
            }
            writeString(head)
            writeString(name)
            writeString(number)
            if (parentId != null) {
                writeInt(1)
                writeLong(parentId)
            } else {
                writeInt(0)
            }
            writeString(phone)
            if (phoneStatus != null) {
                writeInt(1)
                writeInt(phoneStatus)
            } else {
                writeInt(0)
            }
            if (sex != null) {
                writeInt(1)
                writeInt(sex)
            } else {
                writeInt(0)
            }
            if (status != null) {
                writeInt(1)
                writeInt(status)
            } else {
                writeInt(0)
            }
            writeString(workerId)
            if (workerInfoId != null) {
                writeInt(1)
                writeLong(workerInfoId)
            } else {
                writeInt(0)
            }
        }
    }
}
