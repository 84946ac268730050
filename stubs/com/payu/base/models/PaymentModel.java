// Stands in for PayU CheckoutPro's PaymentModel (com.payu.base.models): the options of one payment mode.
package com.payu.base.models;

import java.util.ArrayList;

public class PaymentModel {
    public ArrayList<PaymentOption> options = new ArrayList<>();
}
