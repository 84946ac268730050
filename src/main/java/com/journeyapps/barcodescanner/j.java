package com.journeyapps.barcodescanner;

import android.content.Intent;
import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.nornenix.NPHomePage;
import com.nornenix.NPReportList;
import com.nornenix.NPSettingsList;
import com.nornenix.NPUtilityService;
import com.nornenix.interface_.JsonResultListener;
import com.norvalia.BasePage;
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;
import com.solritra.dmrcmnmoneytransfer.RecipientClickListener;
import com.solritra.nppmoneytransfer.ActionCallback;
import com.solritra.nppmoneytransfer.NPPBasePage;
import com.solritra.nppmoneytransfer.NPPMTSend;
import com.solritra.nppmoneytransfer.NPPMTSendResponseListener;
import com.solritra.nppmoneytransfer.adapter.RecipientAdapter;

import org.json.JSONObject;

/**
 * Reply handlers of money-transfer, top-up and NP session requests, chosen by kind; b_3 is the
 * screen (or listener) they report to. Kinds 22 and 24 carry the NPP send listener for its
 * dialogs.
 */
public final class j implements StringRequestListener, JsonResultListener, ActionCallback {

    public final int a_4;
    public final Object b_3;

    public j(Object target, int kind) {
        this.a_4 = kind;
        this.b_3 = target;
    }

