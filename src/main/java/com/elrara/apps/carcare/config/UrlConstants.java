/*
 * Defines fixed page addresses. Two are absolute under BaseUrl.ROOT, while APPWALL_URL is only a
 * path with query parameters and has no root prefix.
 */
package com.elrara.apps.carcare.config;

public class UrlConstants {

    public static final String PROTOCOL_URL = BaseUrl.ROOT + "/upkeep_protocol.html";

    public static final String APPWALL_URL =
            String.format(
                    "/appwall.html?appId=%s&deviceType=%s",
                    "YOUR_APP_ID",
                    "1"
            );

    public static final String DOWNLOAD_URL = BaseUrl.ROOT + "/upkeep_download.html";
}
