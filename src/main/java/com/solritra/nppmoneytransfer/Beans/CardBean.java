package com.solritra.nppmoneytransfer.Beans;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class CardBean {
    public String trnDate;
    public String senderName;
    public String beneficiaryName;
    public String operator;
    public String creditAmt;
    public String txnId;
    public String reason;
    public String opTxnId;
    public String utrNo;
    public String status;
    public String fundRecId;
    public String failedMessage;
    public String partyId;
    public String beneficiaryId;
    public String senderNumber;
    public String refundTxnId;
    public String rejectId;
    public String remitId;
    public long txnID2;
    public int statusCode;
}
