package com.example.commonutils;

/**
 * Drawable ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class ResInfoCodes {
    public static int error = R.drawable.error;
}
