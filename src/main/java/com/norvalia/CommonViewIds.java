package com.norvalia;

/**
 * View and menu-item ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class CommonViewIds {
    public static int back = R.id.back;
}
