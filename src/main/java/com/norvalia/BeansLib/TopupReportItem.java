package com.norvalia.BeansLib;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class TopupReportItem {
    public String trnDate;
    public String particulars;
    public String balance;
}
