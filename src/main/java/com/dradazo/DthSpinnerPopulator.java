/*
 * Fills the DTH connection screen's spinners from lists that a finished request left in static
 * fields, and the type given at construction picks which ones. Type 0 puts ApiTask.offerList
 * behind the offer spinner. Any other type puts the three DthActivationTask lists behind the box
 * type, connection type and language spinners. Each list is first copied into a static of c, where
 * DthSpinnerSelectionListener later reads the picked item by position, so an adapter and its
 * static must hold the same list. Status and lists are read only when populateSpinners is called,
 * so it must run after the request has stored them.
 */
package com.dradazo;

import com.norvalia.AsyncLib.ApiTask;
import com.norvalia.AsyncLib.DthActivationTask;
import com.norvalia.BasePage;
import com.norvalia.LayoutIds;
import com.example.commonutils.CommonIds;
import com.norvalia.SessionGlobals;
import com.google.mlkit.vision.common.internal.c;
import com.dradazo.adapter.SpinnerAdapterDTHBox_Type;
import com.dradazo.adapter.SpinnerAdapterDTHConnection_Type;
import com.dradazo.adapter.SpinnerAdapterDTHLanguange;
import com.dradazo.adapter.SpinnerAdapterDTHOffer;

public final class DthSpinnerPopulator {

    public final int type;
    public final DTHActivation_connection activity;

    public DthSpinnerPopulator(DTHActivation_connection activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    public final void populateSpinners() {
        // DthSpinnerSelectionListener builds this with type 1 after an operator is picked, which
        // lands in the default branch.
        switch (type) {
            case 0: {
                DTHActivation_connection host = this.activity;
                if (SessionGlobals.statusCode.equalsIgnoreCase("0")) {
                    c.Q = ApiTask.offerList;
                    // A null offer list empties the spinner so no previous offer can be picked.
                    if (c.Q != null) {
                        host.offerAdapter = new SpinnerAdapterDTHOffer(host, LayoutIds.listview_raw, c.Q);
                        host.offerAdapter.notifyDataSetChanged();
                        host.offerSpinner.setAdapter(host.offerAdapter);
                    } else {
                        host.offerSpinner.setAdapter(null);
                    }
                } else {
                    // On failure the offer list is cleared and the spinner emptied without any
                    // message, unlike the default branch, which resets and shows an error.
                    c.Q = null;
                    host.offerSpinner.setAdapter(null);
                }
                break;
            }
            default: {
                DTHActivation_connection host = this.activity;
                if (SessionGlobals.statusCode.equalsIgnoreCase("0")) {
                    c.N = DthActivationTask.bclList;
                    c.O = DthActivationTask.cacheList;
                    c.P_2 = DthActivationTask.pendingList;

                    // Each list is checked on its own: with bclList set and cacheList null, the
                    // box type spinner gets an adapter while the connection type spinner is
                    // emptied.
                    if (c.N != null) {
                        host.boxTypeAdapter = new SpinnerAdapterDTHBox_Type(host, LayoutIds.listview_raw, c.N);
                        host.boxTypeAdapter.notifyDataSetChanged();

                        host.boxTypeSpinner.setAdapter(host.boxTypeAdapter);
                    } else {
                        host.boxTypeSpinner.setAdapter(null);
                    }
                    if (c.O != null) {
                        host.connectionTypeAdapter = new SpinnerAdapterDTHConnection_Type(host, LayoutIds.listview_raw, c.O);
                        host.connectionTypeAdapter.notifyDataSetChanged();
                        host.connectionTypeSpinner.setAdapter(host.connectionTypeAdapter);
                    } else {
                        host.connectionTypeSpinner.setAdapter(null);
                    }
                    if (c.P_2 != null) {
                        host.languageAdapter = new SpinnerAdapterDTHLanguange(host, LayoutIds.listview_raw, c.P_2);
                        host.languageAdapter.notifyDataSetChanged();
                        host.languageSpinner.setAdapter(host.languageAdapter);
                    } else {
                        host.languageSpinner.setAdapter(null);
                    }
                } else {
                    // On failure both resets run before SessionGlobals.statusMessage is shown to the user.
                    host.resetSelections();
                    host.resetSpinners();
                    BasePage.showMessageDialog(CommonIds.error, host, SessionGlobals.statusMessage);
                }
            }
        }
    }
}
