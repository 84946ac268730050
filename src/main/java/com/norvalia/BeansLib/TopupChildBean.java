package com.norvalia.BeansLib;

/**
 * A child row of the top-up receive list: the order (ORDERDATE, ORDERAMT, PAYMENTMODE) and the
 * top-up made for it (TOPUPDATE, TOPUPAMT, TOPUPBY).
 */
public final class TopupChildBean {
    public String orderDate;
    public String orderAmount;
    public String paymentMode;
    public String transferDate;
    public String transferAmount;
    public String transferredBy;
    public String wallet;
    public String status;
    public String remarks;
    public String payer;
}
