/*
 * Runs the follow-up for a finished request on one of many screens, chosen by caseId, with target
 * cast to the type that case expects; a target of the wrong type throws ClassCastException. Only
 * case 8 reads the response string. The other cases read the outcome from
 * SessionGlobals.statusCode and statusMessage, where "0" means success. Success usually shows
 * statusMessage in a dialog whose OK button goes to MultiActionDialogListener with a case number,
 * or refreshes balances through BasePage.broadcastBalanceUpdate; failure shows statusMessage as an
 * error. Three cases also reset BaseActivity.selectedWallet to 1.
 */
package com.dradazo;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;

import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.InterfaceLib.StringCallback;
import com.norvalia.model.ChatMessage;
import com.norvalia.model.UserType;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.AnimRes;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleResIds;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Date;

public final class ResultDispatcher implements StringCallback {
    /**
     * Picks the branch in run; this class serves many unrelated callbacks, so the number must
     * match the type of target.
     */
    public final int caseId;
    /**
     * Held as Object and cast in each case, for example to AEPSSettlement for 0 and to
     * LoginActivity for 8.
     */
    public final Object target;

    public ResultDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public void run(String response) {
        switch (caseId) {
            case 0: {
                AEPSSettlement a = (AEPSSettlement) target;
                // Cases 0, 9, 10 and 12 only push a balance refresh for their screen and ignore
                // both the status and the response.
                BasePage.broadcastBalanceUpdate(a);
                break;
            }

            case 1: {
                ActionClickListener2 outer = (ActionClickListener2) target;
                boolean ok = com.norvalia.SessionGlobals.statusCode.equals("0");
                int icon = ok ? CommonIds.success : CommonIds.error;
                // Walks back through the chain built in case 2: outer.target is that dispatcher,
                // and its target is the DrawerMenuReceiver whose activity hosts the dialog. The
                // icon follows the status code: "0" gives success, anything else gives error.
                BasePage.showMessageDialog(icon, ((DrawerMenuReceiver) ((ResultDispatcher) outer.target).target).activity, com.norvalia.SessionGlobals.statusMessage);
                break;
            }

            case 2: {
                DrawerMenuReceiver d = (DrawerMenuReceiver) target;
                boolean ok = com.norvalia.SessionGlobals.statusCode.equals("0");
                if (ok) {
                    // On success the user first confirms statusMessage, and the confirm choice
                    // goes to ActionClickListener2 case 10 holding this dispatcher, the shape that
                    // case 1's casts expect. On failure the progress dialog is closed before the
                    // error shows.
                    com.norvalia.DialogHelpers.confirm(d.activity, com.norvalia.SessionGlobals.statusMessage, new ActionClickListener2(this, 10));
                } else {
                    BasePage.dismissProgress();
                    BasePage.showMessageDialog(CommonIds.error, d.activity, com.norvalia.SessionGlobals.statusMessage);
                }
                break;
            }

            case 3: {
                ChangeMobNoClickListener c = (ChangeMobNoClickListener) target;
                boolean ok = com.norvalia.SessionGlobals.statusCode.equals("0");
                if (ok) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(c.activity, StyleResIds.MyAlertDialogTheme);
                    builder.setTitle(StringResourceIds.app_name);
                    builder.setMessage(com.norvalia.SessionGlobals.statusMessage);
                    // The dialog is built here but shown only after the session number and the
                    // stored chats have been switched.
                    builder.setPositiveButton("OK", new MultiActionDialogListener(this, 1));
                    // SessionGlobals.mobileNo takes the new number before the database step,
                    // whether or not that step succeeds.
                    com.norvalia.SessionGlobals.mobileNo = c.activity.newMobNoField.getText().toString();

                    DatabaseHelper databaseHelper = c.activity.helper;
                    int noFlag = DatabaseHelper.NO_FLAG;
                    String newMobNo = c.activity.newMobNoField.getText().toString();
                    String oldMobNo = c.activity.oldMobNoField.getText().toString();
                    // Move the stored chat history over to the new mobile number
                    try {
                        databaseHelper.database = databaseHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("MobileNumber", newMobNo);
                        // Every OldChat row whose MobileNumber equals the old number gets the new
                        // one; with no matching rows nothing changes. The handle is closed on both
                        // the success path and the exception path.
                        databaseHelper.database.update("OldChat", values, "MobileNumber = ?", new String[]{oldMobNo});
                        databaseHelper.database.close();
                    } catch (Exception e) {
                        databaseHelper.database.close();
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }

                    builder.show();
                } else {
                    BasePage.showMessageDialog(CommonIds.error, c.activity, com.norvalia.SessionGlobals.statusMessage);
                }
                break;
            }

            case 4: {
                ChangePwdClickListener c = (ChangePwdClickListener) target;
                boolean ok = com.norvalia.SessionGlobals.statusCode.equals("0");
                if (ok) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(c.changePwd, StyleResIds.MyAlertDialogTheme);
                    builder.setTitle(StringResourceIds.app_name);
                    builder.setMessage(com.norvalia.SessionGlobals.statusMessage);
                    builder.setPositiveButton("OK", new MultiActionDialogListener(this, 2));
                    builder.show();
                } else {
                    BasePage.showMessageDialog(CommonIds.error, c.changePwd, com.norvalia.SessionGlobals.statusMessage);
                }
                break;
            }

