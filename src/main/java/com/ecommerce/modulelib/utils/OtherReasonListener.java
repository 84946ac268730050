/*
 * Toggles a free-text reason field when a radio group's selection changes. The cancel dialog uses
 * it in mode 0 and the return dialog in mode 1.
 */
package com.ecommerce.modulelib.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.ecommerce.modulelib.ViewIdConstants;

public final class OtherReasonListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * Only selects the switch branch: any value other than 0 takes the default branch.
     */
    public final int mode;
    public final EditText otherReasonInput;

    public OtherReasonListener(EditText otherReasonInput, int mode) {
        this.mode = mode;
        this.otherReasonInput = otherReasonInput;
    }

    // Both modes show the free-text field only while "Other" is checked
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (mode) {
            case 0: {
                if (checkedId == ViewIdConstants.rbOther) {
                    otherReasonInput.setVisibility(View.VISIBLE);
                    // Focus moves to the field so the reason can be typed at once.
                    otherReasonInput.requestFocus();
                } else {
                    otherReasonInput.setVisibility(View.GONE);
                    // Leaving "Other" clears the text, so a reason typed earlier is not kept once
                    // another option is chosen.
                    otherReasonInput.setText("");
                }
                return;
            }
            default: {
                if (checkedId == ViewIdConstants.rbOther) {
                    otherReasonInput.setVisibility(View.VISIBLE);
                    otherReasonInput.requestFocus();
                } else {
                    otherReasonInput.setVisibility(View.GONE);
                    otherReasonInput.setText("");
                }
                return;
            }
        }
    }
}
