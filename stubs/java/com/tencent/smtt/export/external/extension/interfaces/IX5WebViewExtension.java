// Stand-in for the Tencent TBS SDK, which cannot run under Robolectric (it fetches its X5 core
// from Tencent's servers): only the members this app calls; written from the app's callers.
package com.tencent.smtt.export.external.extension.interfaces;

/** The X5 core's own WebView features. There is no X5 core here, so WebView never gives one. */
public interface IX5WebViewExtension {

    void setScrollBarFadingEnabled(boolean enabled);
}
