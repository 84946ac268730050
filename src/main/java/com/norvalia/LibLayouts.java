package com.norvalia;

/**
 * Layout ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class LibLayouts {
    public static int listview_raw = R.layout.listview_raw;
}
