/*
 * Serves four home-screen actions from one listener class, with index picking the action. Index 0
 * builds and shows an amount dialog prefilled from SessionGlobals.discount, 1 starts the
 * TopupRequest activity, and 2 fetches the balance. Any other value sends a request through
 * KycDocumentHandler behind a progress dialog or, when offline, shows a no-internet message. Every
 * action needs the owning HomeFragment to be attached, since each one calls requireActivity.
 */
package com.dradazo.Fragment;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import com.norvalia.RequestTextHelpers;

import com.norvalia.AsyncLib.KycDocumentHandler;
import com.norvalia.BasePage;
import com.norvalia.ClickHandler;
import com.norvalia.customView.SmartInputField;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.google.firebase.sessions.CallbackDispatcher;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.HomePage;
import com.dradazo.LayoutResources;
import com.dradazo.TopupRequest;
import com.dradazo.ViewIds;
import com.dradazo.utils.AmountDialog;

import java.util.ArrayList;

// Handles the home screen top-up actions; index selects which one
public final class TopupClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so an instance always performs the same action.
     */
    public final int index;
    public final HomeFragment owner;

    public TopupClickListener(HomeFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.owner;
        switch (index) {
            case 0: {
                ArrayList items = HomeFragment.aepsdata_list;
                // Each action runs only when com.norvalia.AppHelpers.allowClick() returns true;
                // otherwise the tap does nothing.
                if (com.norvalia.AppHelpers.allowClick()) {
                    // Taken once and reused for the dialog, its strings and its resources.
                    FragmentActivity activity = fragment.requireActivity();
                    CallbackDispatcher callback = new CallbackDispatcher(fragment, 3);
                    AmountDialog dialog = new AmountDialog(activity);
                    dialog.fragmentManager = activity;
                    dialog.session = callback;
                    // Android requires requestWindowFeature before setContentView, and the
                    // findViewById lookups below only work after setContentView has set the
                    // layout.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(LayoutResources.trl_customdialoglayout);
                    dialog.inputField = (SmartInputField) dialog.findViewById(ViewIds.remarks);
                    dialog.messageView = (TextView) dialog.findViewById(ViewIds.topup_amnt);
                    dialog.actionButton = (Button) dialog.findViewById(ViewIds.btnReject);
                    // Hiding the accept button leaves btnReject as the only action, and it is
                    // relabelled as submit below.
                    dialog.findViewById(ViewIds.btnAccept).setVisibility(View.GONE);
                    dialog.inputField.setHint("Amount");
                    TextView amountText = dialog.messageView;
                    RequestTextHelpers.appendAndShow(new StringBuilder().append(activity.getString(StringResourceIds.rupees)), com.norvalia.SessionGlobals.discount, amountText);
                    // The label and the input both start from SessionGlobals.discount; the label adds the rupees
                    // prefix.
                    dialog.inputField.setText(com.norvalia.SessionGlobals.discount);
                    dialog.actionButton.setText(activity.getResources().getString(StringResourceIds.btn_submit));
                    dialog.actionButton.setOnClickListener(new ClickHandler(dialog, 21));
                    dialog.show();
                }
                break;
            }
            case 1: {
                ArrayList items = HomeFragment.aepsdata_list;
                if (com.norvalia.AppHelpers.allowClick()) {
                    FragmentActivity activity = fragment.requireActivity();
                    // Starts TopupRequest with an explicit intent and no extras.
                    Intent intent = new Intent(activity, TopupRequest.class);
                    fragment.startActivity(intent);
                }
                break;
            }
            case 2: {
                ArrayList items = HomeFragment.aepsdata_list;
                if (com.norvalia.AppHelpers.allowClick())
                    BasePage.fetchBalance(fragment.requireActivity(), false);
                break;
            }
            default: {
                ArrayList items = HomeFragment.aepsdata_list;
                if (com.norvalia.AppHelpers.allowClick()) {
                    MutableLiveData balance = HomePage.balanceLiveData;

                    try {
                        // The network check comes first, so the progress dialog is shown only when
                        // a request is actually dispatched.
                        if (BasePage.isNetworkConnected(fragment.requireActivity())) {
                            BasePage.showProgressDialog(fragment.requireActivity());
                            FragmentActivity activity = fragment.requireActivity();
                            jmjou.e callback = new jmjou.e(fragment, 28);
                            // The handler is given the activity and a callback built with the
                            // fragment; dispatchRequest then starts the request.
                            KycDocumentHandler handler = new KycDocumentHandler(activity, callback);
                            handler.dispatchRequest();
                        } else {
                            FragmentActivity activity = fragment.requireActivity();
                            // The message is read from the activity's resources and shown as an
                            // error dialog.
                            String message = fragment.requireActivity().getResources().getString(StringResourceIds.checkinternet);
                            BasePage.showMessageDialog(CommonIds.error, activity, message);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Crashlytics.logException(ex);
                        FragmentActivity activity = fragment.requireActivity();
                        // Installs ExceptionHandler as the default only after a failure here. It
                        // captures the current default, so each later failure chains another
                        // handler in front of the previous one.
                        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(activity));
                    }
                }
            }
        }

    }
}
