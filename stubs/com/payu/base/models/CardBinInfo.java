// Stands in for PayU CheckoutPro's card BIN details (com.payu.base.models.CardBinInfo).
package com.payu.base.models;

public class CardBinInfo {
    private CardType cardType;
    private CardScheme cardScheme;
    private String binNumber;

    /** Kotlin's default-argument constructor: every value left to its default (the mask has all bits set). */
    public CardBinInfo(String binNumber, String cardName, boolean isDomestic, String issuingBank, boolean isSiSupported,
                       CardType cardType, CardScheme cardScheme, String cardCategory, String additionalCharge, boolean isZeroRedirect,
                       Object offers, Object emi, Object tax, Object extra, int defaultsMask, Object marker) {
        this.binNumber = binNumber;
        this.cardType = cardType;
        this.cardScheme = cardScheme;
    }

    public void setCardType(CardType cardType) { this.cardType = cardType; }
    public CardType getCardType() { return cardType; }
    public void setCardScheme(CardScheme cardScheme) { this.cardScheme = cardScheme; }
    public CardScheme getCardScheme() { return cardScheme; }
    public void setBinNumber(String binNumber) { this.binNumber = binNumber; }
    public String getBinNumber() { return binNumber; }
}
