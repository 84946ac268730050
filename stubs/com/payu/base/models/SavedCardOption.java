// Stands in for PayU CheckoutPro's SavedCardOption (com.payu.base.models): a card the user saved before.
package com.payu.base.models;

public class SavedCardOption extends PaymentOption {
    private String cardNumber;
    private CardBinInfo cardBinInfo;
    private String cardToken;
    private boolean tokenTxn;
    private String paymentMode;
    private String userCredential;

    public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber; }
    public String getCardNumber() { return cardNumber; }
    public void setCardBinInfo(CardBinInfo cardBinInfo) { this.cardBinInfo = cardBinInfo; }
    public void setCardToken(String cardToken) { this.cardToken = cardToken; }
    public void setTokenTxn(boolean tokenTxn) { this.tokenTxn = tokenTxn; }
    public void setPaymentMode(String paymentMode) { this.paymentMode = paymentMode; }
    public void setUserCredential(String userCredential) { this.userCredential = userCredential; }
}
