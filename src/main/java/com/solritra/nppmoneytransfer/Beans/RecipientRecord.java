/*
 * Serializable recipient row that RecipientAdapter binds and RecipientClickListener reads; string
 * fields default to empty and verifiedFlag to 0.
 */
package com.solritra.nppmoneytransfer.Beans;

import java.io.Serializable;

public final class RecipientRecord implements Serializable
{

    public String number = "";
    public String id = "";
    public String name = "";
    public String accountNo = "";
    public String bank = "";
    public String ifsc = "";
    public String mobile = "";
    /**
     * 0 makes RecipientAdapter show only the verify button for the row; any other value shows send
     * and delete instead.
     */
    public int verifiedFlag = 0;

    @Override
    public String toString() {
        return "Student{" +
                "recp No='" + number + '\'' +
                ", recp id='" + id + '\'' +
                ", recp Name='" + name + '\'' +
                ", recp mob='" + mobile + '\'' +
                ", recp acno='" + accountNo + '\'' +
                ", recp bank='" + bank + '\'' +
                ", recp ifsc='" + ifsc + '\'' +
                '}';
    }
}
