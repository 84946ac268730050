/*
 * Pairs a product with a quantity kept as text; getQuantity parses that text and returns 1 when it
 * is null or not an integer.
 */
package com.ecommerce.modulelib.EcommBeans;

// ==================== CART ITEM MODEL ====================
public final class CartItem {
    public final BuyMode product;
    public String quantity;

    public CartItem(BuyMode product, String quantity) {
        this.product = product;
        this.quantity = quantity;
    }

    public final int getQuantity() {
        try {
            return Integer.parseInt(quantity != null ? quantity : "1");
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
