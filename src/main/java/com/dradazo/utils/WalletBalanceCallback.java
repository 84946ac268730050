package com.dradazo.utils;

import android.widget.TextView;

import com.norvalia.RequestTextHelpers;

import com.norvalia.BasePage;
import com.norvalia.InterfaceLib.StringCallback;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.norvalia.SessionGlobals;
import com.google.firebase.sessions.CallbackDispatcher;
import com.dradazo.Fragment.HomeFragment;

/**
 * Callback for a request started from an {@link AmountDialog}.
 * <p>
 * On success it closes the dialog and refreshes the amount shown on the
 * home fragment; otherwise it shows the returned error message.
 * </p>
 */
public final class WalletBalanceCallback implements StringCallback {
  public final AmountDialog dialog;

  public WalletBalanceCallback(AmountDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void run(String response) {
    AmountDialog amountDialog = this.dialog;
    // Success is read from the static SessionGlobals.statusCode being "0"; the response argument is not used.
    if ("0".equals(SessionGlobals.statusCode)) {
      amountDialog.dismiss();
      CallbackDispatcher sessionManager = amountDialog.session;
      // With no session, the dialog still closes but no amount is refreshed.
      if (sessionManager != null) {
        HomeFragment fragment = ((HomeFragment) sessionManager.target);
        TextView balanceTextView = fragment.tvCommission;
        // Sets the fragment's commission text to the rupee label followed by SessionGlobals.discount.
        RequestTextHelpers.appendAndShow(new StringBuilder().append(fragment.requireActivity().getString(StringResourceIds.rupees)), SessionGlobals.discount,
                balanceTextView);
      }
      return;
    }
    // On failure the dialog stays open and SessionGlobals.statusMessage is shown as the error.
    String message = SessionGlobals.statusMessage;
    BasePage.showMessageDialog(CommonIds.error, amountDialog.fragmentManager, message);
  }
}
