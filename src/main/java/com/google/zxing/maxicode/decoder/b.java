package com.google.zxing.maxicode.decoder;

import android.app.Activity;
import android.util.Log;

import androidx.navigation.I;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher;
import com.nornenix.NPSelfBank;
import com.nornenix.interface_.JsonResultListener;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;
import com.solritra.dmrcmnmoneytransfer.SenderPrefs;
import com.solritra.nppmoneytransfer.ActionCallback;
import com.solritra.nppmoneytransfer.NPPAddRecipientClickListener;
import com.solritra.nppmoneytransfer.NPPBasePage;
import com.solritra.nppmoneytransfer.NPPMTSend;
import com.solritra.nppmoneytransfer.SendScreenClickListener;
import com.solritra.nppmoneytransfer.TransferPrefs;

import org.json.JSONObject;

/**
 * Reply handlers and small listeners of the money-transfer screens, chosen by kind; b_3 is the
 * screen or listener they report to (kind 20: the add-recipient screen for its bank list). With
 * no kind it logs the web pages' console messages.
 */
public final class b implements StringRequestListener, SwipeRefreshLayout.OnRefreshListener, ActionCallback, com.norvalia.kmpautotextview.OnItemSelectListener,
        JsonResultListener {

    public final int a_4;
    public final Object b_3;

    public b(Object target, int kind) {
        this.a_4 = kind;
        this.b_3 = target;
    }

    // ── console messages of a web page (line, message, source) ──

    public void a(int line, String message, String source) {
        Log.i("WebConsole", message + " (" + source + ":" + line + ")");
    }

    public void f(int line, String message, String source) {
        Log.e("WebConsole", message + " (" + source + ":" + line + ")");
    }

    public void h(int line, String message, String source) {
        Log.d("WebConsole", message + " (" + source + ":" + line + ")");
    }

    public void m(int line, String message, String source) {
        Log.w("WebConsole", message + " (" + source + ":" + line + ")");
    }

    public void j(int line, String message, String source) {
        Log.v("WebConsole", message + " (" + source + ":" + line + ")");
    }

    /** The MRRESP object of a reply. */
    private static JSONObject reply(String text) throws Exception {
        return new JSONObject(text.substring(text.indexOf("{"), text.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
    }

    private Activity screen() {
        switch (a_4) {
            case 19:
                return (DMRCMNBMTSend) ((ClickDispatcher) b_3).target;
            case 23:
            case 24:
                return ((NPPAddRecipientClickListener) b_3).recipient;
            default:
                return (Activity) b_3;
        }
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response " + a_4, "" + response);
        Activity screen = screen();
        try {
            JSONObject reply = reply(response);
            BasePage.dismissProgress();
            boolean ok = reply.getInt("STCODE") == 0;
            String message = reply.getString("STMSG");
            switch (a_4) {
                case 19: {
                    // DMRCMN_SubmitCOTP / DMRCMN_SubmitDBOTP: on success the sender is logged in again.
                    DMRCMNBMTSend activity = (DMRCMNBMTSend) screen;
                    if (ok) {
                        String sender = activity.otpStage == 1 ? activity.senderMobileInput.getText().toString()
                                : activity.prefsHelper.preferences.getString(SenderPrefs.senderMobNoKey, "");
                        DMRCMNBasePage.showSuccessDialog(activity, message);
                        DMRCMNBMTSend.customerLogin(activity, sender);
                    } else {
                        DMRCMNBasePage.showErrorDialog(activity, message);
                    }
                    return;
                }
                case 23:
                    // NPP_ResendROTP.
                    if (ok) {
                        NPPBasePage.showSuccessDialog(screen, message);
                    } else {
                        NPPBasePage.showErrorDialog(screen, message);
                    }
                    return;
                case 24:
                    // NPP_AddBeneficiary: OK on the success dialog closes the add screen.
                    if (ok) {
                        NPPBasePage.showSuccessDialogWithCallback(screen, message, this);
                    } else {
                        NPPBasePage.showErrorDialog(screen, message);
                    }
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.dismissProgress();
            BasePage.showMessageDialog(CommonIds.error, screen, screen.getResources().getString(StringResourceIds.error_occured));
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
        Activity screen = screen();
        BasePage.showMessageDialog(CommonIds.error, screen, screen.getResources().getString(StringResourceIds.error_occured));
    }

    /** Pull to refresh on the NPP send screen: the sender's beneficiaries are loaded again. */
    @Override
    public void onRefresh() {
        if (a_4 == 21) {
            NPPMTSend activity = (NPPMTSend) b_3;
            activity.swipeRefresh.setRefreshing(false);
            activity.customerLogin(new TransferPrefs(activity).preferences.getString(TransferPrefs.SENDER_MOB_NO_KEY, ""));
        }
    }

    /** The AEPS agent bank list (NPWA_GetAgentBankList) fills the self-bank screen. */
    @Override
    public void onJsonResult(JSONObject response) {
        if (a_4 == 12) {
            NPSelfBank.populateBanks((NPSelfBank) b_3, response);
        }
    }

    /**
     * OK on the NPP add-beneficiary success dialog (24); OK on the NPP sender enrolment success
     * dialog (25): the sender logs in with the enrolled number.
     */
    @Override
    public void onComplete2() {
        if (a_4 == 24) {
            Activity recipient = ((NPPAddRecipientClickListener) b_3).recipient;
            recipient.setResult(Activity.RESULT_OK);
            recipient.finish();
        } else if (a_4 == 25) {
            NPPMTSend page = ((SendScreenClickListener) ((com.dradazo.giftCard.ResponseHandler) b_3).getTarget()).sendScreen;
            page.senderMobileField.setText(page.statusText);
            page.customerLogin(page.statusText);
        }
    }
}
