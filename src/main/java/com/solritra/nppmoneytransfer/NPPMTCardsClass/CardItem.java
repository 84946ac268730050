package com.solritra.nppmoneytransfer.NPPMTCardsClass;

/**
 * One transfer shown as a card of the NPP report or refund pager. The constructor takes the row
 * of the transfer list, whose bank (the callers' operator) is the card's bankName; the recipient's
 * mobile, account, mode, fee and the group totals are set afterwards where known, and stay null or
 * 0 otherwise.
 */
public class CardItem {
    public String transactionDate;
    public String customerName;
    public String remitId;
    public String customerMobile;
    public String amount;
    public String transactionId;
    public String remark;
    public String opTxnId;
    public String utr;
    public String status;
    public String fundRecId;
    public String failedMessage;
    public String recipientName;
    public String partyId;
    public String beneficiaryId;
    public int statusCode;
    public String refundTxnId;

    public String recipientMobile;
    public String bankName;
    public String accountNo;
    public String transferMode;
    public String transactionFee;
    public int groupCount;
    public String groupUtr;
    public String groupTransactionId;
    public String groupAmount;

    public CardItem(String transactionDate, String customerName, String remitId, String customerMobile,
                    String amount, String transactionId, String remark, String opTxnId, String utr,
                    String status, String fundRecId, String failedMessage, String recipientName,
                    String operator, String partyId, String beneficiaryId, int statusCode,
                    String refundTxnId) {
        this.transactionDate = transactionDate;
        this.customerName = customerName;
        this.remitId = remitId;
        this.customerMobile = customerMobile;
        this.amount = amount;
        this.transactionId = transactionId;
        this.remark = remark;
        this.opTxnId = opTxnId;
        this.utr = utr;
        this.status = status;
        this.fundRecId = fundRecId;
        this.failedMessage = failedMessage;
        this.recipientName = recipientName;
        this.bankName = operator;
        this.partyId = partyId;
        this.beneficiaryId = beneficiaryId;
        this.statusCode = statusCode;
        this.refundTxnId = refundTxnId;
    }
}
