package com.example.commonutils;

/**
 * Font ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class FontIds {
    public static int poppins_semi_bold = R.font.poppins_semi_bold;
}
