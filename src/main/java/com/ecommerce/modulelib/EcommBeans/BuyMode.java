package com.ecommerce.modulelib.EcommBeans;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class BuyMode {
    public static BuyMode selected;
    public String orderId;
    public String orderItems;
    public String categoryName;
    public int productId;
    public String productName;
    public String dealerPrice;
    public String mrp;
    public boolean trending;
    public String quantity;
    public String productDiscount;
    public String shippingCharge;
    public String thumbnail;
    public String description;
    public int id;
    public String name;
    public String dp;
    public String qty;
    public String pdisc;
    public String tax;
    public boolean enabled;
    public String priceHead;
    public String priceMiddle;
    public String priceTail;
    public String unitPrice;
    public String imageFileName;
    public String summary;
    public String copyText;
    public String sellingPrice;
    public String price;
    public String gstPrice;
    public String discount;
    public boolean showBadge;
    public String imageName;
    public String category;
    public String orderDate;
    public String shipCharge;
    public String totalAmount;
    public String status;
    public String trackingId;
    public String courierName;
    public String trackingLink;
}
