// Stands in for the Cashfree UI library's UPI app row click under its R8 name
// (com.cashfree.pg.ui.hidden.checkout.dialog): the tapped app becomes the selected one and the
// list redraws its radio buttons.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.solritra.dmrcmnmoneytransfer.adapter.MultiModeAdapter;

public final class r implements View.OnClickListener {
    public final MultiModeAdapter a;
    public final int b;
    public final int c;
    public final AppCompatRadioButton d;

    public r(MultiModeAdapter adapter, int position, int kind, AppCompatRadioButton radioButton) {
        this.a = adapter;
        this.b = position;
        this.c = kind;
        this.d = radioButton;
    }

    @Override
    public void onClick(View view) {
        a.selectedAppId = ((CFUPIApp) a.items.get(b)).getAppId();
        d.setChecked(true);
        a.notifyDataSetChanged();
    }
}
