package com.dradazo;

/**
 * View and menu-item ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class AppViewIds {
    public static int tv_acharge_p = R.id.tv_acharge_p;
    public static int tv_acharge_r = R.id.tv_acharge_r;
    public static int tv_amount = R.id.tv_amount;
    public static int tv_mode = R.id.tv_mode;
    public static int tv_sertype = R.id.tv_sertype;
    public static int tv_status = R.id.tv_status;
    public static int tv_trncharge_p = R.id.tv_trncharge_p;
    public static int tv_trncharge_r = R.id.tv_trncharge_r;
    public static int tv_trndate = R.id.tv_trndate;
    public static int tv_trnid = R.id.tv_trnid;
}
