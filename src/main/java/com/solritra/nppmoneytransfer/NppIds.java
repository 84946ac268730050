package com.solritra.nppmoneytransfer;

/**
 * View ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class NppIds {
    public static int btnClose = R.id.btnClose;
    public static int btn_trnreport = R.id.btn_trnreport;
    public static int mtStatus = R.id.mtStatus;
    public static int mtTrnId = R.id.mtTrnId;
    public static int recepientMob = R.id.recepientMob;
    public static int senderMob = R.id.senderMob;
    public static int setTrnFromdate = R.id.setTrnFromdate;
    public static int setTrnTodate = R.id.setTrnTodate;
    public static int viewPager = R.id.viewPager;
}
