/*
 * LinearLayoutManager that never allows vertical scrolling; the stored mode does not change the
 * result.
 */
package com.ecommerce.modulelib;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollingLayoutManager extends LinearLayoutManager {
    public final int mode;

    public NonScrollingLayoutManager(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    /**
     * Orientation and reverseLayout pass to LinearLayoutManager unchanged. A horizontal layout can
     * still scroll sideways, since only canScrollVertically is overridden.
     */
    public NonScrollingLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.mode = 0;
    }

    // Vertical scrolling is disabled in every mode
    @Override
    public final boolean canScrollVertically() {
        switch (this.mode) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
            default:
                return false;
        }
    }
}
