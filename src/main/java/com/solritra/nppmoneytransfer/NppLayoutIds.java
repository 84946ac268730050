package com.solritra.nppmoneytransfer;

/**
 * Layout ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class NppLayoutIds {
    public static int npp_addrecepients = R.layout.npp_addrecepients;
    public static int npp_otp_custom_layout = R.layout.npp_otp_custom_layout;
    public static int oldbeneficiary_list = R.layout.oldbeneficiary_list;
    public static int oldbenlist = R.layout.oldbenlist;
}
