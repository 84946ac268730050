package com.google.firebase.sessions;

import android.content.Context;
import android.util.Log;

import androidx.navigation.I;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.dradazo.giftCard.GiftCardReports;
import com.dradazo.giftCard.ReportClickListener;
import com.example.commonutils.CommonIds;
import com.example.commonutils.DateSelectionListener;
import com.example.commonutils.DrawerListener;
import com.example.commonutils.StringResourceIds;
import com.nornenix.MainActivity;
import com.nornenix.interface_.JsonResultListener;
import com.norvalia.BasePage;
import com.nornenix.NPSelfBank;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;
import com.solritra.dmrcmnmoneytransfer.RecipientClickListener;
import com.solritra.nppmoneytransfer.NPPBasePage;
import com.solritra.nppmoneytransfer.adapter.ReportPagerAdapter;

import org.json.JSONObject;

/**
 * Reply handlers and small callbacks of the money-transfer screens and the gift-card report,
 * chosen by kind; b_3 is the screen or listener they report to. Kind 3 only carries the home
 * fragment for the discount-redeem dialog. Kind 8 closes the NP session of the AEPS two-factor screen.
 */
public final class t implements StringRequestListener, DrawerListener, DateSelectionListener, JsonResultListener {

    public final int a_4;
    public final Object b_3;

    public t(Object target, int kind) {
        this.a_4 = kind;
        this.b_3 = target;
    }

    /** The MRRESP object of a reply. */
    private static JSONObject reply(String text) throws Exception {
        return new JSONObject(text.substring(text.indexOf("{"), text.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
    }

    private Context context() {
        switch (a_4) {
            case 18:
                return ((RecipientClickListener) b_3).recipient;
            case 19:
                return ((ReportPagerAdapter) b_3).activity;
            default:
                return (Context) b_3;
        }
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response " + a_4, "" + response);
        Context context = context();
        try {
            JSONObject reply = reply(response);
            BasePage.dismissProgress();
            int code = reply.getInt("STCODE");
            switch (a_4) {
                case 16: {
                    // OTP requests of the DMRCMN sender (resend / request OTP): the reference is kept.
                    DMRCMNBMTSend activity = (DMRCMNBMTSend) b_3;
                    if (code == 0) {
                        if (reply.has("OTPREF")) {
                            activity.otpReference = reply.getString("OTPREF");
                        }
                        DMRCMNBasePage.showSuccessDialog(activity, reply.getString("STMSG"));
                    } else {
                        DMRCMNBasePage.showErrorDialog(activity, reply.getString("STMSG"));
                    }
                    return;
                }
                case 18: {
                    // DMRCMN_SubmitABOTP: OK on the success dialog closes the add-beneficiary screen.
                    if (code == 0) {
                        DMRCMNBasePage.showMessageDialog(context, reply.getString("STMSG"), CommonIds.success,
                                new com.norvalia.AdapterLib.ClickDispatcher(this, 15));
                    } else {
                        DMRCMNBasePage.showErrorDialog(context, reply.getString("STMSG"));
                    }
                    return;
                }
                case 19: {
                    // NPP_TransactionInquiry: the current status of the transfer.
                    if (code == 0) {
                        NPPBasePage.showSuccessDialog(context, reply.getString("STMSG"));
                    } else {
                        NPPBasePage.showErrorDialog(context, reply.getString("STMSG"));
                    }
                    return;
                }
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.dismissProgress();
            BasePage.showMessageDialog(CommonIds.error, context, context.getResources().getString(StringResourceIds.error_occured));
        }
    }

    @Override
    public void onError(ANError anError) {
        if (anError.getErrorCode() != 0) {
            I.v(anError, new StringBuilder(), "-", "-", "Response " + a_4);
        } else {
            Log.d("Response " + a_4, "" + anError.getErrorDetail());
        }
        BasePage.dismissProgress();
        Context context = context();
        BasePage.showMessageDialog(CommonIds.error, context, context.getResources().getString(StringResourceIds.error_occured));
    }

    /** From date of the gift-card report; month arrives zero-based and is kept plus one. */
    @Override
    public void onDrawerChanged(int year, int month, int day) {
        if (a_4 == 4) {
            GiftCardReports.currentDay = day;
            GiftCardReports.currentMonth = month + 1;
            GiftCardReports.currentYear = year;
            StringBuilder builder = new StringBuilder();
            builder.append(GiftCardReports.currentDay);
            builder.append("/");
            builder.append(GiftCardReports.currentMonth);
            builder.append("/");
            I.y(builder, GiftCardReports.currentYear, " ", ((ReportClickListener) b_3).reports.fromDateView, builder);
        }
    }

    /** NP replies: kind 12 is the agent bank list of the self-bank screen, kind 8 the session close (STCODE, STMSG). */
    @Override
    public void onJsonResult(JSONObject result) {
        if (a_4 == 12) {
            ((NPSelfBank) b_3).dismissProgress();
            NPSelfBank.populateBanks((NPSelfBank) b_3, result);
        } else if (a_4 == 8) {
            try {
                com.google.zxing.maxicode.decoder.b.sessionClosed((MainActivity) b_3, result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
