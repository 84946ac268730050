// Stands in for PayU CheckoutPro's payment helpers (com.payu.checkoutpro.utils.PaymentUtils).
package com.payu.checkoutpro.utils;

import com.payu.base.models.CardScheme;
import com.payu.base.models.CardType;

import java.util.HashMap;

public class PaymentUtils {
    public static final PaymentUtils INSTANCE = new PaymentUtils();

    /** The extra parameters of an option: its bank code and the payment mode it goes through. */
    public HashMap<String, Object> buildOtherParams(String paymentMode, String bankCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("paymentMode", paymentMode);
        params.put("bankCode", bankCode);
        return params;
    }

    public CardScheme getCardScheme(String code) {
        for (CardScheme scheme : CardScheme.values()) {
            if (scheme.name().equalsIgnoreCase(code)) {
                return scheme;
            }
        }
        return CardScheme.UNKNOWN;
    }

    public CardType getCardType(String category) {
        for (CardType type : CardType.values()) {
            if (type.name().equalsIgnoreCase(category)) {
                return type;
            }
        }
        return CardType.UNKNOWN;
    }
}
