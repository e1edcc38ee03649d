/*
 * Routes URL loads for a com.tencent.smtt WebView. App schemes, phone, SMS, mail, APK and some
 * payment links go to Android activities. http(s) loads are reissued with a Referer header built
 * from the last page loaded. The referer field carries that state from one
 * shouldOverrideUrlLoading call to the next, recording each http URL except WeChat Pay ones. Page
 * start and finish switch network image blocking on and off, SSL errors cancel the load, and an
 * optional listener lets the owner close itself after a cashier link is sent out.
 */
package com.lanreno.common.mvp.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import com.lanreno.common.utils.Logger;
import com.lanreno.common.utils.StringUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class MyWebViewClient extends WebViewClient {

    /**
     * Used to start every external Intent. Only the view branch adds FLAG_ACTIVITY_NEW_TASK.
     */
    private Context mContext = null;
    private OnStartBrowserAndFinishThis mOnStartBrowserAndFinishThis = null;
    /**
     * The last http(s) URL loaded that was not a WeChat Pay URL. Its scheme and host become the
     * Referer for the next http load.
     */
    private String referer = null;

    public MyWebViewClient(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            Logger.INSTANCE.i("MyWebViewClient", "Webview Url : " + url);
            if (url.startsWith("intent") || url.startsWith("alipay") || url.startsWith("weixin") || url.startsWith("wtloginmqq") || url.startsWith("openapp") || url.startsWith("ctrip") || url.startsWith("tencent")) {
                try {
                    // Parsed as an intent URI. The BROWSABLE category, together with the cleared
                    // component and selector, limits the launch to activities that accept links
                    // from a browser rather than to an explicit target. If no app can handle it,
                    // the exception is only printed.
                    Intent in = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    in.addCategory(Intent.CATEGORY_BROWSABLE);
                    in.setComponent(null);
                    in.setSelector(null);
                    mContext.startActivity(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse(url));
                mContext.startActivity(intent);
            } else if (url.startsWith("sms:") || url.startsWith("mailto:") || url.endsWith(".apk") || url.startsWith("upwrp") || (url.contains("mcashier") && view.getX5WebViewExtension() == null)) {
                try {
                    //遇到第三方支付跳转的服务做拦截
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mContext.startActivity(intent);
                    if (url.contains("mcashier") && mOnStartBrowserAndFinishThis != null) {
                        mOnStartBrowserAndFinishThis.onShouldFinish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.equals("about:blank") || url.startsWith("javascript:") || url.startsWith("http")) { //http&https
                // 这里需要处理一下referer
                if (url.startsWith("http")) {
                    String redirectHost = null;
                    String redirectScheme = null;
                    String result = "";
                    // The Referer starts from the previous page's scheme and host.
                    if (!StringUtils.INSTANCE.isBlank(referer)) {
                        String res[] = getSchemeAndHost(referer);
                        redirectScheme = res[0];
                        redirectHost = res[1];

                        result = "上一个页面，redirectHost = " + redirectHost + "，redirectScheme = " + redirectScheme;
                        Logger.INSTANCE.i("MyWebViewClient", result);
                    }

                    if (url.contains("wx.tenpay.com")) {     //微信支付的鉴权服务
                        Uri uri = Uri.parse(url);
                        String redirect_url = uri.getQueryParameter("redirect_url");
                        if (!StringUtils.INSTANCE.isBlank(redirect_url)) {
                            String newUrl = URLDecoder.decode(redirect_url, "UTF-8");
                            result = "发起微信支付，重定向路径：" + newUrl;
                            Logger.INSTANCE.i("MyWebViewClient", result);
                            if (newUrl.startsWith("http")) {
                                String res[] = getSchemeAndHost(newUrl);
                                redirectScheme = res[0];
                                redirectHost = res[1];

                                result = "发起微信支付，redirectHost = " + redirectHost + "，redirectScheme = " + redirectScheme;
                                Logger.INSTANCE.i("MyWebViewClient", result);
                            }
                        }
                    } else {
                        referer = url;
                    }

                    //验证参数
                    if (StringUtils.INSTANCE.isBlank(redirectScheme) || StringUtils.INSTANCE.isBlank(redirectHost)) {
                        view.loadUrl(url);
                    } else {
                        //判断是否是4.4.3或4.4.4，如果是则用脚本跳转的方式带上referer
                        if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)) {
                            //1、自己在页面里面写一个脚本，里面的内容就是要加载的链接
                            //2、调用webView的loadDataWithBaseURL
                            view.loadDataWithBaseURL(redirectScheme + "://" + redirectHost, "<script>window.location.href=\"" + escapeJsString(url) + "\";</script>", "text/html", "utf-8", null);
                        } else {
                            Map<String, String> extraHeaders = new HashMap<String, String>();
                            extraHeaders.put("Referer", redirectScheme + "://" + redirectHost);
                            view.loadUrl(url, extraHeaders);
                        }

                        return true;
                    }
                } else {
                    view.loadUrl(url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Returns {scheme, host}. Either element may be null, for example for a URI without an
     * authority.
     */
    private String[] getSchemeAndHost(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String res[] = {scheme, host};

        return res;
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError webResourceError) {
        super.onReceivedError(webView, request, webResourceError);
        Logger.INSTANCE.i("MyWebViewClient", "html loading error...");
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);

        // 在页面未加载完成的时候先阻塞网络图片，优化页面显示效果
        webView.getSettings().setBlockNetworkImage(true);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);

        // 在页面加载完成的时候不阻塞网络图片正常显示网站图片
        webView.getSettings().setBlockNetworkImage(false);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // 证书校验失败时不继续加载
        sslErrorHandler.cancel();
    }

    public void setOnStartBrowserAndFinishThis(OnStartBrowserAndFinishThis listener) {
        this.mOnStartBrowserAndFinishThis = listener;
    }

    /**
     * Called only from shouldOverrideUrlLoading, after an mcashier link has been handed to another
     * app.
     */
    public interface OnStartBrowserAndFinishThis {
        void onShouldFinish();
    }
}
