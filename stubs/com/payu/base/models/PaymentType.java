// Stands in for PayU CheckoutPro's payment types (com.payu.base.models.PaymentType).
package com.payu.base.models;

public enum PaymentType {
    CARD, NB, UPI, WALLET, EMI, BNPL, SODEXO, NEFTRTGS
}
