/*
 * Holds named int values that are handed to Context.getColor as color resource ids, as SideDrawer
 * does with colorPrimaryApp. Context.getColor resolves an id against the app's resources and the
 * current theme, and throws Resources.NotFoundException for an id it does not know. The fields are
 * public static and not final, so any code may reassign them, and a reassignment only affects
 * lookups made after it. The class is abstract, so it cannot be instantiated directly and only its
 * static fields are used.
 */
package com.example.commonutils;

public abstract class ColorRes {
    public static int background_tab_pressed = 2131099697;
    public static int bgColor = 2131099698;
    public static int bg_all = 2131099699;
    public static int bg_login = 2131099700;
    public static int bkg_card = 2131099702;
    public static int black = 2131099703;
    public static int black_effective = 2131099704;
    public static int btn_text = 2131099749;
    public static int btn_text_shadow = 2131099750;
    public static int chat_company_reply_background_color = 2131099792;
    public static int chat_user_reply_background_color = 2131099793;
    public static int colorAccent = 2131099794;
    public static int colorAccentApp = 2131099796;
    public static int colorAccentAppDark = 2131099797;
    public static int colorAccentAppOps = 2131099798;
    public static int colorAccentLight = 2131099799;
    public static int colorAccentSecondApp = 2131099800;
    public static int colorBgLightRed = 2131099802;
    public static int colorDeviderSendMoney = 2131099810;
    public static int colorDialogText = 2131099811;
    public static int colorPrimary = 2131099818;
    /**
     * SideDrawer.addMenuItem reads this twice, once for the icon tint and once for the title text
     * color. A new value here therefore recolors both parts of each menu item built after the
     * change. Items already in the drawer keep the color they resolved when they were added,
     * because the resolved color is set on the views once.
     */
    public static int colorPrimaryApp = 2131099820;
    public static int colorPrimaryAppDark = 2131099821;
    public static int colorPrimaryAppLight = 2131099822;
    public static int colorPrimaryAppMedium = 2131099823;
    public static int colorPrimaryAppOPC = 2131099824;
    public static int colorPrimaryBGLight = 2131099825;
    public static int colorPrimaryDark = 2131099826;
    public static int colorPrimaryLight = 2131099828;
    public static int colorPrimaryLightZero = 2131099829;
    public static int colorSecAccentApp = 2131099831;
    public static int colorTextBlack = 2131099834;
    public static int colorTextOps = 2131099836;
    public static int colorThirdAccentApp = 2131099839;
    public static int colorVerifyTextBottom = 2131099841;
    public static int colorVerifylineview = 2131099842;
    public static int colorall = 2131099853;
    public static int default_badge_background_color = 2131099908;
    public static int default_badge_text_color = 2131099909;
    public static int default_inactive_color = 2131099910;
    public static int default_inactive_shape_color = 2131099911;
    public static int default_indicator_color_selected = 2131099912;
    public static int default_indicator_color_unselected = 2131099913;
    public static int default_shape_inactive_color = 2131099914;
    public static int dialogErrorBackgroundColor = 2131099953;
    public static int dialogInfoBackgroundColor = 2131099954;
    public static int dialogNoticeBackgroundColor = 2131099955;
    public static int dialogProgressBackgroundColor = 2131099956;
    public static int dialogSuccessBackgroundColor = 2131099957;
    public static int dialogWarningBackgroundColor = 2131099958;
    public static int dialog_top_color = 2131099959;
    public static int fall = 2131099968;
    public static int google_green = 2131099975;
    public static int google_red = 2131099976;
    public static int google_redExtraDim = 2131099977;
    public static int gray = 2131099979;
    public static int gray_light = 2131099980;
    public static int gray_txt = 2131099981;
    public static int green = 2131099982;
    public static int greyed_out = 2131100007;
    public static int heading_text = 2131100008;
    public static int ic_launcher_background = 2131100012;
    public static int input_login = 2131100028;
    public static int light_gray = 2131100047;
    public static int light_gray_nav = 2131100048;
    public static int light_green = 2131100049;
    public static int lightgray = 2131100064;
    public static int lightgray02 = 2131100065;
    public static int nav1 = 2131100738;
    public static int nav2 = 2131100739;
    public static int nav3 = 2131100740;
    public static int nav4 = 2131100741;
    public static int orange = 2131100755;
    public static int radio_text = 2131100881;
    public static int semi_gray = 2131100945;
    public static int shadow_end = 2131100946;
    public static int shadow_start = 2131100947;
    public static int sky_blue = 2131100948;
    public static int spring = 2131100949;
    public static int statusBarColor = 2131100950;
    /**
     * Each status name has a _dark twin that holds its own separate value, so changing one member
     * of a pair leaves the other untouched.
     */
    public static int status_failed = 2131100951;
    public static int status_failed_dark = 2131100952;
    public static int status_pending = 2131100953;
    public static int status_pending_dark = 2131100954;
    public static int status_success = 2131100955;
    public static int status_success_dark = 2131100956;
    public static int summer = 2131100957;
    public static int textview_all = 2131100978;
    public static int today = 2131100980;
    public static int transparent = 2131100983;
    public static int white = 2131101013;
    public static int white_light = 2131101014;
    public static int winter = 2131101015;
    public static int yellow = 2131101016;
}
