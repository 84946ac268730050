// Stands in for the Cashfree payment SDK's card helpers (com.cashfree.pg.core.hidden.utils).
package com.cashfree.pg.core.hidden.utils;

public class CardUtil {
    /** The card number as typed, with its grouping spaces and dashes removed. */
    public static String getCardNumberSanitised(String cardNumber) {
        return cardNumber.replaceAll("[\\s-]", "");
    }
}
