package com.norvalia;

/**
 * Layout ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class LibLayoutResources {
    public static int rpa_spinner_item_row = R.layout.rpa_spinner_item_row;
}
