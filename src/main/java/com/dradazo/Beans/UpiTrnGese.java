/*
 * Keeps an operator id and a URL in static fields, so every caller in the process shares one pair
 * of values.
 */
package com.dradazo.Beans;

public class UpiTrnGese {
    public static String oprid;
    public static String url;

    public static String getOprid() {
        return oprid;
    }

    public static void setOprid(String oprid) {
        UpiTrnGese.oprid = oprid;
    }

    public static String getUrl() {
        return url;
    }

    public static void setUrl(String url) {
        UpiTrnGese.url = url;
    }
}
