/*
 * Shows a bottom sheet for choosing why an order is returned and attaching an image. The
 * constructor inflates the layout and hides the free-text field. It hands the image button to
 * ClickHandler with code 8 and toggles the text field through OtherReasonListener in mode 1. The
 * confirm button goes to k with code 2, which is given this dialog, the radio group, the root view
 * and the text field.
 */
package com.ecommerce.modulelib.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.norvalia.ClickHandler;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.k;
import com.ecommerce.modulelib.LayoutIdConstants;
import com.ecommerce.modulelib.ViewIdConstants;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ReturnOrderDialog extends BottomSheetDialog {

    /**
     * Public and looked up in the constructor so that code outside this class can show the chosen
     * image. This class never sets the image's content.
     */
    public final ImageView uploadedImage;
    /**
     * Starts empty and is not written anywhere in this class.
     */
    public String reason = "";
    public final com.airbnb.lottie.network.c listener;
    public ReturnOrderDialog(
            Context context,
            com.airbnb.lottie.network.c listener
    ) {
        super(context);

        this.listener = listener;

        View view =
                LayoutInflater.from(getContext())
                        .inflate(
                                LayoutIdConstants.bottom_sheet_return_order,
                                null
                        );

        setContentView(view);

        RadioGroup radioGroup =
                (RadioGroup) view.findViewById(ViewIdConstants.radioGroupReasonsRT);

        EditText otherInput =
                (EditText) view.findViewById(ViewIdConstants.etOtherReasonRT);

        // The cancel dialog uses the same id, but this lookup searches only this dialog's own
        // inflated view, so the two buttons do not clash.
        Button btnConfirm =
                (Button) view.findViewById(ViewIdConstants.btnConfirm);

        ImageView btnImage =
                (ImageView) view.findViewById(ViewIdConstants.ivImage);

        uploadedImage=
                (ImageView) view.findViewById(ViewIdConstants.ivUploadedImage);

        otherInput.setVisibility(View.GONE);

        // ===============================
        // IMAGE CLICK
        // ===============================
        btnImage.setOnClickListener(
                new ClickHandler(
                        this,
                        8
                )
        );

        // ===============================
        // OTHER REASON LISTENER
        // ===============================
        radioGroup.setOnCheckedChangeListener(
                new OtherReasonListener(
                        otherInput,
                        1
                )
        );

        // ===============================
        // CONFIRM CLICK
        // ===============================
        btnConfirm.setOnClickListener(
                new k(
                        this,
                        radioGroup,
                        view,
                        otherInput,
                        2
                )
        );
    }
}