            case 5: {
                // Case 5 appends statusMessage to the chat list as a SELF message stamped with the
                // current time in milliseconds. It refreshes the adapter only if one exists, then
                // posts MainThreadTask case 2 to the UI thread.
                ChatMessage message = new ChatMessage();
                message.messageText = com.norvalia.SessionGlobals.statusMessage;
                message.userType = UserType.SELF;
                message.messageTime = new Date().getTime();
                Chat_main_Activity activity = (Chat_main_Activity) target;
                activity.chatMessages.add(message);
                if (activity.chatAdapter != null) {
                    activity.chatAdapter.notifyDataSetChanged();
                }
                activity.runOnUiThread(new MainThreadTask(this, 2));
                break;
            }

            case 6: {
                DthActivationClickListener c = (DthActivationClickListener) target;
                boolean ok = com.norvalia.SessionGlobals.statusCode.equals("0");
                if (ok) {
                    BasePage.showMessageDialog(CommonIds.success, c.activity, com.norvalia.SessionGlobals.statusMessage);

                    // On success every text field of the activation form is emptied, the state
                    // spinner goes back to its first entry and focus returns to the first name,
                    // ready for a new entry.
                    c.activity.firstName.setText("");
                    c.activity.lastName.setText("");
                    c.activity.mobile.setText("");
                    c.activity.email.setText("");
                    c.activity.pincode.setText("");
                    c.activity.address.setText("");
                    c.activity.city.setText("");
                    c.activity.stateSpinner.setSelection(0);

                    c.activity.resetSelections();
                    c.activity.resetSpinners();
                    c.activity.firstName.requestFocus();
                } else {
                    BasePage.showMessageDialog(CommonIds.error, c.activity, com.norvalia.SessionGlobals.statusMessage);
                }
                break;
            }

            case 7: {
                HomePage h = (HomePage) target;
                // Builds the balance sentence from SessionGlobals.balance, then asks BasePage to
                // update the balance views.
                h.balanceText = "Your Current Balance is " + com.norvalia.SessionGlobals.balance;
                BasePage.updateBalanceViews();
                break;
            }

