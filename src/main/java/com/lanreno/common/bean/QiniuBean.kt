/*
 * Mutable result record for an upload key and image path, with errorCode starting at 200 and
 * message at null until set.
 */
package com.lanreno.common.bean

class QiniuBean(var key: String, var imgPath: String) {

    var errorCode = 200

    var message: String? = null

    /**
     * Each _2 setter assigns one property and returns this same instance, so calls can be chained.
     */
    fun setImgPath_2(imgPath: String): QiniuBean {
        this.imgPath = imgPath
        return this
    }

    fun setKey_2(key: String): QiniuBean {
        this.key = key
        return this
    }

    fun setErrorCode_2(errorCode: Int): QiniuBean {
        this.errorCode = errorCode
        return this
    }

    fun setMessage_2(message: String?): QiniuBean {
        this.message = message
        return this
    }

    override fun toString(): String {
        return "QiniuBean{" +
                "key='" + key + '\''.toString() +
                ", imgPath='" + imgPath + '\''.toString() +
                ", errorCode=" + errorCode +
                ", message='" + message + '\''.toString() +
                '}'.toString()
    }


}
