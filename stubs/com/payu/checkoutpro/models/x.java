// Stands in for a PayU CheckoutPro task under its R8 name (com.payu.checkoutpro.models): a value for an API layer.
package com.payu.checkoutpro.models;

import com.payu.checkoutpro.layers.PayUbizApiLayer;

public class x {
    public final PayUbizApiLayer layer;
    public final Object value;

    public x(PayUbizApiLayer layer, Object value) {
        this.layer = layer;
        this.value = value;
    }
}
