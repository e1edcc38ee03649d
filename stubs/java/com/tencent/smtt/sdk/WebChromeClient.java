// Stand-in for the Tencent TBS SDK, which cannot run under Robolectric (it fetches its X5 core
// from Tencent's servers): only the members this app calls; written from the app's callers.
package com.tencent.smtt.sdk;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;

/**
 * Told of a WebView's JS dialogs, progress, title and file inputs. Returning false from a JS
 * dialog method leaves the dialog to the platform WebView.
 */
public class WebChromeClient {

    /** What a page's file input asks for; the app reads nothing from it. */
    public abstract static class FileChooserParams {
    }

    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                              JsPromptResult result) {
        return false;
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    /**
     * The pre-Lollipop file input callback. The platform WebView asks through onShowFileChooser
     * only, so this is never called here.
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
    }

    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }
}
