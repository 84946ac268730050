// Stands in for PayU CheckoutPro's payment mode (com.payu.base.models.PaymentMode): one group of
// payment options (cards, UPI, wallets...) shown in the checkout.
package com.payu.base.models;

public class PaymentMode {
}
