/*
 * Handles a tap on a bank list entry for one of three screens, chosen by the action code: 0 for
 * NPAdharpay, 1 for NPAeps and anything else for NPPAddRecipient. On the NPAdharpay and NPAeps
 * screens it copies the chosen bank's IIN and name into the screen's fields and shows the name in
 * the bankList and txnbank views. On the recipient screen it copies the item's id into the IFSC
 * input and enables or disables the verify button.
 */
package com.nornenix;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornenix.BeansLib.BankBean;
import com.solritra.nppmoneytransfer.Beans.BankItem;
import com.solritra.nppmoneytransfer.NPPAddRecipient;

public final class BankItemClickListener implements AdapterView.OnItemClickListener {
    // Selects which screen this listener serves.
    public final int action;
    /**
     * Each branch casts this to its own screen type, so the action code must match the activity
     * passed in, or the cast throws ClassCastException.
     */
    public final AppCompatActivity activity;

    public BankItemClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Action 0 has an empty case label and falls out of the switch to the NPAdharpay code
        // after it.
        switch (this.action) {
            default: {
                NPPAddRecipient recipient = (NPPAddRecipient)this.activity;
                // This branch takes the item from the adapter view itself, while the other two
                // branches index their own bankAdapter.items list.
                BankItem bankItem = (BankItem)adapterView.getItemAtPosition(position);
                recipient.requestCount = bankItem.end;
                recipient.ifscInput.setText(bankItem.id);
                // The verify button is enabled only when the item's start value is nonzero. For
                // example, start 0 disables it even though the id has been filled in.
                boolean enabled = bankItem.start != 0;
                recipient.verifyButton.setEnabled(enabled);
                return;
            }
            case 1: {
                NPAeps aeps = (NPAeps)this.activity;
                // With an empty items list both text views are cleared and nothing else changes.
                // Otherwise the position must be a valid index into items.
                if (aeps.bankAdapter.items.size() > 0) {
                    BankBean bankBean = (BankBean)aeps.bankAdapter.items.get(position);
                    // An item with no bankName clears both text views but keeps the screen's
                    // previous bankIin and bankName.
                    if (bankBean.bankName != null) {
                        // bankIin and bankName are the values the AEPS submit later sends as BIN
                        // and BNM.
                        aeps.bankIin = bankBean.iin;
                        aeps.bankName = bankBean.bankName;
                        ((AutoCompleteTextView)aeps._$_findCachedViewById(R.id.bankList)).setText((CharSequence)aeps.bankName);
                        ((TextView)aeps._$_findCachedViewById(R.id.txnbank)).setText((CharSequence)aeps.bankName);
                        return;
                    }
                    ((AutoCompleteTextView)aeps._$_findCachedViewById(R.id.bankList)).setText((CharSequence)"");
                    ((TextView)aeps._$_findCachedViewById(R.id.txnbank)).setText((CharSequence)"");
                    return;
                }
                ((AutoCompleteTextView)aeps._$_findCachedViewById(R.id.bankList)).setText((CharSequence)"");
                ((TextView)aeps._$_findCachedViewById(R.id.txnbank)).setText((CharSequence)"");
                return;
            }
            case 0: 
        }
        // Same steps as the NPAeps branch, but the values go into binNumber and bankName, which
        // the NPAdharpay submit sends as BIN and BNM.
        NPAdharpay adharpay = (NPAdharpay)this.activity;
        if (adharpay.bankAdapter.items.size() > 0) {
            BankBean bankBean = (BankBean)adharpay.bankAdapter.items.get(position);
            if (bankBean.bankName != null) {
                adharpay.binNumber = bankBean.iin;
                adharpay.bankName = bankBean.bankName;
                ((AutoCompleteTextView)adharpay._$_findCachedViewById(R.id.bankList)).setText((CharSequence)adharpay.bankName);
                ((TextView)adharpay._$_findCachedViewById(R.id.txnbank)).setText((CharSequence)adharpay.bankName);
                return;
            }
            ((AutoCompleteTextView)adharpay._$_findCachedViewById(R.id.bankList)).setText((CharSequence)"");
            ((TextView)adharpay._$_findCachedViewById(R.id.txnbank)).setText((CharSequence)"");
            return;
        }
        ((AutoCompleteTextView)adharpay._$_findCachedViewById(R.id.bankList)).setText((CharSequence)"");
        ((TextView)adharpay._$_findCachedViewById(R.id.txnbank)).setText((CharSequence)"");
    }
}
