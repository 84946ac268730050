/*
 * Click handler for a recipient row's buttons, where mode chooses the action. Mode 0 asks for
 * confirmation before deleting the recipient at this position, and any other mode calls the host
 * screen's onSearch with the position.
 */
package com.solritra.dmrcmnmoneytransfer.adapter;

import android.view.View;

import com.norvalia.ClickDispatcher;
import com.example.commonutils.CommonIds;
import com.solritra.dmrcmnmoneytransfer.Beans.RecipientDetail;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;

public final class ItemActionClickListener implements View.OnClickListener {
    public final MultiModeAdapter owner;
    public final int position;
    public final int mode;

    public ItemActionClickListener(MultiModeAdapter owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                MultiModeAdapter owner = this.owner;
                int position = this.position;
                try {
                    // Expects the owner's items to hold a RecipientDetail at this position; a
                    // wrong type or index is caught and only printed.
                    RecipientDetail recipientDetail = (RecipientDetail) owner.items.get(position);

                    String recipientNo = recipientDetail.recipientNo;
                    // The confirm callback is given the recipient number rather than the position,
                    // and nothing is deleted until the user confirms.
                    DMRCMNBasePage.showConfirmDialog((DMRCMNBMTSend) owner.host,
                            "Are you sure, you want to delete " + recipientDetail.recipientName + "?"
                            , CommonIds.ic_confirmation,
                            new ClickDispatcher(10, owner, (Object) recipientNo));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                ((DMRCMNBMTSend) this.owner.host).onSearch(this.position);
                break;
        }
    }
}
