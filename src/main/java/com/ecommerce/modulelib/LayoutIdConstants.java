/*
 * Exposes each layout resource ID from this package's generated R class as a public static int
 * field of the same name, so other code can reach it by that name through this class.
 */
package com.ecommerce.modulelib;

/**
 * Each value is copied from R once, when the class first initializes. The fields are not final, so
 * they are runtime values rather than compile-time constants: they cannot be used as switch case
 * labels, and any code could reassign them.
 */
public abstract class LayoutIdConstants {
    public static int activity_cart = R.layout.activity_cart;
    public static int activity_product_list = R.layout.activity_product_list;
    public static int adapter_cart_item = R.layout.adapter_cart_item;
    public static int bottom_sheet_address = R.layout.bottom_sheet_address;
    public static int bottom_sheet_cancel_order = R.layout.bottom_sheet_cancel_order;
    public static int bottom_sheet_checkout = R.layout.bottom_sheet_checkout;
    public static int bottom_sheet_return_order = R.layout.bottom_sheet_return_order;
    public static int dialog_full_screen_images = R.layout.dialog_full_screen_images;
    public static int ecomm_home_page = R.layout.ecomm_home_page;
    public static int ecomm_report_layout = R.layout.ecomm_report_layout;
    public static int ecomm_report_row = R.layout.ecomm_report_row;
    public static int ecommerce_report_input = R.layout.ecommerce_report_input;
    public static int item_address = R.layout.item_address;
    public static int item_suggested_product = R.layout.item_suggested_product;
    public static int module_product_fragment_layout = R.layout.module_product_fragment_layout;
    public static int product_buy = R.layout.product_buy;
    public static int row_products = R.layout.row_products;
    
}
