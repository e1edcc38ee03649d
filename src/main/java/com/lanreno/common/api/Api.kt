package com.lanreno.common.api

import android.os.Environment

import java.io.File

/**
 *公共Api
 */
object Api {

    /**发送短信*/
    const val SEND_SMS_API = "common/sms/code"

    /**获取地址：省份*/
    const val GET_DLR_PROVINCE_LIST_API = "api/user/common/district/provinces"

    /**获取地址：城市*/
    const val GET_DLR_CITY_LIST_API = "api/user/common/district/citys"

    /**获取地址：城区县*/
    const val GET_DLR_AREA_LIST_API = "api/user/common/district/areas"

    /**获取地址：所有市区县*/
    const val GET_DLR_ALL_ADDRESS_LIST_API = "api/user/common/district/district/0/0"

    /**获取七牛token*/
    const val GET_QINIU_TOKEN_NEW_API = "https://openapi.vendor.example/api-app/common/qiniuToken"

    /**创建支付订单*/
    const val CREATE_PAY_ORDER_INFO_API = "api/user/order/create/pay"

    /**获取Banner图*/
    const val GET_BANNER_IMG_PATH_API = "https://openapi.vendor.example/api-app/common/banners"

    /**获取整个系统配置信息(系统协议等)*/
    const val GET_COMMON_CONFIG_API = "api-app/common/config/{configType}"

    /**版本信息*/
    const val GET_VERSION_INFO_NEW_API = "common/app/version"

    //***************************************保存文件地址***************************************

    object FilePath {
        /**主文件*/
        val dirName = "${Environment.getExternalStorageDirectory().absolutePath}${File.separator}photoelectric${File.separator}"

        /** 崩溃日志文件**/
        val CRASH_FILE = "${dirName}crash"

        /** 极光聊天图片缓存文件**/
        val JMESSAGE_CHAT_PIC = "${dirName}jmchat/"

    }

    //***************************************H5界面地址***************************************

    object HtmlRest {

        /**用户协议*/
        val USER_AGREEMENT_URL = "http://h5.glass.vendor.example/gxdh/agreement"

        /**用户协议审核弹框*/
        val USER_AGREEMENT_AUDIT_URL = "http://h5.glass.vendor.example/gxdh/agreement-audit"

        /**隐私政策*/
        val RULE_URL = "http://h5.glass.vendor.example/gxdh/privacy"

        /**关于我们*/
        val ABOUT_US_URL = "http://h5.glass.vendor.example/gxdh/about"
    }
}
