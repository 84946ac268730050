package com.nornenix.BeansLib;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class CreditCardReportBean {
    public String trnId;
    public String trnDate;
    public String mobileNo;
    public String cardNo;
    public String cardType;
    public String amount;
    public String ifsc;
    public String bankRefNo;
    public String bankName;
    public String status;
    public String statusMsg;
}
