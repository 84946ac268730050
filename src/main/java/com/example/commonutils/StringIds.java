package com.example.commonutils;

/**
 * String ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class StringIds {
    public static int app_name = R.string.app_name;
    public static int checkinternet = R.string.checkinternet;
    public static int error_occured = R.string.error_occured;
    public static int ministatement = R.string.ministatement;
}
