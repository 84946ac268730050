package com.dradazo.giftCard;

/**
 * One gift card purchase of the report: TRNDATE, TRNID, BNAME, EMAIL, CUSTOMERMOBILE, CUSTONAME,
 * AMOUNT, RCODE, CNO, TXNID, STATUS, RTDP and RTTDS, in the constructor's order.
 */
public class GiftCardReportItem {
    public final String date;
    public final String trnId;
    public final String brandName;
    public final String email;
    public final String mobile;
    public final String customerName;
    public final String amount;
    public final String redeemCode;
    public final String cardNumber;
    public final String txnId;
    public final String status;
    public final String discount;
    public final String tds;

    public GiftCardReportItem(String date, String trnId, String brandName, String email, String mobile,
                              String customerName, String amount, String redeemCode, String cardNumber,
                              String txnId, String status, String discount, String tds) {
        this.date = date;
        this.trnId = trnId;
        this.brandName = brandName;
        this.email = email;
        this.mobile = mobile;
        this.customerName = customerName;
        this.amount = amount;
        this.redeemCode = redeemCode;
        this.cardNumber = cardNumber;
        this.txnId = txnId;
        this.status = status;
        this.discount = discount;
        this.tds = tds;
    }
}
