// Stand-in for the banner library module: only the members this app calls; written from the
// app's callers.
package com.lanreno.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
