/*
 * Holds nine color ids as integer literals in mutable static fields. Unlike LayoutResources and
 * StringResources, they follow neither name nor id order, so fourthColor's id is below
 * secondColor's.
 */
package com.solritra.dmrcmnmoneytransfer;

/**
 * Color resource ids of this module.
 */
public abstract class ColorResources {
    public static int activity_background = 2131099675;
    public static int firstColor          = 2131099969;
    public static int secondColor         = 2131100940;
    public static int thirdColor          = 2131100979;
    public static int fourthColor         = 2131099973;
    public static int google_red          = 2131099976;
    public static int google_blue         = 2131099974;
    public static int google_yellow       = 2131099978;
    public static int google_green        = 2131099975;
}
