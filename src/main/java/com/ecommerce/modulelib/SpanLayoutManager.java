package com.ecommerce.modulelib;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The grid layout manager of the menu grids: spanCount columns. The second argument names the
 * grid it serves. GridLayoutManager reads nothing from its context, so none is needed.
 */
public final class SpanLayoutManager extends GridLayoutManager {

    public SpanLayoutManager(int spanCount, int grid) {
        super(null, spanCount);
    }
}
