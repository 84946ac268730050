/*
 * Maps 29 style names to integer identifiers in an abstract holder that cannot be instantiated
 * directly, so callers only read its static fields. The fields are not final, so the compiler does
 * not inline them and each use reads the value at run time.
 */
package com.example.commonutils;

/** @noinspection ALL*/
public abstract class StyleResIds {
  /**
   * Values rise down the listing but skip numbers, as between this field and the next, so no
   * identifier can be reached by adding one to its neighbour.
   */
  public static int AlertDialog_AppCompat_CircleBackground = 0x7f150002;

  public static int AppTheme_AppBarOverlay = 0x7f15000e;

  public static int AppTheme_NoActionBar = 0x7f15000f;

  public static int AppTheme_PopupOverlay = 0x7f150011;

  public static int BottomNavigationView = 0x7f15012c;

  public static int BottomNavigationView_Active = 0x7f15012d;

  public static int BottomSheetDialogRounded = 0x7f15012f;

  public static int BottomSheet_Rounded = 0x7f150130;

  public static int Commanspace = 0x7f150155;

  public static int CustomButton = 0x7f150158;

  public static int CustomDialogShape = 0x7f150159;

  public static int CustomDialogTheme = 0x7f15015a;

  public static int DialogAnimation = 0x7f15015e;

  public static int DialogSlideAnim = 0x7f15015f;

  public static int DrawerArrowStyle = 0x7f150163;

  public static int ExpandedAppBar = 0x7f150169;

  public static int MyAlertDialogStyle = 0x7f150185;

  public static int MyAlertDialogTheme = 0x7f150186;

  public static int OtpBox = 0x7f15018c;

  public static int ProfileItem = 0x7f1501dc;

  public static int ProfileLabel = 0x7f1501de;

  public static int ProfileValue = 0x7f1501df;

  public static int RoundedDialog = 0x7f1501e3;

  public static int TabText = 0x7f150268;

  public static int TabTextSelected = 0x7f150269;

  public static int TextAppearence_App_TextInputLayout = 0x7f1502e8;

  public static int ToolbarStyle = 0x7f1503c7;

  public static int chat_text_message_style = 0x7f150557;

  public static int chat_timings = 0x7f150558;
}
