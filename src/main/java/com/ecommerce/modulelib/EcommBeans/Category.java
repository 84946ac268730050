package com.ecommerce.modulelib.EcommBeans;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class Category {
    public String id;
}
