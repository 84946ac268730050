/*
 * Click listener that holds a TRLExpandListAdapter.ViewHolder, a TrlItemBean and an action code,
 * and on each click passes holder, item and the clicked view to one of two static
 * TRLExpandListAdapter handlers.
 */
package com.dradazo.adapter;

import android.view.View;

import com.norvalia.BeansLib.TrlItemBean;

public final /* synthetic */ class HolderClickListener implements View.OnClickListener {
    public final /* synthetic */ int action;
    public final /* synthetic */ TRLExpandListAdapter.ViewHolder holder;
    public final /* synthetic */ TrlItemBean item;

    /**
     * The second parameter is stored as the item bean; argument order is holder, item, action, and
     * the action cannot change after construction.
     */
    public /* synthetic */ HolderClickListener(TRLExpandListAdapter.ViewHolder this_, TrlItemBean dialogClickListener, int action) {
        this.action = action;
        this.holder = this_;
        this.item = dialogClickListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Only 0 routes to onDetailsClicked; every other value goes to onDownloadReceiptClicked.
            case 0:
                TRLExpandListAdapter.onDetailsClicked(this.holder, this.item, view);
                return;
            default:
                TRLExpandListAdapter.onDownloadReceiptClicked(this.holder, this.item, view);
                return;
        }
    }
}
