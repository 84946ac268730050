package com.ecommerce.modulelib.EcommBeans;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class BuyModeResult {
    public String category;
    public String PN;
    public String description;
    public String MRP;
    public String PI;
}
