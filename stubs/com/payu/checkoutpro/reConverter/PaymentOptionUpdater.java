// Stands in for PayU CheckoutPro's option updater (com.payu.checkoutpro.reConverter): keeps each
// converted option in the shared map under its type and bank code.
package com.payu.checkoutpro.reConverter;

import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.checkoutpro.utils.DataHolder;

import java.util.HashMap;

public class PaymentOptionUpdater {
    public static final PaymentOptionUpdater INSTANCE = new PaymentOptionUpdater();

    public void update(PaymentOption option, PaymentType type) {
        HashMap<String, Object> options = DataHolder.paymentOptionMap.get(type);
        if (options == null) {
            options = new HashMap<>();
            DataHolder.paymentOptionMap.put(type, options);
        }
        options.put(option.getBankCode(), option);
    }
}
