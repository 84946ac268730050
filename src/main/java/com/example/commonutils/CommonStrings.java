package com.example.commonutils;

/**
 * String ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class CommonStrings {
    public static int app_name = R.string.app_name;
    public static int checkinternet = R.string.checkinternet;
    public static int common_error = R.string.common_error;
    public static int error_occured = R.string.error_occured;
    public static int plsenteramnt = R.string.plsenteramnt;
    public static int plsentercrectamnt = R.string.plsentercrectamnt;
    public static int plsenterdate = R.string.plsenterdate;
    public static int plsenterfirm = R.string.plsenterfirm;
    public static int plsenterpassword = R.string.plsenterpassword;
    public static int plsenteruseid = R.string.plsenteruseid;
    public static int pwd_errormsg = R.string.pwd_errormsg;
    public static int selectWallet = R.string.selectWallet;
    public static int selfbamklist = R.string.selfbamklist;
    public static int tollfree = R.string.tollfree;
    public static int topuplist = R.string.topuplist;
    public static int topuprcv = R.string.topuprcv;
    public static int uid_error = R.string.uid_error;
}
