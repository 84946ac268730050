/*
 * Keeps LinearLayoutManager's default vertical list layout but reports that vertical scrolling is
 * impossible, so a RecyclerView using it does not scroll its items vertically.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager that disables vertical scrolling.
 */
public final class NonScrollingLinearLayoutManager extends LinearLayoutManager {

    public NonScrollingLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
