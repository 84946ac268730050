/*
 * Serializable holder for one money-transfer recipient's identifiers, name, bank account and
 * mobile number, with every field public and mutable.
 */
package com.solritra.dmrcmnmoneytransfer.Beans;

import java.io.Serializable;

public final class RecipientDetail implements Serializable {
    public String recipientNo;
    public String recipientId;

    public String recipientName;
    public String accountNo;
    public String bankName;
    public String ifsc;

    public String mobile;

    /**
     * Every field starts as an empty string rather than null, so callers can read or concatenate
     * any field before it is filled.
     */
    public RecipientDetail() {
        recipientNo = "";
        recipientId = "";

        recipientName = "";
        accountNo = "";
        bankName = "";
        ifsc = "";
        mobile = "";
    }

    @Override
    public String toString() {
        // Recipient number and id come first, then name and mobile, then the bank details.
        return "Student{" +
                "recp No='" + recipientNo + '\'' +
                ", recp id='" + recipientId + '\'' +
                ", recp Name='" + recipientName + '\'' +
                ", recp mob='" + mobile + '\'' +
                ", recp acno='" + accountNo + '\'' +
                ", recp bank='" + bankName + '\'' +
                ", recp ifsc='" + ifsc + '\'' +
                '}';
    }
}
