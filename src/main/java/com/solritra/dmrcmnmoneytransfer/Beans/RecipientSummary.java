/*
 * Serializable, publicly mutable summary of a recipient's name, bank account, verification flag
 * and ltd value, all kept as strings.
 */
package com.solritra.dmrcmnmoneytransfer.Beans;

import java.io.Serializable;

public final class RecipientSummary implements Serializable {
    public String name;
    public String accountNo;
    public String bankName;
    public String ifsc;

    public String verified;
    public String ltd;

    /**
     * All six fields default to empty strings, never null.
     */
    public RecipientSummary() {
        name = "";
        accountNo = "";
        bankName = "";
        ifsc = "";

        verified = "";
        ltd = "";
    }

    @Override
    public String toString() {
        // Uses the same labels as RecipientDetail's text but prints blank number, id and mobile
        // slots, then appends verified and ltd.
        return "Student{" +
                "recp No='" + "" + '\'' +
                ", recp id='" + "" + '\'' +
                ", recp Name='" + name + '\'' +
                ", recp mob='" + "" + '\'' +
                ", recp acno='" + accountNo + '\'' +
                ", recp bank='" + bankName + '\'' +
                ", recp ifsc='" + ifsc + '\'' +
                ", recp verified='" + verified + '\'' +
                ", recp ltd='" + ltd + '\'' +
                '}';
    }
}
