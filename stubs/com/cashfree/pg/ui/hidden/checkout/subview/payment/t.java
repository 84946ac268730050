// Stands in for the Cashfree UI library's UPI payment view under its R8 name
// (com.cashfree.pg.ui.hidden.checkout.subview.payment): g the UPI id field, k the pay button, h the
// grid of UPI apps, l its container, s the app cards shown, c_3 the inflater; d_3 the section body,
// o its hint, r whether it is open, i its arrow, q the checkout screen, e_2 the order shown in the all-apps
// sheet, p whether the payment method is to be saved; Y() marks the app chosen.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public final class t {
    public final TextInputLayout g;
    public final View k;
    public final GridLayout h;
    public final ViewGroup l;
    public final ArrayList s = new ArrayList();
    public final LayoutInflater c_3;
    public View d_3;
    public View o;
    public boolean r;
    public com.cashfree.pg.ui.hidden.checkout.subview.a i;
    public com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity q;
    public final Object e_2;
    public final boolean p;

    public t(TextInputLayout upiIdLayout, View payButton, GridLayout appGrid, ViewGroup container,
            com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity checkout, Object orderDetails, boolean saveMethod) {
        this.q = checkout;
        this.e_2 = orderDetails;
        this.p = saveMethod;
        this.g = upiIdLayout;
        this.k = payButton;
        this.h = appGrid;
        this.l = container;
        this.c_3 = LayoutInflater.from(container.getContext());
    }

    /** Marks the app card tagged appId as chosen and the others as not; "" clears the choice. */
    public void Y(String appId) {
        for (Object card : s) {
            ((View) card).setSelected(appId.equals(((View) card).getTag()));
        }
    }
}
