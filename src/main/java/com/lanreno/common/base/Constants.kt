/*
 * Holds shared string keys, numeric codes and a few mutable process-wide flags. The keys and codes
 * are compile-time constants, while colors and the three flags are ordinary properties on a
 * singleton object. A change to one of the flags is therefore seen by every reader in the process.
 */
package com.lanreno.common.base

object Constants {
    const val DELAYED_LOAD_TIME = "delayedLoadTime" //延迟天数
    const val SURE_AGREE_KEY = "sureAgree" //用户是否同意
    const val ACTION_IS_FIRST_USE = "isFirstUse" //是否第一次使用应用
    const val ACTION_IS_FIRST_USE_2 = "isFirstUse2" //是否第一次使用应用
    const val EXTRA_URL = "url"
    /**
     * Four color strings in #RRGGBB form; the array itself is mutable, so any caller can reassign
     * its entries.
     */
    val colors: Array<String> =  arrayOf("#FD0808", "#F2746C", "#FCC57E", "#333333")

    /**
     * @fun 是否正在下载APP
     */
    var isDownloadingApk: Boolean =false

    /**
     * @fun 是否显示下载APP弹窗
     */
    var isShowUpdateDialog: Boolean =false

    /**
     * @fun 是否审核版本
     */
    var isAudit: Boolean = false

    enum class ActivityAnimType {
        DEFAULT, DIALOG, LOGIN
    }

    /**
     * Each action is identified only by its string value, so the five values must stay distinct.
     */
    object WebViewAction {
        //分享
        const val WEBVIEW_SUBTITLE_SHARE = "share"

        //分享截屏
        const val WEBVIEW_SUBTITLE_SHARE_PIC = "sharePic"

        //弹出更多
        const val WEBVIEW_SUBTITLE_MORE = "more"

        //内嵌应用
        const val WEBVIEW_SUBTITLE_NEW_HTML = "html"

        //回调
        const val WEBVIEW_SUBTITLE_CLICK = "click"
    }

    object Page {
        const val PAGE_ROWS = 20
    }

    object ErrorCode {
        const val SUCCESS_CODE_LOGIN = 200 //登录成功
        const val ERROR_CODE_LOGIN = -1 //登录过期
    }


    object LoginType {
        /**
         * The login codes are all distinct, so a single int is enough to tell the login types
         * apart.
         */
        const val LOGIN_CUSTOMER = 10 //用户账号登录

        const val LOGIN_WECHAT = 20 //微信登录

        const val LOGIN_QQ = 22 //QQ登录

        const val LOGIN_ALIPAY = 30 //支付宝登录

        const val LOGIN_WEIBO = 31 //微博登录
    }

    object PayType {
        //支付宝
        const val PAY_TYPE_ALIPAY = 10

        //微信
        const val PAY_TYPE_WECHAT = 20

        //积分
        const val PAY_TYPE_INTEGRAL_PAY = 5

        //福币
        const val PAY_TYPE_FU_PAY = 6
    }

    object PayPasswordParamKey {
        const val PASSWORD = "password"
        const val BANK_ID = "bankId"
        const val PRICE = "price"
        const val ORDER_INFO_ID = "orderInfoId"
        /**
         * ORDER_APY_TYPE and PAY_TYPE are separate keys, "orderPayType" and "payType", so one
         * parameter map can carry both.
         */
        const val ORDER_APY_TYPE = "orderPayType"
        const val PAY_TYPE = "payType"
        const val CANCEL_STATUS = "cancelStatus"
    }

    object JMessage {
        const val targetId = "targetId"
        const val targetAppKey = "targetAppKey"
        const val CONV_TITLE = "conv_title"
        const val jMessageType = "jMessageType"
        const val DRAFT = "draft"
        const val GROUP_ID = "groupId"
    }

}
