package com.nornenix.BeansLib;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class TransactionBean {
    public String trnId;
    public String trnDate;
    public String custName;
    public String custMobile;
    public String email;
    public String discount;
    public String status;
    public String amount;
    public String bankRefNo;
    public String customerEmail;
    public String customerMobile;
    public String customerName;
    public String description;
    public String statusMessage;
    public String transactionDate;
    public String transactionId;
}