            case 8: {
                LoginActivity c = (LoginActivity) target;
                try {
                    // Login succeeds only when the response itself is "0"; a null response throws
                    // NullPointerException here and ends in the generic error dialog.
                    if (response.equalsIgnoreCase("0")) {
                        // The push token is fetched when no token status is stored yet, or when
                        // the stored token differs from SessionGlobals.pushToken;
                        // LoginTaskListener cases 0 and 1 handle the two results.
                        if (!c.sessionManager.preferences.getBoolean(SessionManage.TOKEN_STATUS_KEY, false)) {
                            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new LoginTaskListener(this, 0));
                        } else {
                            String tokenKey = c.sessionManager.preferences.getString(SessionManage.TOKEN_KEY_KEY, "");
                            if (!tokenKey.equals(com.norvalia.SessionGlobals.pushToken)) {
                                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new LoginTaskListener(this, 1));
                            }
                        }

                        BasePage.dismissProgress();

                        // When otpLogin is 1, an OTP dialog for the session number opens and SMS
                        // retrieval starts, with UiThreadStringCallback holding the fragment. Any
                        // other value opens HomePage with backpage set to home and closes the
                        // login screen.
                        if (com.norvalia.SessionGlobals.otpLogin == 1) {
                            OtpFragment otpFragment = OtpFragment.newInstance(com.norvalia.SessionGlobals.mobileNo);
                            otpFragment.show(c.getFragmentManager(), "OtpDialog");
                            c.paymentApi.startSmsRetrieval(new UiThreadStringCallback(this, otpFragment), new UnitResultFunction(), new IgnoreExceptionCallback());
                        } else {
                            Intent intent = new Intent(c, HomePage.class);
                            intent.putExtra("backpage", "home");
                            c.overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                            c.startActivity(intent);
                            c.finish();
                        }

                    } else {
                        BasePage.dismissProgress();

                        // A status message that mentions "playstore" or "update", in any letter
                        // case, gets a dialog with an action handled by ActionClickListener case
                        // 1; other failures get a plain error.
                        if (com.norvalia.SessionGlobals.statusMessage.toLowerCase().contains("playstore") || com.norvalia.SessionGlobals.statusMessage.toLowerCase().contains("update")) {
                            BasePage.showMessageDialogWithAction(c, com.norvalia.SessionGlobals.statusMessage, CommonIds.error, new ActionClickListener(this, 1));
                        } else {
                            BasePage.showMessageDialog(CommonIds.error, c, com.norvalia.SessionGlobals.statusMessage);
                        }
                    }

                } catch (NullPointerException ex) {
                    Crashlytics.logException(ex);
                    ex.printStackTrace();

                    String message = c.getResources().getString(StringResourceIds.error_occured);
                    BasePage.showMessageDialog(CommonIds.error, c, message);
                } catch (ArithmeticException e) {
                    Crashlytics.logException(e);
                    e.printStackTrace();

                    String message = c.getResources().getString(StringResourceIds.error_occured);
                    BasePage.showMessageDialog(CommonIds.error, c, message);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                    ex.printStackTrace();

                    String message = c.getResources().getString(StringResourceIds.error_occured);
                    BasePage.showMessageDialog(CommonIds.error, c, message);
                }
                break;
            }

            case 9: {
                PGSettlement a = (PGSettlement) target;
                BasePage.broadcastBalanceUpdate(a);
                break;
            }

            case 10: {
                DialogClickListener2 outer = (DialogClickListener2) target;
                ScanQrResponseListener parent = (ScanQrResponseListener) outer.owner;
                BasePage.broadcastBalanceUpdate(parent.activity);
                break;
            }

            case 11: {
                // Written as "0".equals, so a null status code counts as failure instead of
                // throwing.
                boolean ok = "0".equals(com.norvalia.SessionGlobals.statusCode);
                TopupTransferDialogListener de = (TopupTransferDialogListener) target;
                TopupTransferClickListener c = de.host;

                if (ok) {
                    // Success reuses the transfer screen's secondaryDialogBuilder, refreshes
                    // balances before showing it and makes it non-cancelable, so back and outside
                    // taps do not dismiss it.
                    c.transfer.secondaryDialogBuilder.setTitle(StringResourceIds.app_name);
                    c.transfer.secondaryDialogBuilder.setMessage(com.norvalia.SessionGlobals.statusMessage);
                    c.transfer.secondaryDialogBuilder.setPositiveButton("OK", new MultiActionDialogListener(this, 18));
                    BasePage.broadcastBalanceUpdate(c.transfer);
                    c.transfer.secondaryDialogBuilder.setCancelable(false);
                    c.transfer.secondaryDialogBuilder.show();
                } else {
                    BasePage.showMessageDialog(CommonIds.error, c.transfer, com.norvalia.SessionGlobals.statusMessage);
                }
                // The wallet selection returns to 1 after both success and failure, as in case 13
                // and the default.
                BaseActivity.selectedWallet = 1;
                break;
            }

            case 12: {
                DialogClickListener2 outer = (DialogClickListener2) target;
                UpiDetailsResponseListener parent = (UpiDetailsResponseListener) outer.owner;
                BasePage.broadcastBalanceUpdate(parent.upiDetails);
                break;
            }

            case 13: {
                VoucherEntryClickListener e = (VoucherEntryClickListener) target;
                boolean ok = com.norvalia.SessionGlobals.statusCode.equals("0");
                if (ok) {
                    // This dialog uses the default theme, unlike the dialogs in cases 3 and 4.
                    AlertDialog.Builder builder = new AlertDialog.Builder(e.voucherEntry);
                    builder.setTitle(StringResourceIds.app_name);
                    builder.setMessage(com.norvalia.SessionGlobals.statusMessage);
                    builder.setPositiveButton("OK", new MultiActionDialogListener(this, 21));
                    builder.show();
                } else {
                    BasePage.showMessageDialog(CommonIds.error, e.voucherEntry, com.norvalia.SessionGlobals.statusMessage);
                }
                BaseActivity.selectedWallet = 1;
                break;
            }

            default: {
                // The default expects a DialogClickListener2 whose owner is a
                // MemberDebitClickHandler; success follows the same pattern as case 11, on that
                // handler's screen.
                DialogClickListener2 outer = (DialogClickListener2) target;
                MemberDebitClickHandler mm = (MemberDebitClickHandler) outer.owner;
                boolean ok = com.norvalia.SessionGlobals.statusCode.equals("0");
                if (ok) {
                    mm.screen.alertDialogBuilder.setTitle(StringResourceIds.app_name);
                    mm.screen.alertDialogBuilder.setMessage(com.norvalia.SessionGlobals.statusMessage);
                    mm.screen.alertDialogBuilder.setPositiveButton("OK", new MultiActionDialogListener(this, 22));
                    BasePage.broadcastBalanceUpdate(mm.screen);
                    mm.screen.alertDialogBuilder.setCancelable(false);
                    mm.screen.alertDialogBuilder.show();
                } else {
                    BasePage.showMessageDialog(CommonIds.error, mm.screen, com.norvalia.SessionGlobals.statusMessage);
                }
                BaseActivity.selectedWallet = 1;
            }
        }
    }
}
