/*
 * Acts as the only text listener on the field's edit text, forwarding every callback to the
 * field's own watcher list and adding its own behaviour. For phone fields it shows the expected
 * operator taken from the typed prefix. After each change it shows or hides the label and error
 * views, then the forwarded watchers run.
 */
package com.norvalia.customView;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class FieldTextWatcher implements TextWatcher {
    public final SmartInputField field;

    public FieldTextWatcher(SmartInputField field) {
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        for (TextWatcher w : field.watchers) w.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        for (TextWatcher w : field.watchers) w.onTextChanged(s, start, before, count);

        if (field.inputType == SmartInputField.InputType.PHONE && field.providerEnabled) {
            // Non-digits are stripped before the lookup, so spaces or dashes do not shift the
            // prefix.
            String prefix = (s == null ? "" : s.toString()).replaceAll("\\D+", "");
            String provider = null;
            // look up the operator by the first three, then the first two digits
            for (int i = Math.min(3, prefix.length()); i >= 2; i--) {
                String key = prefix.substring(0, i);
                if (MobileProviders.prefixProviders.containsKey(key)) {
                    provider = MobileProviders.prefixProviders.get(key);
                    break;
                }
            }

            // Text "9871" looks up "987" and shows that operator's name; with fewer than three
            // digits the provider line stays hidden.
            if (provider != null && prefix.length() >= 3) {
                field.providerView.setVisibility(View.VISIBLE);
                field.providerView.setText("Expected Provider: " + provider);
            } else {
                field.providerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!s.toString().isEmpty()) {
            field.labelView.setVisibility(View.VISIBLE);
            field.errorView.setVisibility(View.GONE);
        } else {
            // On empty text the label becomes invisible, keeping its space, only while an error is
            // showing; otherwise its visibility is left as it was.
            if (field.errorView.getVisibility() == View.VISIBLE) {
                field.labelView.setVisibility(View.INVISIBLE);
            }
        }
        // Forwarded watchers run after the label update; a formatter among them may call setText,
        // which re-enters these callbacks.
        for (TextWatcher w : field.watchers) w.afterTextChanged(s);
    }
}
