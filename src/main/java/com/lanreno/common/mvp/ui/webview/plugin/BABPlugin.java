/*
 * Holds the handlers that the JS bridge calls by name, each taking the activity, the web view, the
 * callback ids and the raw JSON from the page. pushUrl opens the common web route with the given
 * url, and pushRouter opens any route with the other JSON fields copied into a Bundle. Empty
 * params make a handler do nothing. Parse or launch errors are printed and their message is shown
 * as a toast.
 */
package com.lanreno.common.mvp.ui.webview.plugin;

import android.os.Bundle;
import android.text.TextUtils;

import com.lanreno.common.base.BaseActivity;
import com.lanreno.common.base.tool.Launcher;
import com.lanreno.common.mvp.ui.webview.ResponseIdBean;
import com.lanreno.common.utils.ToastUtils;
import com.lanreno.x5webview.X5WebView;

import java.util.Iterator;

import org.json.JSONObject;

public class BABPlugin {


    /**
     * The bridge creates one instance per call through this no-argument constructor.
     */
    public BABPlugin() {
    }

    public void pushUrl(BaseActivity activity, final X5WebView webView, ResponseIdBean responseIdBean, final String params) {
        try {
            if (TextUtils.isEmpty(params)) {
                return;
            } else {
                JSONObject paramsObject = new JSONObject(params);
                // A missing url key yields an empty string, which is still passed to the launched
                // page.
                String url = paramsObject.optString("url");
                Launcher.Companion.with(activity, "/common/activity/web").withString("url", url).launch();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.INSTANCE.show(e.getMessage());
        }

    }

    public void pushRouter(BaseActivity activity, final X5WebView webView, ResponseIdBean responseIdBean, final String params) {
        try {
            if (TextUtils.isEmpty(params)) {
                return;
            } else {
                JSONObject paramsObject = new JSONObject(params);
                String router = paramsObject.optString("router");
                Bundle bundle =new Bundle();
                // Every key is copied, including router itself and the companion keys ending in
                // Type, which have no Type entry of their own and so go in as strings.
                Iterator<String> iterator = paramsObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // The clazz key is skipped and never reaches the bundle.
                    if("clazz".equals(key)){

                    }else {
                        // A key whose name plus Type is also present is stored with that type,
                        // e.g. {"router":"/a","id":"5","idType":"i"} puts id as int 5, plus router
                        // and idType as strings.
                        if(paramsObject.has(key+"Type")){
                            String type =paramsObject.optString(key+"Type");
                            // Type letters compare case-insensitively; a type value other than i,
                            // l or d leaves the key out of the bundle.
                            if("i".equals(type.toLowerCase())){
                                bundle.putInt(key,paramsObject.optInt(key));
                            }else if("l".equals(type.toLowerCase())){
                                bundle.putLong(key,paramsObject.optLong(key));
                            }else if("d".equals(type.toLowerCase())){
                                bundle.putDouble(key,paramsObject.optDouble(key));
                            }
                        }else {
                            bundle.putString(key,paramsObject.optString(key));
                        }
                    }
                }
                Launcher.Companion.with(activity, router).withBundle(bundle ).launch();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.INSTANCE.show(e.getMessage());
        }

    }

    public void pushNative(BaseActivity activity, final X5WebView webView, ResponseIdBean responseIdBean, final String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                JSONObject json = new JSONObject(params);
                // Falls back to -1 when type is absent or not a number.
                int type = json.optInt("type", -1);

            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.INSTANCE.show(e.getMessage());
        }
    }

}
