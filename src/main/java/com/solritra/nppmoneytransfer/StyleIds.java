/*
 * Integer resource ids for themes and dialog styles; DialogSlideAnim is the theme of the dialog
 * built in NPPAddRecipientClickListener mode 8.
 */
package com.solritra.nppmoneytransfer;

public abstract class StyleIds {
    public static int AppTheme = 2132082701;
    public static int AppTheme_NoActionBar = 2132082703;
    public static int DialogAnimation = 2132083038;
    public static int DialogSlideAnim = 2132083039;
    public static int DrawerArrowStyle = 2132083043;
    public static int FullScreenDialog = 2132083052;
    public static int RoundedBottomSheet = 2132083169;
    public static int RoundedBottomSheetDialog = 2132083170;
}
