package com.example.commonutils;

/**
 * Drawable ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class DrawableResources {
    public static int confirmation = R.drawable.confirmation;
    public static int error = R.drawable.error;
    public static int imagenotavailable = R.drawable.imagenotavailable;
    public static int white_background_border = R.drawable.white_background_border;
}
