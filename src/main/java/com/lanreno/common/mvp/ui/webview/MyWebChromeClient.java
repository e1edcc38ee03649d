/*
 * Handles the chrome-side callbacks of a com.tencent.smtt WebView. It turns the page's JavaScript
 * alert, confirm and prompt calls into native dialogs, reports the page title and the load
 * progress to listeners, and passes file chooser requests on. The owner constructs it with a
 * Context and sets the three listeners through their setters. Chooser callbacks are stored on the
 * instance and handed to the picture listener, which is responsible for answering them. When
 * isLoadTitle is true, setOnPageTitleLoaded must be called before any title arrives, because that
 * listener is called without a null check.
 */
package com.lanreno.common.mvp.ui.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;

import com.lanreno.common.mvp.ui.dialog.CommonAlertDialog;
import com.lanreno.common.mvp.ui.dialog.CommonConfirmDialog;
import com.lanreno.common.utils.Logger;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class MyWebChromeClient extends WebChromeClient {

    /**
     * Used to build the alert and confirm dialogs. The prompt dialog uses the WebView's own
     * context instead.
     */
    private Context context = null;
    /**
     * Chinese titles and button labels for the native dialogs. onJsPrompt uses the prompt title
     * and both button labels.
     */
    private final String DIALOG_TITLE_ALERT = "提示";
    private final String DIALOG_TITLE_CONFIRM = "请确认";
    private final String DIALOG_TITLE_PROMPT = "请输入";
    private final String DIALOG_BUTTON_OK = "确定";
    private final String DIALOG_BUTTON_CANCEL = "取消";
    private OnPageTitleLoaded mOnPageTitleLoaded = null;
    private OnWebViewChangeListener mOnWebViewChangeListener = null;
    /**
     * When false, onReceivedTitle only runs the base class code and never calls the title
     * listener.
     */
    private boolean isLoadTitle = false;
    private OnSelectPictureListener mOnSelectPictureListener = null;

    /**
     * 构造方法
     *
     * @param context     上下文
     * @param isLoadTitle 是否加载标题
     */
    public MyWebChromeClient(Context context, boolean isLoadTitle) {
        this.context = context;
        this.isLoadTitle = isLoadTitle;    //是否更新标题标识
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        try {
            new CommonAlertDialog(context).setContent(message)
                    .setOnClickMemuItemLisenter(() -> result.confirm())
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
            result.confirm();
        }
        // Returning true makes this client own the JsResult. It is resolved from the dialog's
        // button, or at once if the dialog cannot be shown.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        // Returning true below means this client must resolve the JsResult on every path. The
        // buttons map to confirm and cancel, and both the back key and a failure to show the
        // dialog fall back to cancel.
        try {
            CommonConfirmDialog commonConfirmDialog = new CommonConfirmDialog(context).setContent(message)
                    .setOnClickMemuItemLisenter(new CommonConfirmDialog.OnClickMenuItemListener() {
                        @Override
                        public void confirm() {
                            result.confirm();
                        }

                        @Override
                        public void cancel() {
                            result.cancel();
                        }
                    });
            // The back key answers the script with cancel. Returning false leaves the key to the
            // dialog's normal handling.
            commonConfirmDialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
                if (KeyEvent.KEYCODE_BACK == i) {
                    result.cancel();
                }
                return false;
            });
            commonConfirmDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            result.cancel();
        }
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, final JsPromptResult result) {
        // Returning true obliges the dialog to resolve result. OK sends the typed text, which is
        // an empty string if nothing was entered. The neutral button cancels.
        final EditText inputET = new EditText(view.getContext());
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext())
                .setTitle(DIALOG_TITLE_PROMPT).setMessage(message).setView(inputET)
                .setPositiveButton(DIALOG_BUTTON_OK, (DialogInterface dialog, int which) -> result.confirm(inputET.getText().toString()))
                .setNeutralButton(DIALOG_BUTTON_CANCEL, (DialogInterface dialog, int which) -> result.cancel())
                .setOnKeyListener((DialogInterface dialog, int keyCode, KeyEvent event) -> {
                    // Acting only on ACTION_UP resolves once per back press. dismiss is required
                    // because the dialog is made non-cancelable below.
                    if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_UP) {
                        result.cancel();
                        dialog.dismiss();
                    }
                    return false;
                });
        // Non-cancelable, so neither an outside touch nor the default back behaviour can close the
        // dialog without resolving result.
        builder.setCancelable(false);
        builder.show();
        return true;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // Chooses the reported title. A non-empty "title" query parameter on an http(s) page URL
        // replaces the document title. The result becomes empty if it is empty or starts with
        // "http". Example: page URL path?title=Pay with document title x reports "Pay". A page
        // without that parameter whose document title is its own https URL reports "".
        if (isLoadTitle) {     //需要标题
            // If the URL cannot be parsed, the error is printed and the document title is kept.
            try {
                String url = webView.getUrl();
                Logger.INSTANCE.i("result", "WebViewActivity加载标题，页面路径 ==> " + url);
                if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                    //解析标题
                    Uri uri = Uri.parse(url);
                    String result = uri.getQueryParameter("title");
                    if (!TextUtils.isEmpty(result)) {
                        title = result;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String pageTitle = "";
            if (!(TextUtils.isEmpty(title) || title.startsWith("http"))) {
                pageTitle = title;
            }
            mOnPageTitleLoaded.onPageTitle(pageTitle);
        }
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mOnWebViewChangeListener != null) {
            mOnWebViewChangeListener.onWebViewChange(view, newProgress);
        }
        // At 100 percent, the page is asked to pass setSubTitle()'s return value to
        // window.SubTitle.getSubTitle, but only if it defines a setSubTitle function.
        if (newProgress >= 100) {
            view.loadUrl("javascript:if(typeof setSubTitle=='function')javascript:window.SubTitle.getSubTitle(setSubTitle())");
        }
    }


    /**
     * Each field keeps the last callback it was given. openImageChooserActivity passes both to the
     * listener, which decides which one to answer.
     */
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;

    /**
     * All three openFileChooser forms store the single-Uri callback and defer to the picture
     * listener. acceptType and capture are ignored.
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile) {
        this.uploadFile = uploadFile;
        openImageChooserActivity();
    }


    public void openFileChooser(ValueCallback uploadFile, String acceptType) {
        this.uploadFile = uploadFile;
        openImageChooserActivity();
    }


    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        this.uploadFile = uploadFile;
        openImageChooserActivity();
    }


    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadFiles, FileChooserParams fileChooserParams) {
        this.uploadFiles = uploadFiles;
        openImageChooserActivity();
        return true;
    }


    private void openImageChooserActivity() {
        if (mOnSelectPictureListener != null) {
            mOnSelectPictureListener.openImageChooserActivity(uploadFile, uploadFiles);
        }
    }

    public void setOnPageTitleLoaded(OnPageTitleLoaded listener) {
        this.mOnPageTitleLoaded = listener;
    }

    /**
     * Receives the title chosen in onReceivedTitle. An empty string means no usable title.
     */
    public interface OnPageTitleLoaded {
        void onPageTitle(String title);
    }

    public void setOnWebViewChangeListener(OnWebViewChangeListener listener) {
        this.mOnWebViewChangeListener = listener;
    }

    /**
     * Receives every progress value before the subtitle script is run at 100.
     */
    public interface OnWebViewChangeListener {
        void onWebViewChange(WebView view, int progress);
    }

    public void setOnSelectPictureListener(OnSelectPictureListener listener) {
        this.mOnSelectPictureListener = listener;
    }

    /**
     * Implementations must answer the callback or callbacks they receive, with the chosen Uri
     * values or with null.
     */
    public interface OnSelectPictureListener {
        void openImageChooserActivity(ValueCallback<Uri> uploadFile, ValueCallback<Uri[]> uploadFiles);
    }
}
