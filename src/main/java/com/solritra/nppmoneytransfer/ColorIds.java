/*
 * Integer resource ids for the module's colors; the fields are public static but not final, so any
 * code can reassign them and every later reader sees the new value.
 */
package com.solritra.nppmoneytransfer;

public abstract class ColorIds {
    public static int activity_background = 2131099675;
    public static int firstColor = 2131099969;
    public static int fourthColor = 2131099973;
    public static int google_blue = 2131099974;
    public static int google_green = 2131099975;
    public static int google_red = 2131099976;
    public static int google_yellow = 2131099978;
    public static int secondColor = 2131100940;
    public static int thirdColor = 2131100979;
}
