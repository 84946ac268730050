package com.dradazo;

import android.app.AlertDialog;

import com.norvalia.BasePage;
import com.norvalia.InterfaceLib.StringCallback;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleResIds;

/**
 * Handles the edit profile reply. Static k_2 equal to "0" means success, and b_3 holds the message
 * shown either way.
 */
public final class ResponseCallback implements StringCallback {
    public final EditProfileClickListener host;
    public final int code;

    public ResponseCallback(EditProfileClickListener host,int code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public void run(String result) {
        // A null k_2 throws NullPointerException here.
        boolean success = com.google.firebase.b.k_2.equals("0");
        if (success) {
            AlertDialog.Builder builder = new AlertDialog.Builder(host.profile, StyleResIds.MyAlertDialogTheme);
            builder.setTitle(StringResourceIds.app_name);
            builder.setMessage(com.google.firebase.b.b_3);

            // OK runs action 8, which finishes the profile screen and opens HomePage.
            builder.setPositiveButton("OK", new MultiActionDialogListener(this, 8));

            // The static profile values are copied only on success, before the dialog is shown.
            com.google.firebase.b.h_3 = host.profile.firstNameValue;
            com.google.firebase.b.i_3 = host.profile.lastNameValue;
            com.google.firebase.b.z = host.profile.addressValue;
            com.google.firebase.b.Q = host.profile.aadhaarValue;
            com.google.firebase.b.U = host.profile.panValue;
            com.google.firebase.b.W = code;
            com.google.firebase.b.X = host.profile.pincodeValue;
            com.google.firebase.b.A = host.profile.cityValue;
            builder.show();

        } else {
            BasePage.showMessageDialog(CommonIds.error, host.profile, com.google.firebase.b.b_3);
        }
    }
}
