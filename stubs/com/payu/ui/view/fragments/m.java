// Stands in for a PayU CheckoutPro screen under its R8 name (com.payu.ui.view.fragments.m): a is its
// close button.
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public class m extends DialogFragment {
    public static void a(m screen, View view) {
        screen.dismiss();
    }
}
