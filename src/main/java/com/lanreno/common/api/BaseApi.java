/*
 * Holds the base URLs for two backends, grouped in Host. Each group has an API root and an H5 page
 * root, in release and debug forms.
 */
package com.lanreno.common.api;

public class BaseApi {

    /**
     * A compile-time switch: while it is false, every s-prefixed host below resolves to its
     * RELEASE_ value. Setting it true points all four at the DEBUG_ hosts together.
     */
    public static final boolean DEBUG = false;

    public static final String CLOUDAPI_HTTP = "http://";
    public static final String CLOUDAPI_HTTPS = "https://";

    public static final String sBaseHost = !DEBUG ? Host.Api.RELEASE_HOST : Host.Api.DEBUG_HOST;
    public static final String sBaseH5Host = !DEBUG ? Host.Api.RELEASE_H5_HOST : Host.Api.DEBUG_H5_HOST;

    public static final String sGosenerBaseHost = !DEBUG ? Host.LanrenoApi.RELEASE_HOST : Host.LanrenoApi.DEBUG_HOST;
    public static final String sGosenerBaseH5Host = !DEBUG ? Host.LanrenoApi.RELEASE_H5_HOST : Host.LanrenoApi.DEBUG_H5_HOST;

    public interface Host {
        interface Api {
            String RELEASE_H5_HOST = "http://h5.vendor.example/gxdh/";
            String DEBUG_H5_HOST = "http://10.36.66.164:8888/gxdh/";

            String RELEASE_HOST = "http://api.vendor.example/";
            String DEBUG_HOST = "http://10.36.68.199:7771/";
        }

        interface LanrenoApi {
            String RELEASE_H5_HOST = "https://i.partner.example/";
            String DEBUG_H5_HOST = "http://10.36.66.164:8888/";

            String RELEASE_HOST = "https://openapi.partner.example/";
            String DEBUG_HOST = "http://10.36.86.158:9995/";
        }
    }
}
