// Stands in for PayU CheckoutPro's card types (com.payu.base.models.CardType): credit first, then debit.
package com.payu.base.models;

public enum CardType {
    CC, DC, UNKNOWN
}
