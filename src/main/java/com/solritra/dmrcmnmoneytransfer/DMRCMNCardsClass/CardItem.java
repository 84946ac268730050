package com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass;

/**
 * A card of the money-transfer pager; cardId is sent with the card OTP.
 */
public class CardItem {
    public String cardId;
}
