/*
 * Keeps only BuyMode items whose enabled flag is true; any other object type throws
 * ClassCastException.
 */
package com.ecommerce.modulelib;

import com.ecommerce.modulelib.EcommBeans.BuyMode;

import java.util.function.Predicate;

public final class CartItemFilter implements Predicate {
    @Override
    public final boolean test(Object item) {
        return ((BuyMode) item).enabled;
    }
}
