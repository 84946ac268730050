// Stands in for PayU CheckoutPro's shared data (com.payu.checkoutpro.utils.DataHolder): the payment
// options by type and code, and the last PayU reply.
package com.payu.checkoutpro.utils;

import com.payu.base.models.PaymentType;
import com.payu.india.Model.PayuResponse;

import java.util.HashMap;

public class DataHolder {
    public static HashMap<PaymentType, HashMap<String, Object>> paymentOptionMap = new HashMap<>();
    public static PayuResponse payuResponse;
}
