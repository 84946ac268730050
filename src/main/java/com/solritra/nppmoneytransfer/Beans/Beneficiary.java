package com.solritra.nppmoneytransfer.Beans;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class Beneficiary {
    public String number;
    public String id;
    public String name;
    public String mobile;
    public String bank;
    public String ifsc;
    public String accountNo;
    public int verifiedFlag;
}
