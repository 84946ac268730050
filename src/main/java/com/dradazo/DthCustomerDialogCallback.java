package com.dradazo;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.BasePage;
import com.norvalia.InterfaceLib.StringCallback;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleResIds;
import com.google.firebase.b;

/**
 * Reads the outcome from b.k_2 and b.b_3, not from param1.
 */
public final class DthCustomerDialogCallback implements StringCallback {

    public final ActionClickListener2 host;

    public DthCustomerDialogCallback(ActionClickListener2 host) {
        this.host = host;
    }

    @Override
    public final void run(String param1) {
        boolean success = b.k_2.equals("0");
        // host.target must be a DTHActivation_customer, or this cast throws.
        DTHActivation_customer activity = (DTHActivation_customer) host.target;
        if (success) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, StyleResIds.MyAlertDialogTheme);
            alertDialog.setTitle(StringResourceIds.app_name);
            alertDialog.setMessage(b.b_3);

            alertDialog.setPositiveButton("OK", new MultiActionDialogListener(this, 6));
            // The dialog cannot be dismissed without pressing OK, so MultiActionDialogListener
            // mode 6 always runs after a success.
            alertDialog.setCancelable(false);
            alertDialog.show();
        } else {
            BasePage.showMessageDialog(CommonIds.error, activity, b.b_3);
        }
    }
}
