package com.norvalia.BeansLib;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class TopupBean {
    public String orderDate;
    public String paymentMode;
    public String topupDate;
    public String topupAmount;
    public String memberCode;
    public String wtn;
}
