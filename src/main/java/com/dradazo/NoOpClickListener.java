/*
 * Click listener whose onClick does nothing, so its view ignores taps.
 */
package com.dradazo;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // No-op
    }
}
