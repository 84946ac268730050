// Stands in for PayU CheckoutPro's card schemes (com.payu.base.models.CardScheme).
package com.payu.base.models;

public enum CardScheme {
    VISA, MAST, MAES, AMEX, DINR, JCB, RUPAY, UNKNOWN
}
