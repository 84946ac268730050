package com.nornenix.BeansLib;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class ReportBean {
    public String amount;
    public String trnId;
    public String trnDate;
    public String accountNo;
    public String status;
    public String bankRefNo;
    public String trnMode;
    public String ifsc;
    public String charge;
    public String statusMsg;
}