    /** The MRRESP object of a reply. */
    private static JSONObject reply(String text) throws Exception {
        return new JSONObject(text.substring(text.indexOf("{"), text.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
    }

    /** Keeps the wallet figures a transfer reply carries. */
    private static void keepBalances(JSONObject reply) throws Exception {
        com.google.firebase.b.e_2 = reply.getString("BALANCE");
        com.google.firebase.b.y_2 = reply.getString("DISCOUNT");
        com.google.firebase.b.H = reply.getString("OS");
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response " + a_4, "" + response);
        switch (a_4) {
            case 1: {
                // RPPG_TransactionStatusUpdate after a Razorpay payment.
                android.content.Context context = (android.content.Context) b_3;
                try {
                    JSONObject reply = reply(response);
                    BasePage.dismissProgress();
                    if (reply.getInt("STCODE") == 0) {
                        com.google.firebase.b.e_2 = reply.getString("BALANCE");
                        com.google.firebase.b.y_2 = reply.getString("DISCOUNT");
                        BasePage.broadcastBalanceUpdate(context);
                        BasePage.showMessageDialog(CommonIds.success, context, reply.getString("STMSG"));
                    } else {
                        BasePage.showMessageDialog(CommonIds.error, context, reply.getString("STMSG"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BasePage.dismissProgress();
                    BasePage.showMessageDialog(CommonIds.error, context, context.getResources().getString(StringResourceIds.error_occured));
                }
                return;
            }
            case 18:
            case 23: {
                // DMRCMN_TransactionRequest / NSDL (NPP) transaction.
                android.content.Context context = (android.content.Context) b_3;
                try {
                    JSONObject reply = reply(response);
                    BasePage.dismissProgress();
                    if (reply.getInt("STCODE") == 0) {
                        keepBalances(reply);
                        BasePage.broadcastBalanceUpdate(context);
                        if (a_4 == 18) {
                            DMRCMNBasePage.showSuccessDialog(context, reply.getString("STMSG"));
                        } else {
                            NPPBasePage.showSuccessDialog(context, reply.getString("STMSG"));
                        }
                    } else if (a_4 == 18) {
                        DMRCMNBasePage.showErrorDialog(context, reply.getString("STMSG"));
                    } else {
                        NPPBasePage.showErrorDialog(context, reply.getString("STMSG"));
                    }
                } catch (Exception e) {
                    failed(e);
                }
                return;
            }
            case 19: {
                // DMRCMN_VerifyBeneficiary: STMSG holds the account holder's name (RNM).
                DMRCMNAddRecipient recipient = (DMRCMNAddRecipient) b_3;
                try {
                    JSONObject reply = reply(response);
                    BasePage.dismissProgress();
                    if (reply.getInt("STCODE") == 0) {
                        recipient.recipientNameField.setText(reply.getJSONObject("STMSG").getString("RNM"));
                    } else {
                        DMRCMNBasePage.showErrorDialog(recipient, reply.getString("STMSG"));
                    }
                } catch (Exception e) {
                    failed(e);
                }
                return;
            }
            case 20: {
                // DMRCMN_AddBeneficiary: OK on the success dialog closes the add screen.
                RecipientClickListener listener = (RecipientClickListener) b_3;
                try {
                    JSONObject reply = reply(response);
                    BasePage.dismissProgress();
                    if (reply.has("OTPREQ")) {
                        // The beneficiary waits for the sender's OTP, which the add screen's OTP sheet asks for.
                        new ResponseDispatcher(listener, 20).onResponse(response);
                    } else if (reply.getInt("STCODE") == 0) {
                        DMRCMNBasePage.showMessageDialog(listener.recipient, reply.getString("STMSG"), CommonIds.success,
                                new com.norvalia.AdapterLib.ClickDispatcher(this, 16));
                    } else {
                        DMRCMNBasePage.showErrorDialog(listener.recipient, reply.getString("STMSG"));
                    }
                } catch (Exception e) {
                    failed(e);
                }
                return;
            }
            case 21: {
                // NPP_ResendROTP for a recipient.
                NPPMTSend activity = ((RecipientAdapter) b_3).activity;
                try {
                    JSONObject reply = reply(response);
                    BasePage.dismissProgress();
                    if (reply.getInt("STCODE") == 0) {
                        NPPBasePage.showSuccessDialog(activity, reply.getString("STMSG"));
                    } else {
                        NPPBasePage.showErrorDialog(activity, reply.getString("STMSG"));
                    }
                } catch (Exception e) {
                    failed(e);
                }
                return;
            }
            default:
                return;
        }
    }

    private void failed(Exception e) {
        e.printStackTrace();
        BasePage.dismissProgress();
        android.content.Context context = b_3 instanceof RecipientClickListener ? ((RecipientClickListener) b_3).recipient
                : b_3 instanceof RecipientAdapter ? ((RecipientAdapter) b_3).activity : (android.content.Context) b_3;
        DMRCMNBasePage.showErrorDialog(context, context.getResources().getString(StringResourceIds.common_error));
    }

    @Override
    public void onError(ANError anError) {
        if (anError.getErrorCode() != 0) {
            androidx.navigation.I.v(anError, new StringBuilder(), "-", "-", "Response " + a_4);
        } else {
            Log.d("Response " + a_4, "" + anError.getErrorDetail());
        }
        BasePage.dismissProgress();
        android.content.Context context = b_3 instanceof RecipientClickListener ? ((RecipientClickListener) b_3).recipient
                : b_3 instanceof RecipientAdapter ? ((RecipientAdapter) b_3).activity : (android.content.Context) b_3;
        BasePage.showMessageDialog(CommonIds.error, context, context.getResources().getString(StringResourceIds.error_occured));
    }

    /** NP replies (STCODE, STMSG). */
    @Override
    public void onJsonResult(JSONObject result) {
        try {
            switch (a_4) {
                case 11: {
                    // NPWA_SessionClose from the report list: back to the NP home.
                    NPReportList list = (NPReportList) b_3;
                    list.dismissProgress();
                    okhttp3.internal.platform.l.b_3 = false;
                    list.startActivity(new Intent(list, NPHomePage.class));
                    list.finish();
                    return;
                }
                case 12: {
                    NPSettingsList settings = (NPSettingsList) b_3;
                    settings.dismissProgress();
                    okhttp3.internal.platform.l.b_3 = false;
                    settings.storedText1 = result.getString("STMSG");
                    NPSettingsList.finishWithResult(settings);
                    return;
                }
                case 15: {
                    NPUtilityService service = (NPUtilityService) b_3;
                    service.dismissProgress();
                    okhttp3.internal.platform.l.b_3 = false;
                    service.storedText1 = result.getString("STMSG");
                    NPUtilityService.finishWithResult(service);
                    return;
                }
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** OK on the NPP registration success dialog: the sender logs in with the confirmed number. */
    @Override
    public void onComplete2() {
        if (a_4 == 22) {
            NPPMTSend page = ((NPPMTSendResponseListener) b_3).sendPage;
            page.senderMobileField.setText(page.statusText);
            page.customerLogin(page.statusText);
        }
    }
}
