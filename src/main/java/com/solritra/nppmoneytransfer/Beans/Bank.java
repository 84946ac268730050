package com.solritra.nppmoneytransfer.Beans;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class Bank {
    public int bankId;
    public String bankName;
    public String masterIfsc;
    public int accVerify;
}
