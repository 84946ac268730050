package com.norvalia.BeansLib;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class ReportItem {
    public String balance;
    public String outstanding;
    public String firm;
    public String received;
    public String refill;
    public String debit;
    public String memberCode;
}
