// Stand-in for the Tencent TBS SDK, which cannot run under Robolectric (it fetches its X5 core
// from Tencent's servers): only the members this app calls; written from the app's callers.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

/**
 * TBS start-up. No X5 core can be had here, so WebView runs on the platform's android.webkit
 * WebView, which is what TBS itself falls back to when it has no X5 core.
 */
public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** @param isX5 whether the X5 core is used; false means the system core is. */
        void onViewInitFinished(boolean isX5);
    }

    /** Nothing is ever downloaded, so there is nothing to allow. */
    public static void setDownloadWithoutWifi(boolean allow) {
    }

    /** The settings only tune how an X5 core is loaded; there is none. */
    public static void initTbsSettings(Map<String, Object> settings) {
    }

    /**
     * Reports at once, on the calling thread, what TBS reports when it has no X5 core: the core
     * init is done, and the view uses the system core.
     */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}
