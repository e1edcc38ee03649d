/*
 * Receives JSON calls from page script through jsBridgeNativeHandler, records the callback ids
 * they carry, and uses reflection to run the BABPlugin method named in handlerName. That method
 * gets the activity, the web view, the ids and the raw JSON. The target class and the latest ids
 * stay in fields, so a later onActivityResult passes the activity result to BABPlugin's
 * onActivityResult with those same ids. A failure at any step is printed and ends in an empty
 * string.
 */
package com.lanreno.common.mvp.ui.webview.plugin;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.lanreno.common.base.BaseActivity;
import com.lanreno.common.mvp.ui.webview.ResponseIdBean;
import com.lanreno.common.utils.Logger;
import com.lanreno.x5webview.X5WebView;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class BABJsBridge {
    /**
     * Static, so the dispatch target set through one bridge instance is seen by every instance; it
     * is assigned on each call to jsBridgeNativeHandler with non-empty input.
     */
    public static Class<?> clazz;
    private static final String TAG = "BABJsBridge";
    private BaseActivity mActivity;
    private X5WebView mWebView;
    /**
     * Replaced on every handler call, so onActivityResult hands on the ids from the latest call
     * only.
     */
    private ResponseIdBean mResponseIdBean;

    public BABJsBridge(BaseActivity activity, X5WebView webView) {
        this.mActivity = activity;
        this.mWebView = webView;
    }

    @SuppressWarnings("all")
    @JavascriptInterface
    public String jsBridgeNativeHandler(String originalParams) {
        try {
            Logger.INSTANCE.i(TAG, "js过来的参数：" + originalParams);

            if (!TextUtils.isEmpty(originalParams)) {
                // Absent id keys come back from optString as empty strings, so the bean always
                // holds four non-null ids.
                JSONObject jsonObject = new JSONObject(originalParams);
                //方法名
                String methodName = jsonObject.optString("handlerName");

                mResponseIdBean = new ResponseIdBean();
                String successId = jsonObject.optString("successId");
                mResponseIdBean.setSuccessId(successId);

                String cancelId = jsonObject.optString("cancelId");
                mResponseIdBean.setCancelId(cancelId);

                String errorId = jsonObject.optString("errorId");
                mResponseIdBean.setErrorId(errorId);

                String completeId = jsonObject.optString("completeId");
                mResponseIdBean.setCompleteId(completeId);

                clazz = BABPlugin.class;

                // A fresh plugin instance is made per call, so plugin methods keep no state on
                // their instance between calls.
                Object obj = clazz.newInstance();

                Class[] paramTypes = new Class[4];

                paramTypes[0] = BaseActivity.class;
                paramTypes[1] = X5WebView.class;
                paramTypes[2] = ResponseIdBean.class;
                paramTypes[3] = String.class;

                // The lookup needs an exact declared match on this name and these four parameter
                // types; an unknown handlerName raises NoSuchMethodException, and the catch below
                // turns it into an empty result.
                Method method = clazz.getDeclaredMethod(methodName, paramTypes);
                method.setAccessible(true);

                Object result = method.invoke(obj, mActivity, mWebView, mResponseIdBean, originalParams);

                // Plugin methods that return void give null here, so the page receives an empty
                // string.
                return result == null ? "" : (String) result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    @SuppressWarnings("all")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Relies on clazz having been set by an earlier jsBridgeNativeHandler call and on
            // mResponseIdBean holding that call's ids.
            Method method = clazz.getDeclaredMethod("onActivityResult", BaseActivity.class, X5WebView.class, ResponseIdBean.class,
                    int.class, int.class, Intent.class);
            method.invoke(clazz.newInstance(), mActivity, mWebView, mResponseIdBean, requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
