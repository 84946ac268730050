package com.example.commonutils;

/**
 * Style ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class StyleResources {
    public static int MyAlertDialogTheme = R.style.MyAlertDialogTheme;
}
