package com.dradazo.upiCollectDialog;

/**
 * One row of the UPI collect report: TID, TD, CUSTNO, REFNO, TXNID, AMT, STATUS, STM, TRTYPE, UTR
 * and REM, in the constructor's order. details holds the reference number.
 */
public class UpiTransaction {
    public final String tid;
    public final String date;
    public final String mobile;
    public final String details;
    public final String txnId;
    public final String amount;
    public final String status;
    public final String stsMessage;
    public final String txnType;
    public final String utr;
    public final String remark;

    public UpiTransaction(String tid, String date, String mobile, String details, String txnId, String amount,
                          String status, String stsMessage, String txnType, String utr, String remark) {
        this.tid = tid;
        this.date = date;
        this.mobile = mobile;
        this.details = details;
        this.txnId = txnId;
        this.amount = amount;
        this.status = status;
        this.stsMessage = stsMessage;
        this.txnType = txnType;
        this.utr = utr;
        this.remark = remark;
    }
}
