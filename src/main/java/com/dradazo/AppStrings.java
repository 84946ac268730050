package com.dradazo;

/**
 * String ids copied from R. The fields are not final, so they are read at run time.
 */
public final class AppStrings {
    public static int app_name = R.string.app_name;
    public static int select_member_type = R.string.select_member_type;
}
