// Stands in for PayU CheckoutPro's WalletOption (com.payu.base.models): a wallet option.
package com.payu.base.models;

public class WalletOption extends PaymentOption {
}
