/*
 * Prepares web content for display in the app. getUrl adds app name and version query parameters
 * to a page address. isDocFile picks out document links by file extension. The getHtmlData
 * overloads rewrite HTML with Jsoup so images and body fit the screen width. Blank input gives ""
 * or false throughout.
 */
package com.lanreno.common.utils

import com.lanreno.common.base.BaseApplication
import org.jsoup.Jsoup

object H5UrlUtils {
    /**
     * 在H5url后面加上App信息
     *
     * @param url
     * @return
     */
    fun getUrl(url: String):String {
        if (StringUtils.isBlank(url))
            return ""
        // The separator depends on whether a query already exists: "a.html" becomes
        // "a.html?app=photoelectric&version=" plus the current version name, while "a.html?x=1"
        // gets "&app=..." appended. The result is logged before it is returned.
        return (url + if (url.contains("?")) "&app=photoelectric&version=" + BaseApplication.instance.currentVersionName else "?app=photoelectric&version=" + BaseApplication.instance.currentVersionName).apply { Logger.i("result", "加载H5路径：" + this) }
    }
    

    /**
     * 是否是 后缀是pdf或者xls或者ppt或者doc的文件
     *
     * @param url
     * @return
     */
    fun isDocFile(url: String?): Boolean {
        if(StringUtils.isBlank(url)){
            return false
        }

        // Only the part before the first "?" is checked, so query text does not affect the result.
        // The suffix test is case-sensitive except for pdf, so "f.DOCX" gives false.
        val filePath=url!!.split("\\?".toRegex())[0]

        return (filePath.endsWith("pdf") || filePath.endsWith("PDF")
                || filePath.endsWith("xls") || filePath.endsWith("xlsx")
                || filePath.endsWith("ppt") || filePath.endsWith("pptx")
                || filePath.endsWith("doc") || filePath.endsWith("docx"))
    }

    /**
     * 给html Body加上img 100% 100% 的样式
     *
     * @param htmlText
     * @return
     */
    fun getHtmlData(htmlText: String?): String {
        return if (StringUtils.isBlank(htmlText)) "" else getHtmlData(htmlText, true)
    }

    /**
     * 如果 hasStyle 为true：给html Body加上img 100% 100% 的样式; 如果 hasStyle 为 false：给html Body加上style
     *
     * @param htmlText
     * @return
     */
    fun getHtmlData(htmlText: String?, hasStyle: Boolean): String {
        return if (StringUtils.isBlank(htmlText)) "" else getNewContent(htmlText, hasStyle)
    }
    
    fun getNewContent(htmlText: String?, hasStyle: Boolean): String {
        val doc = Jsoup.parse(htmlText)

        if (hasStyle) {
            // Jsoup always builds a head element when parsing, so index 0 exists; html() replaces
            // whatever the head held with the viewport meta and style rules.
            val head = doc.getElementsByTag("head").get(0)
            head.html(
                    "<meta name='viewport' content='width=device-width, initial-scale=1.0, user-scalable=no'>" +
                            "<style>" +
                            "body{width: 100%; border:0px; margin:0px; padding:0px;}" +
                            "img{width: 100%; height:auto; border:0px; margin:0px; padding:0px;}" +
                            "</style>")
        }

        // Runs whether or not hasStyle is set, so every img gets width 100% and height auto as
        // attributes.
        for (img in doc.getElementsByTag("img")) {
            img.attr("width", "100%")
            img.attr("height", "auto")
        }
        // Returns the whole document, including the html, head and body wrappers that parsing adds
        // around a fragment.
        return doc.toString()
    }
}
