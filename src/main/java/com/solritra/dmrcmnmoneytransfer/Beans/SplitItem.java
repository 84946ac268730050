package com.solritra.dmrcmnmoneytransfer.Beans;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class SplitItem {
    public double amount;
    public boolean otpSent;
    public String otpMessage;
    public boolean transferred;
    public String transferMessage;
    public String message;
    public boolean processed;
    public boolean failed;
    public String remark;
    public String charge;
    public boolean hasMessage;
}
