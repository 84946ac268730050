package com.dradazo;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class ScanPayRecord {
    public String transactionId;
    public String transactionDate;
    public String customerName;
    public String customerMobile;
    public String receiverName;
    public String receiverMobile;
    public String bankName;
    public String accountNumber;
    public String amount;
    public String utr;
    public String fee;
    public String charge;
    public String status;
    public String statusCode;
    public String trnNo;
    public String trnDate;
    public String custName;
    public String custMobile;
    public String accountNo;
    public String trnMode;
    public String recName;
    public String refNo;
    public String trnFee;
    public String remark;
    public String recMobile;
}
