package com.norvalia.BeansLib;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class TransactionReport {
    public String trnNo;
    public String trnDate;
    public String operatorName;
    public String mobileNo;
    public String status;
    public String amount;
    public String operatorId;
    public String discountAmount;
    public String discountPercent;
    public String serviceType;
    public String operatorCode;
    public String logoName;
    public int iconResId;
}
