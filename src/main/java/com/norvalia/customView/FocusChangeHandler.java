/*
 * Focus listener for the field's edit text that validates when focus leaves and, in mode 1, also
 * records the entered value in a per-type history. The history is a string set in
 * SharedPreferences keyed by the input type's name. SmartInputField.loadHistory reads that set
 * back into the suggestion dropdown.
 */
package com.norvalia.customView;

import android.content.SharedPreferences;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final SmartInputField field;
    public final int mode; //1 for history (validates too when required) : 0 for validate
    public FocusChangeHandler(SmartInputField field, int mode){
        this.mode = mode;
        this.field = field;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch(mode){
            case 0:
                if(!hasFocus) {
                    field.validate(false);
                }
                break;
            // Any mode other than 0 takes this path.
            case 1: default:
                if(!hasFocus && field.isRequired) {
                    field.validate(false);
                }
                if(!hasFocus){
                    String value = field.getText();
                    // Only the digits are kept, so "98765 43210" is stored as "9876543210"; a
                    // value with no digits is not saved.
                    value = value.replaceAll("\\D+", "");
                    if(!value.isEmpty()){
                        com.cashfree.pg.api.a historyStore = field.historyStore;
                        // The key is the enum name, for example "PHONE", which is the same key
                        // loadHistory reads.
                        String key = field.inputType + "";
                        if (!value.trim().isEmpty()) {
                            SharedPreferences prefs = (SharedPreferences) historyStore.primary;
                            Set<String> saved = prefs.getStringSet(key, new LinkedHashSet<>());
                            // newest entry first, no duplicates, at most 50 entries
                            LinkedHashSet<String> updated = new LinkedHashSet<>();
                            // A new set is built rather than editing the one getStringSet
                            // returned, since SharedPreferences requires that returned set to stay
                            // unmodified.
                            updated.add(value);
                            for (String entry : saved) {
                                if (!entry.equals(value)) {
                                    updated.add(entry);
                                }
                                // The check runs after each add, so with 60 saved entries the loop
                                // stops once the set holds 50, the new value included.
                                if (updated.size() >= 50) {
                                    break;
                                }
                            }
                            prefs.edit().putStringSet(key, updated).apply();
                            // After the write, the SmartInputField held by the refresher reloads
                            // its history so the dropdown shows the updated list.
                            com.google.firebase.platforminfo.c refresher = (com.google.firebase.platforminfo.c) historyStore.secondary;
                            ((SmartInputField) refresher.b_3).loadHistory();
                        }
                    }
                }
                break;
        }
    }
}
