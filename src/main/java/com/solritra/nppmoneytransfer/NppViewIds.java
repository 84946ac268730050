package com.solritra.nppmoneytransfer;

/**
 * View ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class NppViewIds {
    public static int acno = R.id.acno;
    public static int autoCompleteBank = R.id.autoCompleteBank;
    public static int benOTP = R.id.benOTP;
    public static int benlist_lv = R.id.benlist_lv;
    public static int bottomDialog_cancel = R.id.bottomDialog_cancel;
    public static int bottomDialog_submit = R.id.bottomDialog_submit;
    public static int btnSubmit = R.id.btnSubmit;
    public static int btnVerify = R.id.btnVerify;
    public static int btnoldbeneficiary = R.id.btnoldbeneficiary;
    public static int ifsc = R.id.ifsc;
    public static int rec_mobno = R.id.rec_mobno;
    public static int rec_name = R.id.rec_name;
    public static int resendOTPTxt = R.id.resendOTPTxt;
    public static int txt_verifycharge = R.id.txt_verifycharge;
    public static int updateBank = R.id.updateBank;
}
