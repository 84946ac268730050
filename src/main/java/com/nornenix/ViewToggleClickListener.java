/*
 * Switches a ReceiptAdapter's screen between two layouts, each paired with a radio button, and
 * clears the inputs of the other mode. Mode 0 shows the primary layout and clears remarks. Any
 * other mode shows the secondary layout, clears fromdate and amount, and resets the reason
 * spinner. The fields that ComplaintClickListener validates therefore start empty after each
 * switch.
 */
package com.nornenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public final class ViewToggleClickListener implements View.OnClickListener {
    public final RadioButton primaryRadio;
    public final RadioButton secondaryRadio;
    public final LinearLayout primaryLayout;
    public final LinearLayout secondaryLayout;
    public final ReceiptAdapter host;
    public final int mode;

    /**
     * The int sets behaviour at click time: 0 shows the primary side, and any other value shows
     * the secondary side.
     */
    public ViewToggleClickListener(LinearLayout primaryLayout, LinearLayout secondaryLayout, RadioButton primaryRadio, RadioButton secondaryRadio, ReceiptAdapter host, int i) {
        this.mode = i;
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
        this.primaryRadio = primaryRadio;
        this.secondaryRadio = secondaryRadio;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Visibility and checked state are both set on each click, so afterwards exactly
                // one layout is visible and exactly one button is checked.
                this.primaryLayout.setVisibility(View.VISIBLE);
                this.secondaryLayout.setVisibility(View.GONE);
                this.primaryRadio.setChecked(true);
                this.secondaryRadio.setChecked(false);
                // Clears remarks, the complaint id that the status query in
                // ComplaintClickListener reads.
                this.host.remarks.setText("");
                return;
            default:
                this.primaryLayout.setVisibility(View.GONE);
                this.secondaryLayout.setVisibility(View.VISIBLE);
                this.primaryRadio.setChecked(false);
                this.secondaryRadio.setChecked(true);
                ReceiptAdapter adapter = this.host;
                adapter.fromdate.setText("");
                adapter.amount.setText("");
                // Position 0 puts the spinner back on its first item, which is the filterList
                // entry ComplaintClickListener would read next.
                adapter.spinner_Cat.setSelection(0);
                return;
        }
    }
}
