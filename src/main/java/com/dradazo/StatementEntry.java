package com.dradazo;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class StatementEntry {
    public String trnId;
    public String trnDate;
    public String custId;
    public String bankName;
    public String status;
    public String amount;
    public String identityNo;
    public String bankRefNo;
    public String transactionType;
    public String trnRefId;
    public String custNo;
    public String rrn;
    public String adharNo;
    public String cardHolderName;
    public String availableBalance;
    public String discountPercent;
    public String discountRupee;

    public String getAvailableBalance() {
        return availableBalance;
    }
}
