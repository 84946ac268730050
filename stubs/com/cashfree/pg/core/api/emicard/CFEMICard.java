// Stands in for the Cashfree payment SDK's EMI card details (com.cashfree.pg.core.api.emicard).
package com.cashfree.pg.core.api.emicard;

import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

public class CFEMICard {
    private final String cardHolderName, cardNumber, expiryMonth, expiryYear, cvv, bankName;
    private final int tenure;

    CFEMICard(CFEMICardBuilder b) {
        cardHolderName = b.cardHolderName;
        cardNumber = b.cardNumber;
        expiryMonth = b.expiryMonth;
        expiryYear = b.expiryYear;
        cvv = b.cvv;
        bankName = b.bankName;
        tenure = b.tenure;
    }

    public static class CFEMICardBuilder {
        private String cardHolderName, cardNumber, expiryMonth, expiryYear, cvv, bankName;
        private int tenure;

        public CFEMICardBuilder setCardHolderName(String name) { cardHolderName = name; return this; }
        public CFEMICardBuilder setCardNumber(String number) { cardNumber = number; return this; }
        public CFEMICardBuilder setCardExpiryMonth(String month) { expiryMonth = month; return this; }
        public CFEMICardBuilder setCardExpiryYear(String year) { expiryYear = year; return this; }
        public CFEMICardBuilder setCVV(String cvv) { this.cvv = cvv; return this; }
        public CFEMICardBuilder setBankName(String name) { bankName = name; return this; }
        public CFEMICardBuilder setEMITenure(int months) { tenure = months; return this; }

        public CFEMICard build() throws CFInvalidArgumentException {
            if (isEmpty(cardNumber) || isEmpty(expiryMonth) || isEmpty(expiryYear) || isEmpty(cvv)) {
                throw new CFInvalidArgumentException("card number, expiry and cvv are required");
            }
            if (isEmpty(bankName) || tenure <= 0) {
                throw new CFInvalidArgumentException("EMI bank and tenure are required");
            }
            return new CFEMICard(this);
        }

        private static boolean isEmpty(String s) {
            return s == null || s.trim().isEmpty();
        }
    }
}
