/*
 * A TextWatcher whose behaviour depends on a mode. In mode 0 it shows or hides parts of the
 * Prepaid screen depending on whether the trimmed text has exactly 10 characters. In any other
 * mode it filters the contact list while the text is not 10 characters long. The before and after
 * callbacks route to private methods with empty bodies, so only onTextChanged changes anything.
 * All effects go through the public fields of the Prepaid instance passed in.
 */
package com.dradazo;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

public final class PrepaidNumberWatcher implements TextWatcher {
    public final int mode;
    public final Prepaid prepaid;

    public PrepaidNumberWatcher(Prepaid prepaid, int mode) {
        this.mode = mode;
        this.prepaid = prepaid;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only mode 0 forwards here, and the target method has an empty body, so this callback
        // changes nothing in any mode.
        switch (this.mode) {
            case 0:
                onSequenceChanged(s, start, count, after);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            case 0: {
                Prepaid prepaid = this.prepaid;
                try {
                    // trim strips only leading and trailing whitespace. " 9876543210 " has length
                    // 10 and opens the operator view, while "98765 43210" has length 11 and takes
                    // the else branch.
                    if (s.toString().trim().length() == 10) {
                        prepaid.proceedButton.setVisibility(View.VISIBLE);
                        // The PIN field appears only when com.norvalia.SessionGlobals.smsPinRequired is true, but the
                        // else branch always hides it.
                        if (com.norvalia.SessionGlobals.smsPinRequired) {
                            prepaid.etPin.setVisibility(View.VISIBLE);
                        }
                        prepaid.pAmount.setVisibility(View.VISIBLE);
                        prepaid.ll_opr_view.setVisibility(View.VISIBLE);
                        // This runs on each change that leaves exactly 10 characters, so
                        // openOperatorList can be called again if the text is edited back to 10.
                        prepaid.openOperatorList();
                        prepaid.rvContacts.setVisibility(View.GONE);
                        prepaid.etSearch.setVisibility(View.GONE);
                    } else {
                        prepaid.ll_opr_view.setVisibility(View.GONE);
                        // Clearing the operator name keeps a stale operator from showing after the
                        // number is shortened or lengthened.
                        prepaid.tvOprName.setText("");
                        prepaid.ll_circle_view.setVisibility(View.GONE);
                        prepaid.proceedButton.setVisibility(View.GONE);
                        prepaid.btnROffer.setVisibility(View.GONE);
                        prepaid.etPin.setVisibility(View.GONE);
                        prepaid.etSearch.setVisibility(View.VISIBLE);
                        prepaid.rvContacts.setVisibility(View.VISIBLE);
                    }
                    return;
                } catch (Exception e) {
                    Log.e(prepaid.fixedCode, "onTextChanged: " + e.getMessage());
                    return;
                }
            }
            default: {
                String text = s.toString().trim();
                // At exactly 10 characters the list is left as it is. Any other length, including
                // an empty string, is passed to the filter.
                if (text.length() != 10) {
                    Prepaid prepaid = this.prepaid;
                    // Filter the contact list while no full number has been entered
                    if (prepaid.contactAdapter != null && !prepaid.contactList.isEmpty()) {
                        prepaid.contactAdapter.filter(text);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Both branches call private methods with empty bodies, so afterTextChanged has no effect.
        switch (this.mode) {
            case 0:
                onEditableChanged(s);
                return;
            default:
                onEditableReset(s);
                return;
        }
    }

    private final void onEditableChanged(Editable editable) {
    }

    private final void onEditableReset(Editable editable) {
    }

    private final void onSequenceChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void onSequenceUpdated(CharSequence charSequence, int i, int i2, int i3) {
    }
}
