/*
 * Shows the AEPS settlement account screen; it only inflates the layout and sets the title, with
 * no crash handler or listeners.
 */
package com.dradazo;

import android.os.Bundle;

import com.norvalia.LayoutIds;
import com.example.commonutils.StringResourceIds;

public class AEPSSettlementAccount extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.aepssettlement_account);
        showTitleBar(getResources().getString(StringResourceIds.aeps_settlement_account));


    }
}
