// Stands in for PayU NFC reader's card details (com.payu.nfc.model.CardDetails).
package com.payu.nfc.model;

public class CardDetails {
    public final String cardNumber;
    public final String expiry;

    public CardDetails(String cardNumber, String expiry) {
        this.cardNumber = cardNumber;
        this.expiry = expiry;
    }
}
