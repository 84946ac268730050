/*
 * Holds a text label and an integer count as public mutable fields, with no logic.
 */
package com.ecommerce.modulelib.EcommBeans;

public final class ItemSummary {
    public String label;
    public int count;
}
