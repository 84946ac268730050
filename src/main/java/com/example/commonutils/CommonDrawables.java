package com.example.commonutils;

/**
 * Drawable ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class CommonDrawables {
    public static int error = R.drawable.error;
    public static int imagenotavailable = R.drawable.imagenotavailable;
    public static int success = R.drawable.success;
}
