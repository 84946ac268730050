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
    public String utr;
    public String bankUtr;
    public String bankTransactionId;
    public String bankAmount;

    /** The reply's fields in the order the report handlers pass them; mode is the channel (CH). */
    public TransactionItem(String transactionId, String date, String customerName, String receiverName, String bankName,
                           String accountNo, String fee, String mode, String status, String remark, String amount, String utr,
                           String customerMobile, String receiverMobile, String bankUtr, String bankTransactionId,
                           String bankAmount) {
        this.transactionId = transactionId;
        this.date = date;
        this.customerName = customerName;
        this.receiverName = receiverName;
        this.bankName = bankName;
        this.accountNo = accountNo;
        this.fee = fee;
        this.mode = mode;
        this.status = status;
        this.remark = remark;
        this.amount = amount;
        this.utr = utr;
        this.customerMobile = customerMobile;
        this.receiverMobile = receiverMobile;
        this.bankUtr = bankUtr;
        this.bankTransactionId = bankTransactionId;
        this.bankAmount = bankAmount;
    }
}
