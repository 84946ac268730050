/*
 * Serializable holder for one recipient's name, account number, bank name, IFSC and verification
 * text, with every field defaulting to the empty string rather than null.
 */
package com.solritra.nppmoneytransfer.Beans;

import java.io.Serializable;

public final class RecipientDetails implements Serializable
{

    public String name = "";

    public String accountNo = "";

    public String bankName = "";

    public String ifsc = "";

    public String verified = "";

    public String ltd = "";

    @Override
    public String toString() {
        // The number, id and mobile slots are filled with empty strings, so the output keeps the
        // same layout as the string RecipientRecord produces.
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
