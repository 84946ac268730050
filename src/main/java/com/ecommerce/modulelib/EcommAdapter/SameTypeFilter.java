/*
 * Predicate that matches cart items belonging to the same product as a given buy mode, by
 * comparing productId values with ==; both modes test exactly the same condition.
 */
package com.ecommerce.modulelib.EcommAdapter;

import com.ecommerce.modulelib.EcommBeans.BuyMode;
import com.ecommerce.modulelib.EcommBeans.CartItem;

import java.util.function.Predicate;

public final class SameTypeFilter implements Predicate<CartItem> {
    public final BuyMode buyMode;
    public final int mode;
    public SameTypeFilter(BuyMode buyMode,int mode){this.buyMode=buyMode;this.mode=mode;}
    @Override public boolean test(CartItem item){
        switch (this.mode) {
            case 0: return (buyMode.productId==item.product.productId);
            default: return (buyMode.productId==item.product.productId);
        }
    }
}
