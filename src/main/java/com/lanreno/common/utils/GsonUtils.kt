/*
 * Converts between JSON text and objects through one shared Gson instance, and unpacks server
 * responses into HttpResult with its message, result, data and paging fields. json2Bean and
 * getHttpResultObject log and swallow parse errors. fromJson, toList and getHttpResult let errors
 * reach the caller. getHttpResultList calls getHttpResult and keeps only its data list.
 */
package com.lanreno.common.utils

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.lanreno.common.base.response.HttpResult
import com.lanreno.common.base.response.PageInfo
import org.json.JSONObject

/**
 * gson工具类
 *
 */
object GsonUtils {
    private val mGson = GsonBuilder().create()

    /**
     * json字符串转成对象
     *
     * @param json
     * @param clazz
     * @return
     */
    fun <T> json2Bean(json: String?, clazz: Class<T>?): T? {
        // Stays null if Gson throws, so a malformed string gives null instead of an exception, and
        // the printed stack trace is the only sign of the failure.
        var t: T? = null
        try {
            t = mGson.fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return t
    }

    /**
     * json 结果转成List<T>
     * @param json
     * @param clazz
     * @return
     */
    fun <T> toList(json: String?, clazz: Class<T>?): List<T> {
        val list = ArrayList<T>()
        // The whole text must be a JSON array, or asJsonArray throws and nothing here catches it;
        // each element is then mapped to clazz on its own, so "[{..},{..}]" gives a two-item list
        // in the same order.
        val arry = JsonParser().parse(json).asJsonArray
        for (jsonElement in arry) {
            list.add(mGson.fromJson(jsonElement, clazz))
        }
        return list
    }

    /**
     * 使用gson做解析
     *
     * @param json
     * @param c
     * @return
     */
    fun <T> fromJson(json: String?, c: Class<T>?): T {
        return mGson.fromJson(json, c)
    }

    /**
     * 将对象转成json串
     *
     * @param src
     * @return
     */
    fun toJson(src: Any?): String {
        return mGson.toJson(src)
    }

    /**
     * 将一个对象转换成另一个对象
     *
     * @param from
     * @param c
     * @return
     */
    fun <T> parseObject(from: Any?, c: Class<T>?): T {
        // Round-trips through a JSON string, so fields carry over by their JSON names; for
        // example, an object that serializes to {"id":1} fills the id field of c.
        return fromJson(toJson(from), c)
    }

    /**
     * 从HttpResult获取数据，数据内容为 "{"message":"","data":{}"
     * @param json 接口返回的数据
     * @param cls 类型
     * @param T 泛型
     * @return
     */
    fun <T> getHttpResultObject(json: String?, cls: Class<T>?):HttpResult<T>? {
        // Blank input returns null before any parsing. Any other input returns an HttpResult, even
        // when parsing fails part way, holding whatever fields were set before the failure.
        if(StringUtils.isBlank(json))
            return null
        val httpResult=HttpResult<T>()
        try {
            val jsonObject=JSONObject(json)
            // optString and optInt fall back to "" and 0 when a key is missing, so absent fields
            // never throw here.
            httpResult.message= jsonObject.optString("message")
            httpResult.result=jsonObject.optInt("result")
            val dataObject=jsonObject.optJSONObject("data")
            // Only an object under "data" is decoded; an array or a missing key leaves data unset.
            if (dataObject!=null){
                val data=GsonUtils.fromJson(dataObject.toString(),cls)
                httpResult.data=data
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return httpResult
    }

    /**
     * 从HttpResult获取列表数据，数据内容为 "{"message":"","data":[]"
     * @param json
     * @param cls
     * @param T
     * @return
     */
    fun <T> getHttpResultList(json: String?,cls: Class<T>?): List<T>? {
        if(StringUtils.isBlank(json))
            return null
        // The !! cannot fail, since getHttpResult returns null only for blank input, which the
        // check above already excluded; exceptions rethrown by getHttpResult still reach the
        // caller.
        val httpResult = getHttpResult(json, cls)!!
        return httpResult.data
    }

    /**
     * 从HttpResult获取数据，数据内容为 "{"message":"","total":"21","data":[],"page":{"current":"1","limit":"20"}}"
     * @param json 接口返回的数据
     * @param cls 类型
     * @param T 泛型
     * @return
     */
    fun <T> getHttpResult(json: String?,cls: Class<T>?): HttpResult<List<T>>? {
        if(StringUtils.isBlank(json))
            return null

        val data: MutableList<T> = ArrayList()

        val httpResult = HttpResult<List<T>>()

        try {
            val gson = GsonBuilder().create()
            // Two response shapes are handled: "data" may be an object holding a "list" array plus
            // paging fields, or it may be a plain array.
            val jsonObject = JSONObject(json!!)

            httpResult.message=jsonObject.optString("message")
            httpResult.total=jsonObject.optInt("total")
            httpResult.result=jsonObject.optInt("result")
            // A top-level "page" object is read first, but if "data" is an object the page is set
            // again from it below.
            val pageObject=jsonObject.optJSONObject("page")
            if(pageObject!=null){
                val pageInfo:PageInfo = gson.fromJson(pageObject.toString(), PageInfo::class.java)
                httpResult.page=pageInfo
            }

            val dataObject=jsonObject.optJSONObject("data")
            if(dataObject!=null){
                // For example, {"data":{"list":[{"id":1},{"id":2}],"current":"1"}} adds two items
                // of cls. An entry that is not a JSON object makes optJSONObject return null and
                // toString throw, which reaches the catch.
                val listArray = dataObject.optJSONArray("list")
                if(listArray!=null&&listArray.length()>0){
                    for (i in 0 until listArray.length()) {
                        data.add(gson.fromJson(listArray.optJSONObject(i).toString(), cls))
                    }
                }

                //多加一句去掉list，这样data对象就不是data.list，而是data，可以直接用来解析成另一个json
                dataObject.remove("list")
                // With "list" removed, the remaining fields of data, such as current or limit, are
                // read as PageInfo and replace any page taken from the top level.
                val pageInfo:PageInfo? = GsonUtils.fromJson(dataObject.toString(), PageInfo::class.java)
                httpResult.page=pageInfo
            }else{
                // This branch handles "data" given directly as an array; a missing or empty array
                // leaves the list empty.
                val listArray = jsonObject.optJSONArray("data")
                if(listArray!=null&&listArray.length()>0){
                    for (i in 0 until listArray.length()) {
                        data.add(gson.fromJson(listArray.optJSONObject(i).toString(), cls))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrown, so a list cut short by a bad entry never passes as a complete result.
            throw e
        }

        // Assigned once parsing succeeds, so an empty "data" gives an empty list.
        httpResult.data=data

        return httpResult
    }

}
