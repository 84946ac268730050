// Stands in for PayU CheckoutPro's BnplOption (com.payu.base.models): a buy-now-pay-later option.
package com.payu.base.models;

public class BnplOption extends PaymentOption {
}
