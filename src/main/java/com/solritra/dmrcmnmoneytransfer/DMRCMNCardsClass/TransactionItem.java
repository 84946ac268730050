package com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass;

/**
 * One money-transfer transaction as shown on a report card or row.
 */
public class TransactionItem {
    public String transactionId;
    public String date;
    public String customerName;
    public String customerMobile;
    public String amount;
    public String receiverName;
    public String receiverMobile;
    public String bankName;
    public String accountNo;
    public String mode;
    public String status;
    public String fee;
    public String remark;
}
