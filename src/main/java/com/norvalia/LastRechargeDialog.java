/*
 * Dialog fragment that lists recent recharges from the static KycDocumentHandler.lastRechargeList,
 * with Refresh and Cancel buttons. onCreateView inflates the layout, binds the list and finds the
 * buttons. onActivityCreated, which the framework calls later, attaches a FragmentButtonListener
 * to each button: type 0 for refresh and 1 for cancel. The order matters, because both buttons are
 * null until onCreateView has run.
 */
package com.norvalia;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.norvalia.AdapterLib.TransactionAdapter;
import com.norvalia.AsyncLib.KycDocumentHandler;

public class LastRechargeDialog extends DialogFragment {
    public ListView listView;
    public Button refreshButton;

    public Button cancelButton;

    public LastRechargeDialog() {
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        refreshButton.setOnClickListener(new FragmentButtonListener(this, 0));
        cancelButton.setOnClickListener(new FragmentButtonListener(this, 1));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(LayoutIds.lastrecharge_report, null, false);
        listView = (ListView) inflate.findViewById(ViewIds.listLastRecharge);
        // The adapter is built with the shared static list as it is when the view is created.
        listView.setAdapter(new TransactionAdapter(getActivity(), LayoutIds.trnreport_custom_row, KycDocumentHandler.lastRechargeList));
        getDialog().setTitle("Recharges");
        cancelButton = (Button) inflate.findViewById(ViewIds.btnCancel);
        refreshButton = (Button) inflate.findViewById(ViewIds.btnReferesh);
        return inflate;
    }

    public LastRechargeDialog(int type) {
    }
}
