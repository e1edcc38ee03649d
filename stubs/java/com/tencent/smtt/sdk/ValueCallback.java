// Stand-in for the Tencent TBS SDK, which cannot run under Robolectric (it fetches its X5 core
// from Tencent's servers): only the members this app calls; written from the app's callers.
package com.tencent.smtt.sdk;

/** A callback taking one value (the files chosen for a page's file input). */
public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
