/*
 * Handles broadcasts for one activity, with the constructor's kind choosing the behaviour. Kind 0
 * requests the Firebase messaging token and leaves its result to a completion listener that is
 * given this receiver, the context and the intent. Any other kind treats the broadcast as a drawer
 * menu tap: the integer extra "position" picks a screen to open, a web page to view, logout, app
 * rating, a confirmation dialog, a KYC document request or a network request. Positions are
 * matched exactly, so a value with no branch does nothing.
 */
package com.dradazo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norvalia.AsyncLib.KycDocumentHandler;
import com.norvalia.BasePage;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.google.firebase.messaging.FirebaseMessaging;

public final class DrawerMenuReceiver extends BroadcastReceiver {
    /**
     * Fixed at construction; only 0 is treated specially, and every other value takes the menu
     * path.
     */
    public final int kind;

    public final BaseActivity activity;

    public DrawerMenuReceiver(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        switch (kind) {
            case 0: {
                try {
                    // The token arrives asynchronously, so onReceive returns before the listener
                    // runs; an exception thrown while starting the request is swallowed so the
                    // receiver still returns normally.
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new com.cashfree.pg.image_caching.b(this, context, intent, 27, false));
                } catch (Exception ignored) {
                }
                break;
            }
            default:
                // A missing extra defaults to 0, so such a broadcast opens the ledger screen.
                int position = intent.getIntExtra("position", 0);
                if (position == 0) {
                    activity.startActivity(new Intent(activity, MyLedger.class));
                } else if (position == 1) {
                    BaseActivity.logout(activity);
                } else if (position == 2) {
                    com.norvalia.NPSession.rateApp(activity);
                } else if (position == 3) {
                    activity.startActivity(new Intent(activity, ComplaintStatus.class));
                } else if (position == 4) {
                    // Web links are derived from one service base address by swapping its
                    // "/mRechargeWSA/" segment: an empty replacement leaves the bare host, while
                    // position 5 swaps in "/Web/PrivacyPolicy.aspx" on the same host.
                    String url = "https://b2b.app.example/mRechargeWSA/".replace("/mRechargeWSA/", "");
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    activity.startActivity(i);
                } else if (position == 5) {
                    String url = "https://b2b.app.example/mRechargeWSA/".replace("/mRechargeWSA/", "/Web/PrivacyPolicy.aspx");
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    activity.startActivity(i);
                } else if (position == 6) {
                    String url = "https://b2b.app.example/mRechargeWSA/".replace("/mRechargeWSA/", "/Web/RefundCancellation.aspx");
                    Intent i1 = new Intent(Intent.ACTION_VIEW);
                    i1.setData(Uri.parse(url));
                    activity.startActivity(i1);
                } else if (position == 8) {
                    String url = "https://b2b.app.example/mRechargeWSA/".replace("/mRechargeWSA/", "/Web/TermsConditions.aspx");
                    Intent i2 = new Intent(Intent.ACTION_VIEW);
                    i2.setData(Uri.parse(url));
                    activity.startActivity(i2);
                } else if (position == 9) {
                    activity.startActivity(new Intent(activity, ChangeSmspin.class));
                } else if (position == 14) {
                    activity.startActivity(new Intent(activity, GyanKosh.class));
                } else if (position == 13) {
                    activity.startActivity(new Intent(activity, ChangePwd.class));
                } else if (position == 10) {
                    // Nothing happens until the user confirms; the action then taken is decided by
                    // the listener built with tag 9.
                    ActionClickListener2 actionClickListener2 = new ActionClickListener2(this,9);
                    com.norvalia.DialogHelpers.confirm(activity, "Are you sure, you want to forgot sms pin?", actionClickListener2);
                } else if (position == 11) {
                    activity.startActivity(new Intent(context, SelfBankMaster.class));
                } else if (position == 12) {
                    activity.startActivity(new Intent(context, ComplaintRegister.class));
                } else if (position == 7) {
                    // The handler receives this receiver wrapped in a response handler with tag 6
                    // and sends its request at once.
                    final KycDocumentHandler callback = new KycDocumentHandler(activity, new ResponseHandler2(this,6));
                    callback.dispatchRequest();
                } else if (position == 15) {
                    try {
                        // The request is built only when a network is available; otherwise the
                        // user sees the check-internet error dialog.
                        boolean isConnected = BasePage.isNetworkConnected(activity);
                        if (isConnected) {
                            final String pendingMessage = "";
                            String number = "";
                            // Number and message go in as empty strings for the
                            // "GetClickToCallCounter" request.
                            final com.cashfree.pg.api.a callback = new com.cashfree.pg.api.a(activity, new ResultDispatcher(this,2), number,  pendingMessage);
                            callback.buildRequest("GetClickToCallCounter");
                        } else {
                            String message = activity.getResources().getString(StringResourceIds.checkinternet);
                            BasePage.showMessageDialog(CommonIds.error, activity, message);
                        }
                    } catch (Exception ex) {
                        // Failures are printed and reported to Crashlytics.
                        ex.printStackTrace();
                        Crashlytics.logException(ex);
                    }
                }
                break;
        }
    }
}
