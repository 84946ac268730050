/*
 * Names seven integer identifiers as public static fields; since none is final, none can serve as
 * a switch case label.
 */
package com.example.commonutils;

/** @noinspection ALL*/
public abstract class MenuResIds {
  public static int bottom_nav_menu = 0x7f0f0001;

  public static int crop_image_menu = 0x7f0f0002;

  public static int home_bottom_navigation_main = 0x7f0f0003;

  public static int menu_clearchat = 0x7f0f0005;

  public static int menu_close = 0x7f0f0006;

  public static int menu_rt = 0x7f0f0009;

  public static int menu_signout = 0x7f0f000a;
}
