package com.norvalia;

/**
 * View and menu-item ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class ModuleViewIds {
    public static int back = R.id.back;
    public static int cmplnt_image = R.id.cmplnt_image;
    public static int disc_P = R.id.disc_P;
    public static int disc_R = R.id.disc_R;
    public static int downloadrecip = R.id.downloadrecip;
    public static int ivPrint = R.id.ivPrint;
    public static int ivShare = R.id.ivShare;
    public static int list_report = R.id.list_report;
    public static int mobNo = R.id.mobNo;
    public static int opr_image = R.id.opr_image;
    public static int oprid = R.id.oprid;
    public static int patternList = R.id.patternList;
    public static int pattern_text = R.id.pattern_text;
    public static int statusmsg = R.id.statusmsg;
    public static int trnNo = R.id.trnNo;
    public static int trnamount = R.id.trnamount;
    public static int trndate = R.id.trndate;
    public static int trnstatus = R.id.trnstatus;
    public static int txtsername = R.id.txtsername;
}
