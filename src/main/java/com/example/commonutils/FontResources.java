package com.example.commonutils;

/**
 * Font ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class FontResources {
    public static int poppins_medium = R.font.poppins_medium;
}
