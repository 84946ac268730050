package com.ecommerce.modulelib.EcommBeans;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class SelectedBeans {
    public String productTotal;
    public boolean cashAllowed;
    public String productCount;
    public String cashDiscountAmount;
    public boolean cbAllowed;
    public String cbAmount;
    public String discount;
    public String gst;
    public String shippingCharge;
    public String total;
    public boolean couponApplied;
    public String couponDiscount;
    public String couponCode;
    public boolean cashbackApplied;
    public String cashbackAmount;
}
