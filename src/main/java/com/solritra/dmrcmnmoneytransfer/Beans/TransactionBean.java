package com.solritra.dmrcmnmoneytransfer.Beans;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class TransactionBean {
    public String transactionId;
    public String transactionDate;
    public String customerName;
    public String customerMobile;
    public String recipientName;
    public String recipientMobile;
    public String bankName;
    public String accountNumber;
    public String amount;
    public String utr;
    public String fee;
    public String charge;
    public String status;
    public String remarks;
    public long recordNumber;
    public String bankTransactionId;
    public String bankUtr;
    public String bankAmount;
    public String bankNumber;
}
