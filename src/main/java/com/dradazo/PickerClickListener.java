/*
 * Handles two clicks on the TopupRequest screen, chosen by kind. Kind 0 opens a date picker. Any
 * other value asks for storage and camera permissions and then offers a camera-or-gallery choice.
 */
package com.dradazo;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.norvalia.BasePage;
import com.ecommerce.modulelib.DateSetListener;

import java.util.Calendar;

public final class PickerClickListener implements View.OnClickListener {
    public final int kind;
    public final TopupRequest activity;

    public PickerClickListener(TopupRequest activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // The picker reports to a DateSetListener built with 2 around an
                // ApiCallbackHandler with index 9.
                DatePickerDialog.OnDateSetListener ob_date =new DateSetListener(new ApiCallbackHandler(this, 9), 2);

                Calendar cal = Calendar.getInstance();
                // Opens on today's date; DatePickerDialog expects the zero-based Calendar.MONTH,
                // so no +1 is added here.
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, ob_date, cal
                        .get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                // no dates before today can be picked
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;
            default:
                TopupRequest activity = this.activity;
                String[] permissions = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                };
                if (!BasePage.hasPermissions(activity, permissions)) {
                    // The request is asynchronous, so the chooser below opens at once without
                    // waiting for the user's answer; request code 1 identifies the result.
                    ActivityCompat.requestPermissions(activity, permissions, 1);
                }

                final CharSequence[] items = {"Camera \uD83D\uDCF8", "Gallery \uD83D\uDDBC"};

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                builder.setTitle("Pick Image From \uD83D\uDCF8 \uD83D\uDDBC");
                builder.setItems(items, new MultiActionDialogListener(activity, 17));
                builder.create().show();
                // show() does not block, so this static is set before the user picks an item.
                TopupRequest.defaultText = "recieptimage";
                break;
        }
    }
}
