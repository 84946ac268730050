package com.example.commonutils;

/**
 * Menu ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class MenuResources {
    public static int menu_clearchat = R.menu.menu_clearchat;
    public static int menu_rt = R.menu.menu_rt;
    public static int menu_signout = R.menu.menu_signout;
}
