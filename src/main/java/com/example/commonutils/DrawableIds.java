package com.example.commonutils;

/**
 * Drawable ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class DrawableIds {
    public static int error = R.drawable.error;
    public static int ic_dialog_info = R.drawable.ic_dialog_info;
    public static int icon = R.drawable.icon;
    public static int success = R.drawable.success;
}
