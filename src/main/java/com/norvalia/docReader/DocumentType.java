/*
 * Lists the 14 document kinds the KYC reader can parse. getEntries returns a list that is built
 * once from values() and keeps declaration order.
 */
package com.norvalia.docReader;

public enum DocumentType {
    AADHAAR,
    AADHAAR_BACK,
    PAN,
    DRIVING_LICENSE,
    VOTER_ID,
    SHOP,
    PASSPORT,
    RATION_CARD,
    RC_BOOK,
    GST,
    BILL,
    BANK_STATEMENT,
    CHEQUE,
    OTHER;

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
