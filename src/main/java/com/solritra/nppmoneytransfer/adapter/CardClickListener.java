/*
 * Handles the two buttons on a transaction report card built by ReportPagerAdapter. Action 0
 * starts a transaction inquiry for the card's transaction id when the device is online, and
 * otherwise shows a no-internet error dialog. Any other action prints the receipt through
 * NPPBasePage.printReceipt. Cards with a groupCount above zero print the group UTR, group
 * transaction id and group amount instead of the single-transaction values.
 */
package com.solritra.nppmoneytransfer.adapter;

import android.view.View;

import com.norvalia.BasePage;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.solritra.nppmoneytransfer.NPPBasePage;
import com.solritra.nppmoneytransfer.NPPMTCardsClass.CardItem;

public final class CardClickListener implements View.OnClickListener {

    public final ReportPagerAdapter adapter;
    public final CardItem card;
    /**
     * 0 selects the inquiry path; every other value, including the 1 that ReportPagerAdapter
     * passes for the download button, selects receipt printing.
     */
    public final int action;

    public CardClickListener(ReportPagerAdapter adapter, CardItem card, int action) {
        this.adapter = adapter;
        this.card = card;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // SEND INQUIRY
                try {
                    // The network is checked here and again inside sendInquiry, so an offline user
                    // gets a dialog before any request is built.
                    if (BasePage.isNetworkConnected(adapter.activity)) {
                        ReportPagerAdapter.sendInquiry(adapter, card.transactionId);
                    } else {
                        String message = adapter.activity.getString(
                                StringResourceIds.checkinternet);
                        BasePage.showMessageDialog(
                                CommonIds.error,
                                adapter.activity,
                                message
                        );
                    }
                } catch (Exception e) {
                    // Exceptions from the check or the request are only logged, and the user sees
                    // no dialog.
                    e.printStackTrace();
                }
                break;
            }

            default: {
                // PRINT / DOWNLOAD RECEIPT
                NPPBasePage obj = new NPPBasePage();
                // Example: a card with groupCount 3 prints groupAmount and groupUtr rather than
                // amount and utr.
                if (card.groupCount > 0) {
                    obj.printReceipt(
                            adapter.activity,
                            card.groupUtr, card.groupTransactionId, card.customerName, card.customerMobile,
                            card.recipientName, card.accountNo, card.groupAmount, card.transactionDate,
                            card.status, card.transferMode
                    );
                } else {
                    obj.printReceipt(
                            adapter.activity,
                            card.utr, card.transactionId, card.customerName, card.customerMobile,
                            card.recipientName, card.accountNo, card.amount, card.transactionDate,
                            card.status, card.transferMode
                    );
                }
                break;
            }
        }
    }
}
