/*
 * Holds one banner entry, gives its logo as the image path required by BannerImageInterface, and
 * lets the entry travel in an Android Parcel. writeToParcel writes the eleven constructor values
 * in declaration order, and CREATOR.createFromParcel reads them back in that same order. Adding,
 * removing or reordering a field therefore means changing both methods together. Two short
 * constructors build entries that carry only a logo, or a logo and a title.
 */
package com.lanreno.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.lanreno.banner.bean.BannerImageInterface

data class BannerVo(
        /**
         * 活动状态（0：进行中，-1：待开始，1：已结束）
         */
        val timeStatus: Int?,
        /**
         * banner图
         */
        val bannerLogo: String?,
        /**
         * banner标题
         */
        val bannerTitle: String?,
        /**
         * 点击类型
         * 0：无跳转
         * 1：跳详情
         * 2：第三方链接
         * 3：专题页活动
         */
        val clickType: Int?,
        /**
         * 跳转链接
         */
        val redirectUrl: String?,
        /**
         * 商品id
         */
        val bizId: String?,
        /**
         * 专题id
         */
        val gotoId: String?,
        /**
         * 活动sitecode
         */
        val siteCode: String?,
        /**
         * banner颜色
         */
        val bannerBgcolor: String?,
        /**
         * banner渐变方向
         */
        val bgcolorAngle: Int?,

        /**
         * 登录状态（0：未登陆，1：已登陆）
         */
        val loginStatus: Int?) : BannerImageInterface, Parcelable {

    /**
     * Logo-only entry: timeStatus and loginStatus become 0 and every other value null, so
     * BannerVo("a.png") has a null clickType.
     */
    constructor(bannerLogo: String?) : this(0, bannerLogo, null, null, null, null, null, null, null, null, 0)

    constructor(bannerLogo: String?, bannerTitle: String?) : this(0, bannerLogo, bannerTitle, null, null, null, null, null, null, null, 0)

    /**
     * Returns bannerLogo as is, including null when the entry has no logo.
     */
    override fun getImagePath(): String? {
        return bannerLogo
    }

    /**
     * Each nullable Int is written as a presence flag followed by its value: clickType = 2 writes
     * 1 then 2, while a null clickType writes a single 0 and nothing more.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit {
        if (timeStatus == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(timeStatus)
        }
        parcel.writeString(bannerLogo)
        parcel.writeString(bannerTitle)
        if (clickType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(clickType)
        }
        parcel.writeString(redirectUrl)
        parcel.writeString(bizId)
        parcel.writeString(gotoId)
        parcel.writeString(siteCode)
        parcel.writeString(bannerBgcolor)
        if (bgcolorAngle == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(bgcolorAngle)
        }
        if (loginStatus == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(loginStatus)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerVo> {
        override fun createFromParcel(parcel: Parcel): BannerVo {
            // Kotlin evaluates these arguments left to right, so each flag is read just before its
            // value, mirroring writeToParcel; a 0 flag yields null without reading further.
            return BannerVo(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<BannerVo?> {
            return arrayOfNulls(size)
        }

    }
}
