package com.nornenix.BeansLib;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class ReceiptModel {
    public String amount;
    public String transactionId;
    public String transactionDate;
    public String mobileNo;
    public String transactionType;
    public String availableBalance;
    public String uid;
    public String bankRefNo;
    public String bankName;
    public String status;
    public String balance;
    public String ccf;
    public String customerMobile;
    public String customerNo;
    public String firmName;
    public String idNumber;
    public String memberName;
    public String refNo;
    public String serviceCharge;
}
