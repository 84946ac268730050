/*
 * Handles the delete and send buttons of one recipient row. Action 0 looks up the record at the
 * captured position and shows a confirmation naming the recipient. It hands the recipient number
 * and the adapter to a ResponseDispatcher created with code 6. Any other action passes the
 * position to the screen's onItemDeleted.
 */
package com.solritra.nppmoneytransfer.adapter;

import android.view.View;

import com.solritra.dmrcmnmoneytransfer.ResponseDispatcher;
import com.solritra.nppmoneytransfer.Beans.RecipientRecord;
import com.solritra.nppmoneytransfer.NPPBasePage;

/**
 * Click listener for the delete / send row-action buttons.
 *
 * Dispatches by {@code clickType} inside {@link #onClick(View)}.
 */
public final class RecipientClickListener implements View.OnClickListener {

    public final RecipientAdapter adapter;
    public final int position;
    public final int action;

    public RecipientClickListener(RecipientAdapter adapter, int position, int clickType) {
        this.adapter = adapter;
        this.position = position;
        this.action = clickType;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                try {

                    // The position is the one captured at bind time; a lookup failure lands in the
                    // catch, which only logs it.
                    RecipientRecord record =
                            adapter.items.get(position);

                    String recipientNo =
                            record.number;

                    String name =
                            record.name;

                    NPPBasePage.showConfirmDialog(adapter.activity, "Are you sure you want to delete " + name + "?", new ResponseDispatcher(6, adapter, recipientNo));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default: {
                // The send button reports through onItemDeleted, passing only the row position.
                adapter.activity.onItemDeleted(position);
            }
        }
    }
}
