package com.nornenix.BeansLib;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class CreditReportBean {
    public String transactionId;
    public String transactionDate;
    public String customerMobile;
    public String cardNumber;
    public String amount;
    public String ifsc;
    public String bankRefNo;
    public String bankName;
    public String status;
    public String statusMessage;
}
