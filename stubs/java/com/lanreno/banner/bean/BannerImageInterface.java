// Stand-in for the banner library module: only the members this app calls; written from the
// app's callers.
package com.lanreno.banner.bean;

/** A banner item that names its image. */
public interface BannerImageInterface {
    String getImagePath();
}
