package com.norvalia.BeansLib;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class RecentTransaction {
    public String serviceName;
    public String mobileNo;
    public String amount;
    public String status;
    public int operatorImage;
}
