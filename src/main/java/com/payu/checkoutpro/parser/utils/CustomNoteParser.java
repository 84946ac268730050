/*
 * Turns a list of raw maps into CustomNote objects, each pairing a note text with the payment
 * types it applies to.
 */
package com.payu.checkoutpro.parser.utils;

import com.payu.base.models.CustomNote;
import com.payu.base.models.PaymentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CustomNoteParser {
    public static final CustomNoteParser INSTANCE = new CustomNoteParser();

    /**
     * Iterates over a copy of the input made by toList. Maps whose custom_note is missing or not a
     * String are skipped, and a missing or non-list category gives a note with no payment types.
     * Each category entry must be a String naming a PaymentType constant; otherwise valueOf or the
     * cast throws and the whole parse fails. For example, custom_note "Pay" with category ["CARD"]
     * yields one note for CARD.
     */
    public final ArrayList<CustomNote> parseCustomNotes(ArrayList<HashMap<String, Object>> noteMaps) {
        String msg;
        ArrayList<CustomNote> notes = new ArrayList<>();
        for (HashMap<String, Object> hashMap : (List<HashMap<String, Object>>) kotlin.collections.CollectionsKt.toList(noteMaps)) {
            Object noteValue = hashMap.get("custom_note");
            if (noteValue instanceof String) {
                msg = (String) noteValue;
            } else {
                msg = null;
            }
            if (msg != null) {
                ArrayList<PaymentType> paymentTypes = new ArrayList<>();
                Object categoryValue = hashMap.get("custom_note_category");
                ArrayList categories = null;
                if (categoryValue instanceof ArrayList) {
                    categories = (ArrayList) categoryValue;
                }
                if (categories != null) {
                    Iterator iterator = categories.iterator();
                    while (iterator.hasNext()) {
                        paymentTypes.add(PaymentType.valueOf((String) iterator.next()));
                    }
                }
                notes.add(new CustomNote(msg, paymentTypes));
            }
        }
        return notes;
    }
}
