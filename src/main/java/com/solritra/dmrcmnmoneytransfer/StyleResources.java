/*
 * Holds eight style ids as integer literals in mutable static fields, sorted both by name and by
 * ascending id, so AppTheme comes first and RoundedBottomSheetDialog last.
 */
package com.solritra.dmrcmnmoneytransfer;

/**
 * Style resource ids of this module.
 */
public abstract class StyleResources {
    public static int AppTheme              = 2132082701;
    public static int AppTheme_NoActionBar  = 2132082703;
    public static int CustomButton          = 2132083032;
    public static int DialogAnimation       = 2132083038;
    public static int DialogSlideAnim       = 2132083039;
    public static int DrawerArrowStyle      = 2132083043;
    public static int RoundedBottomSheet    = 2132083169;
    public static int RoundedBottomSheetDialog = 2132083170;
}
