// Stands in for PayU CheckoutPro's SodexoCardOption (com.payu.base.models): a Sodexo meal-card option.
package com.payu.base.models;

public class SodexoCardOption extends PaymentOption {
}
