// Stands in for PayU CheckoutPro's bottom sheet (com.payu.ui.model.widgets.RoundedCornerBottomSheet).
package com.payu.ui.model.widgets;

import androidx.fragment.app.DialogFragment;

public class RoundedCornerBottomSheet extends DialogFragment {
}
