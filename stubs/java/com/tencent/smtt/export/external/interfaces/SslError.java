// Stand-in for the Tencent TBS SDK, which cannot run under Robolectric (it fetches its X5 core
// from Tencent's servers): only the members this app calls; written from the app's callers.
package com.tencent.smtt.export.external.interfaces;

/** An SSL error of a load; the app reads nothing from it. */
public interface SslError {
}
