package com.solritra.nppmoneytransfer;

/**
 * Layout ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class NppLayouts {
    public static int npp_mt_custom_refund = R.layout.npp_mt_custom_refund;
    public static int npp_mtreportinput = R.layout.npp_mtreportinput;
    public static int npp_report_dialog = R.layout.npp_report_dialog;
    public static int npp_report_status_row = R.layout.npp_report_status_row;
}
