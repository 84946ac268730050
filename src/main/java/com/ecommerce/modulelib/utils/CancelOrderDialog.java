/*
 * Shows a bottom sheet for choosing why an order is cancelled. The constructor inflates the
 * layout, hides the free-text reason field and lets OtherReasonListener in mode 0 show it when
 * "Other" is checked. The confirm button is handled by k, which is given this dialog, the radio
 * group, the root view, the text field and the code 1.
 */
package com.ecommerce.modulelib.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.k;
import com.ecommerce.modulelib.LayoutIdConstants;
import com.ecommerce.modulelib.ViewIdConstants;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CancelOrderDialog extends BottomSheetDialog {

    /**
     * Set once in the constructor and readable from outside this class. Nothing in this class
     * calls it.
     */
    public final androidx.core.view.inputmethod.a callback;

    public CancelOrderDialog(
            Context context,
            androidx.core.view.inputmethod.a callback
    ) {
        super(context);

        this.callback = callback;

        View view =
                LayoutInflater.from(getContext())
                        .inflate(
                                LayoutIdConstants.bottom_sheet_cancel_order,
                                null
                        );

        setContentView(view);

        // Views are looked up without null checks, so a layout missing any of these ids fails with
        // a NullPointerException inside this constructor.
        RadioGroup radioGroup =
                (RadioGroup) view.findViewById(ViewIdConstants.radioGroupReasons);

        EditText otherInput =
                (EditText) view.findViewById(ViewIdConstants.etOtherReason);

        Button btnConfirm =
                (Button) view.findViewById(ViewIdConstants.btnConfirm);

        otherInput.setVisibility(View.GONE);

        radioGroup.setOnCheckedChangeListener(
                new OtherReasonListener(otherInput, 0)
        );
        btnConfirm.setOnClickListener(
                new k(
                        this,
                        radioGroup,
                        view,
                        otherInput,
                        1
                )
        );
    }
}
