/*
 * Wraps an operator-selection listener: a pick forwards all four values unchanged to the wrapped
 * listener, then closes the bottom sheet.
 */
package com.dradazo;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dradazo.adapter.OprGridViewAdapter;

public final class OprSelectDismissListener implements OprGridViewAdapter.OnOprSelectListener {
    public final OprGridViewAdapter.OnOprSelectListener delegate;
    public final BottomSheetDialog bottomSheet;

    public OprSelectDismissListener(OprGridViewAdapter.OnOprSelectListener delegate, BottomSheetDialog bottomSheet) {
        this.delegate = delegate;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onSelect(String oprId, String serviceTypeCode, String minDenomination, String serviceName) {
        // The delegate runs first, so it handles the choice while the sheet is still showing.
        this.delegate.onSelect(oprId, serviceTypeCode, minDenomination, serviceName);
        this.bottomSheet.dismiss();
    }
}
