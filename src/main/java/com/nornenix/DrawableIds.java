package com.nornenix;

/**
 * Drawable ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class DrawableIds {
    public static int ic_dialog_error = R.drawable.ic_dialog_error;
    public static int ic_dialog_info = R.drawable.ic_dialog_info;
    public static int icnp_aeps = R.drawable.icnp_aeps;
    public static int icnp_atm = R.drawable.icnp_atm;
    public static int icnp_bank = R.drawable.icnp_bank;
    public static int icnp_cms = R.drawable.icnp_cms;
    public static int icnp_creditcard = R.drawable.icnp_creditcard;
    public static int icnp_fund = R.drawable.icnp_fund;
    public static int icnp_kyc = R.drawable.icnp_kyc;
    public static int icnp_other = R.drawable.icnp_other;
    public static int icnp_paytmupi = R.drawable.icnp_paytmupi;
    public static int icnp_report = R.drawable.icnp_report;
    public static int icnp_utilityservice = R.drawable.icnp_utilityservice;
    public static int icnp_wallet = R.drawable.icnp_wallet;
    public static int np_adhar = R.drawable.np_adhar;
    public static int np_edittext_background = R.drawable.np_edittext_background;
    public static int nperror = R.drawable.nperror;
    public static int npic_imagenotavailable = R.drawable.npic_imagenotavailable;
    public static int npsettings = R.drawable.npsettings;
    public static int npsuccess = R.drawable.npsuccess;
    public static int succes = R.drawable.succes;
}
