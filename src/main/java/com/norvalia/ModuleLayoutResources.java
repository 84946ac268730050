package com.norvalia;

/**
 * Layout ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class ModuleLayoutResources {
    public static int chgdetails_custom_row = R.layout.chgdetails_custom_row;
    public static int listview_raw = R.layout.listview_raw;
}
