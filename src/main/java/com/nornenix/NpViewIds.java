package com.nornenix;

/**
 * View and menu-item ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class NpViewIds {
    public static int npserviceOption = R.id.npserviceOption;
    public static int txnbank = R.id.txnbank;
}
