// Stands in for the Cashfree UI library's logo address helper (com.cashfree.pg.ui.hidden.utils):
// no logo service is served, so the address is the size folder and key as a relative path, which
// the image view answers with its placeholder.
package com.cashfree.pg.ui.hidden.utils;

public final class UrlUtils {
    public static String getUrlFromKey(String key, String sizeFolder) {
        return sizeFolder + key + ".png";
    }
}
