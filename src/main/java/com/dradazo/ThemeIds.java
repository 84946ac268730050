package com.dradazo;

/**
 * Style resource ids kept as plain ints. Each value must equal the id of the style with that name
 * in this app's resources. A stale value resolves to another style or throws
 * Resources.NotFoundException. The fields are not final, so any code can change them.
 */
public abstract class ThemeIds {
    public static int AdvertisementDialogTheme = 2132082688;
    public static int AppTheme = 2132082701;
    public static int AppTheme_AppBarOverlay = 2132082702;
    public static int AppTheme_NoActionBar = 2132082703;
    public static int AppTheme_PopupOverlay = 2132082705;
    public static int BottomNavigationView = 2132082988;
    public static int BottomNavigationView_Active = 2132082989;
    public static int BottomSheetAnimation = 2132082990;
    public static int Commanspace = 2132083029;
    public static int CustomBottomSheetTheme = 2132083031;
    public static int CustomButton = 2132083032;
    public static int CustomTabSelectedTextAppearance = 2132083035;
    public static int CustomTabTextAppearance = 2132083036;
    public static int DialogAnimation = 2132083038;
    public static int DialogSlideAnim = 2132083039;
    public static int DrawerArrowStyle = 2132083043;
    public static int ExpandedAppBar = 2132083049;
    public static int FullScreenDialog = 2132083052;
    public static int MyAlertDialogStyle = 2132083077;
    public static int OtpDialogAnimation = 2132083085;
    public static int ProfileItem = 2132083164;
    public static int ProfileItemTop = 2132083165;
    public static int ProfileLabel = 2132083166;
    public static int ProfileValue = 2132083167;
    public static int RoundedBottomSheet = 2132083169;
    public static int RoundedBottomSheetDialog = 2132083170;
    public static int chat_text_message_style = 2132084055;
    public static int chat_timings = 2132084056;
    public static int mySpinnerStyle = 2132084061;
}
