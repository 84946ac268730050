package com.norvalia.BeansLib;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class EarningBean {
    public String serviceName;
    public long totalTransactions;
    public double charge;
    public double discount;
    public double totalAmount;
}
