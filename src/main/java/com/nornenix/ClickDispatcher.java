/*
 * Routes a view click to one of several handlers, chosen by an integer mode fixed at construction,
 * so one listener class can serve many screens. The target object is cast to the type its mode
 * expects, so the pair given to the constructor must match. Mode 0 checks the customer name and
 * mobile on the UPI screen and sends a request. The other modes pass the target and the clicked
 * view to a handler in another class.
 */
package com.nornenix;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solritra.nppmoneytransfer.NPPAddRecipient;
import com.payu.ui.model.adapters.TopBankAdapter;
import com.payu.ui.model.adapters.viewholders.BankItemViewHolder;
import com.payu.ui.model.adapters.viewholders.SearchViewHolder;
import com.payu.ui.model.widgets.RoundedCornerBottomSheet;
import com.payu.ui.model.widgets.ViewToolTip;
import com.payu.ui.view.activities.CheckoutActivity;
import com.skydoves.powermenu.AbstractPowerMenu;

import in.torvenor.sdk.gateway.ui.WebviewFragment;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 through 10 have their own cases, and any other value falls
     * to the default.
     */
    public final int mode;
    /**
     * Held untyped and cast per mode; a target of the wrong type throws ClassCastException on the
     * first click.
     */
    public final Object target;

    public ClickDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                NP_PaytmUPIActivity activity = (NP_PaytmUPIActivity) target;
                // An empty name stops here with an error alert, before the mobile number is
                // checked.
                if (com.norvalia.FieldHelpers.textLength(activity.nameField) == 0) {
                    MainActivity.showAlert(DrawableIds.nperror, activity, activity.getResources().getString(StringRes.np_plsentercustname));
                } else if (com.norvalia.FieldHelpers.textLength(activity.mobileField) == 0
                        || com.norvalia.FieldHelpers.textLength(activity.mobileField) != 10) {
                    // Reached when the mobile text is not exactly 10 characters long, including
                    // empty; 9 or 11 digits both land here.
                    MainActivity.showAlert(DrawableIds.nperror, activity, activity.getResources().getString(StringRes.np_plsentercustmob));
                } else {
                    // Builds the request by joining fixed tags with the raw field text; REQTYPE is
                    // fixed and the CSEM email tag is always sent empty.
                    StringBuilder reqBuilder = new StringBuilder();
                    reqBuilder.append("<WAREQ><REQTYPE>NPWAPTUA</REQTYPE><CSNM>").append(activity.nameField.getText());
                    reqBuilder.append("</CSNM><CSMN>").append(activity.mobileField.getText());
                    reqBuilder.append("</CSMN><CSEM></CSEM></WAREQ>");
                    // Passes the built request, a label and a callback object made from the
                    // activity; the alert branches send nothing.
                    activity.sendRequest(reqBuilder.toString(), "NPWA_PayTMUPIACT", activity,
                            new com.journeyapps.barcodescanner.f((Object) activity, 16));
                    return;
                }
                return;
            case 1: {
                ((NPPAddRecipient) target).showBankDropdown(view);
            }
            break;
            case 2:
                // Modes 2 through 9 call a static handler on another class, passing the cast
                // target and the clicked view.
                TopBankAdapter.ViewHolder.a((TopBankAdapter) target, view);
                break;
            case 3:
                BankItemViewHolder.a((BankItemViewHolder) target, view);
                break;
            case 4:
                SearchViewHolder.a((SearchViewHolder) target, view);
                break;
            case 5:
                ViewToolTip.Companion.TooltipView.b((ViewToolTip.Companion.TooltipView) target, view);
                break;
            case 6:
                CheckoutActivity.a((ConstraintLayout) target, view);
                break;
            case 7:
                com.payu.ui.view.customViews.a.a_2.a((com.payu.ui.view.customViews.a.a_2) target, view);
                break;
            case 8:
                ((com.payu.ui.view.customViews.b.a) null).a((RoundedCornerBottomSheet) target, view);
                break;
            case 9:
                com.payu.ui.view.fragments.m.a((com.payu.ui.view.fragments.m) target, view);
                break;
            case 10:
                // A click on the menu's background closes it.
                ((AbstractPowerMenu) target).dismiss();
                break;
            default:
                // Catches every mode outside 0 to 10, so an unexpected mode goes to the web view
                // fragment's handler rather than doing nothing.
                WebviewFragment.Y((WebviewFragment) target, view);
                break;
        }
    }
}
