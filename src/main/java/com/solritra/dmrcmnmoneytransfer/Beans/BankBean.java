package com.solritra.dmrcmnmoneytransfer.Beans;

/**
 * One bank of the money-transfer bank table. accVer is non-zero when the bank allows account
 * verification.
 */
public final class BankBean {
    public int bankId;
    public String bankName;
    public String ifscStatus;
    public int accVer;
}
