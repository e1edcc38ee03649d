/*
 * A WebView that renders HTML strings, routes tapped links to system intents or an in-app web
 * page, and opens an image browser when an image in the page is tapped. After each page finishes
 * loading, two scripts are injected. One binds each img element's click to the imageListener
 * bridge; the other sends the page markup to the local_obj bridge, which extracts image URLs into
 * listImgSrc. A tapped image's URL reaches MyHandler on the main looper, which finds the URL's
 * index in that list and launches the browser.
 */
package com.lanreno.common.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanreno.common.base.tool.Launcher;
import com.lanreno.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HtmlView extends WebView {

    /**
     * Optional callbacks, null until set through the chainable setters; while one is null, only
     * the built-in handling runs.
     */
    private OnImageClickListener imageClickListener;
    private OnImageLongClickListener imageLongClickListener;
    private OnUrlClickListener onUrlClickListener;

    public HtmlView(Context context) {
        // The WebView itself gets the context from getFixedContext. init receives the caller's
        // original context, and that context is the one used to start activities.
        super(getFixedContext(context));
        init(context);
    }

    public HtmlView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
        init(context);
    }

    public HtmlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
        init(context);
    }

    public void setHtml(String content) {
        if (!StringUtils.INSTANCE.isBlank(content)) {
            // Blank or null content loads an empty document, which clears the previous page
            // instead of leaving it shown.
            loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        } else {
            loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
        }
    }


    public static Context getFixedContext(Context context) {
        // Derives a context from a new, empty Configuration instead of passing the caller's
        // context straight to WebView.
        return context.createConfigurationContext(new Configuration());
    }

    private void init(final Context context) {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDefaultTextEncodingName("UTF-8");

        // 设置webview水平不显示滚动条
        this.setHorizontalScrollBarEnabled(false);
        // 设置webview垂直不显示滚动条
        this.setVerticalScrollBarEnabled(false);
        // 设置滚动条样式
        this.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        // Pins page text at normal size and 100% zoom. The wide viewport with overview mode fits
        // wide pages to the view's width.
        this.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        getSettings().setTextZoom(100);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        this.getSettings().setJavaScriptEnabled(true);
        this.getSettings().setDefaultTextEncodingName("UTF-8");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {                      //允许混合内容
            // MIXED_CONTENT_ALWAYS_ALLOW lets a secure page load insecure sub-resources such as
            // http images. This setting exists only from API 21.
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // These bridge names must match the injected scripts: setImageClickListner's script calls
        // imageListener, and parseHTML's script calls local_obj.
        this.addJavascriptInterface(new MyJavascriptInterface(context), "imageListener");
        this.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");

        this.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Blank URLs fall through to the default WebView handling. Any other URL goes to
                // onUrlClickListener when one is set, and its return value decides whether the
                // WebView loads the URL.
                if (!StringUtils.INSTANCE.isBlank(url)) {
                    if (onUrlClickListener != null) {
                        return onUrlClickListener.urlClicked(url);
                    } else {

                        try {
                            // Without a listener, the URL is matched by prefix in this order. A
                            // fixed set of app and intent schemes is parsed as an intent; tel:
                            // opens the dialer; sms:, mailto:, .apk links and upwrp open with
                            // ACTION_VIEW; web URLs open the in-app web page. Anything else is
                            // dropped, and true is returned so the WebView itself does not
                            // navigate.
                            if (url.startsWith("intent") || url.startsWith("alipay") || url.startsWith("weixin") ||
                                    url.startsWith("wtloginmqq") || url.startsWith("openapp") || url.startsWith("ctrip") || url.startsWith("tencent")) {
                                try {
                                    Intent intent = Intent.parseUri(url,
                                            Intent.URI_INTENT_SCHEME);
                                    // Adding the BROWSABLE category and clearing the component and
                                    // selector limits the parsed intent to activities that accept
                                    // browsable links, not an explicit target named in the URI.
                                    intent.addCategory("android.intent.category.BROWSABLE");
                                    intent.setComponent(null);
                                    intent.setSelector(null);
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    // A URI that cannot be parsed, or that has no matching
                                    // activity, is only logged.
                                    e.printStackTrace();
                                }

                            } else if (url.startsWith("tel:")) {
                                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(url));
                                // There is no inner try block here, so an
                                // ActivityNotFoundException falls to the outer catch.
                                context.startActivity(intent);
                            } else if (url.startsWith("sms:") || url.startsWith("mailto:") || url.endsWith(".apk") || url.startsWith("upwrp")) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    // NEW_TASK lets the activity start even when context is not an
                                    // Activity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (url.equals("about:blank") || url.startsWith("javascript:") || url.startsWith("http")) {
                                // http and https, javascript: and about:blank URLs all go to the
                                // in-app web page route, with the URL passed as an extra.
                                Launcher.Companion.with("/common/activity/web")
                                        .withString("url", url)
                                        .launch();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;

                    }
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Injection runs after every page load, because the img elements and the markup
                // exist only once the page has loaded.
                setImageClickListner();      // 注入js函数监听
                parseHTML(view);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // 忽略加载错误
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so nothing from that page is shown.
                handler.cancel();//证书错误时取消加载
            }
        });


        // Returning false leaves the long press to the WebView's default handling after the
        // callback runs.
        setOnLongClickListener(view -> {
            setWebImageLongClickListener(view);              //长按图片回调
            return false;
        });
    }


    private void setWebImageLongClickListener(View view) {

        if (view instanceof WebView) {
            WebView webView = (WebView) view;
            WebView.HitTestResult hit = webView.getHitTestResult();
            if (hit != null) {
                int hitType = hit.getType();
                // Only image hits, plain or wrapped in a link, reach the callback; for these,
                // hit.getExtra() holds the image URL.
                if (hitType == WebView.HitTestResult.IMAGE_TYPE || hitType == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    if (imageLongClickListener != null) {
                        imageLongClickListener.imageLongClicked(hit.getExtra());
                    }
                }

            }
        }

    }

    /**
     * 注入js，处理webview中img标签的点击事件
     */
    private void setImageClickListner() {
        // Assigns an onclick to each img present when the script runs. Images added to the DOM
        // later get no handler.
        loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{    objs[i].onclick=function()  " +
                "      {          window.imageListener.startShowImageActivity(this.src);      }  }" +
                "})()");
    }

    // js通信接口
    private class MyJavascriptInterface {

        private Context context;

        public MyJavascriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void startShowImageActivity(String imageUrl) {
            final int MESSAGE_HANDLE_SUCCESS = 520;     // 消息标识
            // This runs on a WebView bridge thread, not the UI thread, so the URL is posted to a
            // handler on the main looper before any activity is launched. The what tag only has to
            // match the constant checked in handleMessage.
            Message message = new Message();
            message.what = MESSAGE_HANDLE_SUCCESS;
            message.obj = imageUrl;
            MyHandler myHandler = new MyHandler();
            myHandler.sendMessage(message);
        }

        private class MyHandler extends Handler {
            MyHandler() {
                super(Looper.getMainLooper());
            }

            @Override
            public void handleMessage(Message msg) {

                super.handleMessage(msg);
                final int MESSAGE_HANDLE_SUCCESS = 520;     // 消息标识

                // 接受消息
                if (msg.what == MESSAGE_HANDLE_SUCCESS) {
                    String imageUrl = (String) msg.obj;     // js传递过来的图片地址

                    // 执行打开新activity并传递图片地址（逻辑）

                    if (listImgSrc.size() > 0) {
                        int position = -1;
                        // The first exact string match gives the index. For example, with the list
                        // [a.png, b.jpg], a click on b.jpg gives position 1.
                        for (int i = 0; i < listImgSrc.size(); i++) {
                            if (listImgSrc.get(i).equals(imageUrl)) {                     //点击到那张图片就在链接集合中搜索到那个位置
                                position = i;
                                break;
                            }
                        }
                        // The cast holds because getImgSrc builds an ArrayList. The browser
                        // receives the whole list, so it can page through every image.
                        ArrayList<String> imgs = (ArrayList<String>) listImgSrc;
                        // An image that is not in the list, such as one whose src lacks a png,
                        // jpg, jpeg or gif extension, is shown alone at position 0.
                        if (position < 0) {
                            imgs = new ArrayList<>();
                            imgs.add(imageUrl);
                            position = 0;
                        }
                        Launcher.Companion.with("/common/activity/imageBrowser")
                                .withInt("position", position)
                                .withStringArrayList("imgs", imgs)
                                .launch();
                        // The listener is told after the browser launch; it adds to that launch
                        // and does not replace it.
                        if (imageClickListener != null) {
                            imageClickListener.imageClicked(imgs, position);
                        }
                    }
                }

            }

        }
    }

    /**
     * InJavaScriptLocalObj writes this after each page load and MyHandler reads it. It stays empty
     * until the first page's source has been parsed.
     */
    private List<String> listImgSrc = new ArrayList();

    private void parseHTML(WebView webView) {
        // Wraps the html element's inner markup in a head tag and passes it to showSource. Jsoup
        // still finds the img elements inside it.
        webView.loadUrl(
                "javascript:window.local_obj.showSource('<head>'+" +
                        "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
    }

    private class InJavaScriptLocalObj {

        @JavascriptInterface
        public void showSource(String html) {
            // html 对象是网页页面源码
            listImgSrc = getImgSrc(html);


        }
    }


    /**
     * Each setter returns this so calls can be chained, as in view.imageClick(a).urlClick(b).
     */
    public HtmlView imageClick(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
        return this;
    }

    public HtmlView imageLongClick(OnImageLongClickListener imageLongClickListener) {
        this.imageLongClickListener = imageLongClickListener;
        return this;
    }

    public HtmlView urlClick(OnUrlClickListener onUrlClickListener) {
        this.onUrlClickListener = onUrlClickListener;
        return this;
    }

    private List<String> getImgSrc(String htmlStr) {
        Document doc = Jsoup.parse(htmlStr);
        // Keeps img elements whose src contains a match for the case-insensitive pattern. For
        // example, photo.JPG?x=1 matches and icon.svg does not.
        Elements media = doc.select("img[src~=(?i)\\.(png|jpe?g|gif)]");
        List<String> imgSrc = new ArrayList<>();
        for (Element e : media) {
            imgSrc.add(e.attr("src"));
        }
        return imgSrc;
    }


    public interface OnUrlClickListener {
        boolean urlClicked(String url);        //返回true代表自己处理，返回false从源码中抛去UIhandler直接请求
    }

    public interface OnImageClickListener {
        void imageClicked(List<String> list, int position);
    }

    public interface OnImageLongClickListener {
        void imageLongClicked(String src);
    }
}
