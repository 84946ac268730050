package com.solritra.nppmoneytransfer;

/**
 * Style ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class NppStyles {
    public static int FullScreenDialog = R.style.FullScreenDialog;
}
