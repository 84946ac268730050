package com.nornenix.BeansLib;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class BankBean {
    public String bankName;
    public String binNumber;
    public long bankId;
    public long iin;
}
