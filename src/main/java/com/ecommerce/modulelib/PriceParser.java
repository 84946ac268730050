/*
 * Maps a BuyMode to its price as a double through Double.parseDouble, so a null price throws
 * NullPointerException and non-numeric text throws NumberFormatException.
 */
package com.ecommerce.modulelib;

import com.ecommerce.modulelib.EcommBeans.BuyMode;

import java.util.function.ToDoubleFunction;

public final class PriceParser implements ToDoubleFunction {
    @Override
    public final double applyAsDouble(Object o) {
        BuyMode buyMode = (BuyMode) o;

        return Double.parseDouble(buyMode.price);
    }
}
