package com.google.zxing.maxicode.decoder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import com.norvalia.RequestTextHelpers;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.giftCard.GiftCardAdapter;
import com.nornenix.IdRes;
import com.nornenix.MainActivity;
import com.nornenix.DrawableIds;
import com.nornenix.NPDatabaseHelper;
import com.nornenix.NPUtilityCategory;
import com.nornenix.NPOtherUtilityService;
import com.nornenix.NPUtilityDetails;
import com.nornenix.NPUtilityService;
import com.nornenix.NPWallet;
import com.nornenix.BeansLib.OperatorBean;
import com.nornenix.interface_.JsonResultListener;
import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher;
import com.nornenix.NPAdharPayReport;
import com.nornenix.NPAepsFundsettlemnt;
import com.nornenix.NPSelfBank;
import com.nornenix.NPSettlementReport;
import com.nornenix.BeansLib.ReceiptModel;
import com.nornenix.BeansLib.ReportBean;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;
import com.solritra.dmrcmnmoneytransfer.SenderPrefs;
import com.solritra.nppmoneytransfer.ActionCallback;
import com.solritra.nppmoneytransfer.NPPAddRecipientClickListener;
import com.solritra.nppmoneytransfer.NPPBasePage;
import com.solritra.nppmoneytransfer.NPPMTSend;
import com.solritra.nppmoneytransfer.SendScreenClickListener;
import com.solritra.nppmoneytransfer.TransferPrefs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Reply handlers and small listeners of the money-transfer screens, chosen by kind; target is the
 * screen or listener they report to (kind 20: the add-recipient screen for its bank list). With
 * no kind it logs the web pages' console messages. NP screens: session close of Aadhaar Pay (5) and
 * AEPS (6), the home page's news (9), the utility service list (16), the search of the utility categories (14)
 * and of the other utility services (11), the bill payment (15) and the wallet's OTP request (17); the
 * Aadhaar pay menu row's 2FA status (18, target the menu adapter), the Aadhaar pay report (4), the settlement report (13) and
 * the settlement itself (7, AEPS1Service Method 9). Kind 2: the Razorpay top-up report (target the report input screen).
 */
public final class b implements StringRequestListener, SwipeRefreshLayout.OnRefreshListener, ActionCallback, com.norvalia.kmpautotextview.OnItemSelectListener,
        JsonResultListener, SearchView.OnQueryTextListener {

    public final int kind;
    public final Object target;

    public b(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // ── console messages of a web page (line, message, source) ──

    public void info(int line, String message, String source) {
        Log.i("WebConsole", message + " (" + source + ":" + line + ")");
    }

    public void error(int line, String message, String source) {
        Log.e("WebConsole", message + " (" + source + ":" + line + ")");
    }

    public void debug(int line, String message, String source) {
        Log.d("WebConsole", message + " (" + source + ":" + line + ")");
    }

    public void warn(int line, String message, String source) {
        Log.w("WebConsole", message + " (" + source + ":" + line + ")");
    }

    public void verbose(int line, String message, String source) {
        Log.v("WebConsole", message + " (" + source + ":" + line + ")");
    }

    /** The MRRESP object of a reply. */
    private static JSONObject reply(String text) throws Exception {
        return new JSONObject(text.substring(text.indexOf("{"), text.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
    }

    private Activity screen() {
        switch (kind) {
            case 19:
                return (DMRCMNBMTSend) ((ClickDispatcher) target).target;
            case 23:
            case 24:
                return ((NPPAddRecipientClickListener) target).recipient;
            default:
                return (Activity) target;
        }
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response " + kind, "" + response);
        if (kind == 7) {
            settled((NPAepsFundsettlemnt) target, response);
            return;
        }
        Activity screen = screen();
        try {
            JSONObject reply = reply(response);
            BasePage.dismissProgress();
            boolean ok = reply.getInt("STCODE") == 0;
            String message = reply.getString("STMSG");
            switch (kind) {
                case 2: {
                    // RZPG_TransactionReport: the rows fill the report list, which the status
                    // report screen shows.
                    if (ok) {
                        JSONArray rows = reply.optJSONArray("STMSG");
                        if (rows == null) rows = new JSONArray().put(reply.getJSONObject("STMSG"));
                        com.dradazo.RZPG.RazrPayReportInput.reportList = new ArrayList();
                        for (int i = 0; i < rows.length(); i++) {
                            JSONObject row = rows.getJSONObject(i);
                            com.dradazo.RZPG.ReportBean bean = new com.dradazo.RZPG.ReportBean();
                            bean.trnId = row.getString("TRNID");
                            bean.status = row.getString("STATUS");
                            bean.trnDate = row.getString("TRNDATE");
                            bean.amount = row.getString("AMT");
                            bean.serType = row.getString("SERTYPE");
                            bean.mode = row.getString("MODE");
                            bean.trnChargePercent = row.getString("TCHGP");
                            bean.trnChargeAmount = row.getString("TCHGR");
                            bean.aChargePercent = row.getString("ACHGP");
                            bean.aChargeAmount = row.getString("ACHGR");
                            com.dradazo.RZPG.RazrPayReportInput.reportList.add(bean);
                        }
                        screen.startActivity(new Intent(screen, com.dradazo.RZPG.RazrpayStatusReport.class));
                    } else {
                        BasePage.showMessageDialog(CommonIds.error, screen, message);
                    }
                    return;
                }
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
            RequestTextHelpers.logError(anError, new StringBuilder(), "-", "-", "Response " + kind);
        } else {
            Log.d("Response " + kind, "" + anError.getErrorDetail());
        }
        BasePage.dismissProgress();
        Activity screen = screen();
        BasePage.showMessageDialog(CommonIds.error, screen, screen.getResources().getString(StringResourceIds.error_occured));
    }

    /** Pull to refresh on the NPP send screen: the sender's beneficiaries are loaded again. */
    @Override
    public void onRefresh() {
        if (kind == 21) {
            NPPMTSend activity = (NPPMTSend) target;
            activity.swipeRefresh.setRefreshing(false);
            activity.customerLogin(new TransferPrefs(activity).preferences.getString(TransferPrefs.SENDER_MOB_NO_KEY, ""));
        }
    }

    /**
     * OK on the NPP add-beneficiary success dialog (24); OK on the NPP sender enrolment success
     * dialog (25): the sender logs in with the enrolled number.
     */
    @Override
    public void onComplete2() {
        if (kind == 24) {
            Activity recipient = ((NPPAddRecipientClickListener) target).recipient;
            recipient.setResult(Activity.RESULT_OK);
            recipient.finish();
        } else if (kind == 25) {
            NPPMTSend page = ((SendScreenClickListener) ((com.dradazo.giftCard.ResponseHandler) target).target).sendScreen;
            page.senderMobileField.setText(page.statusText);
            page.customerLogin(page.statusText);
        }
    }

    /** NP replies (STCODE, STMSG); 12: the AEPS agent bank list (NPWA_GetAgentBankList) fills the self-bank screen. */
    @Override
    public void onJsonResult(JSONObject result) {
        try {
            switch (kind) {
                case 12:
                    NPSelfBank.populateBanks((NPSelfBank) target, result);
                    return;
                case 16:
                    serviceList((NPUtilityService) target, result);
                    return;
                case 15:
                    NPUtilityDetails.handleResponse((NPUtilityDetails) target, result);
                    return;
                case 17:
                    walletOtpSent((NPWallet) target, result);
                    return;
                case 5:
                case 6:
                    sessionClosed((MainActivity) target, result);
                    return;
                case 18:
                    GiftCardAdapter.onTransactionResponse((GiftCardAdapter) target, result,
                            ((GiftCardAdapter) target).context.getResources().getString(com.nornenix.StringRes.aadharpay));
                    return;
                case 4:
                    aadharPayReport((NPAdharPayReport) target, result);
                    return;
                case 13:
                    settlementReport((NPSettlementReport) target, result);
                    return;
                case 9: {
                    // NPWA_GetNewsList: the items are kept and joined into the home page's news line.
                    if (result.getInt("STCODE") != 0) {
                        return;
                    }
                    Object stmsg = result.get("STMSG");
                    JSONArray rows = stmsg instanceof JSONArray ? (JSONArray) stmsg : new JSONArray().put(stmsg);
                    StringBuilder news = new StringBuilder();
                    for (int i = 0; i < rows.length(); i++) {
                        String item = rows.getJSONObject(i).getString("NEWS");
                        com.norvalia.RequestHelpers.newsItems.add(item);
                        news.append(news.length() == 0 ? "" : "    ").append(item);
                    }
                    com.norvalia.RequestHelpers.newsLine = news.toString();
                    TextView newsLine = ((Activity) target).findViewById(IdRes.tv_npnewslist);
                    newsLine.setVisibility(com.norvalia.RequestHelpers.newsLine.equals("") ? View.GONE : View.VISIBLE);
                    newsLine.setSelected(true);
                    newsLine.setSingleLine(true);
                    newsLine.setText(com.norvalia.RequestHelpers.newsLine);
                    return;
                }
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (kind == 4 || kind == 13 || kind == 17 || kind == 5 || kind == 6) {
                Activity page = (Activity) target;
                MainActivity.showAlert(DrawableIds.nperror, page, page.getResources().getString(StringResourceIds.error_occured));
            }
        }
    }

    /**
     * NPWA_GetServiceList (16): the services of the reply replace the stored ones and the screen
     * lists those of its service type, read back from storage; a failed reply shows the server's
     * message and then "Empty Data".
     */
    static void serviceList(NPUtilityService service, JSONObject result) {
        service.dismissProgress();
        NPDatabaseHelper db = service.serviceDb;
        ArrayList<OperatorBean> services = null;
        if (service.loadServicesByType(service.serviceType).size() > 0) {
            services = service.loadServicesByType(service.serviceType);
        } else {
            ArrayList<OperatorBean> list = new ArrayList<OperatorBean>();
            try {
                if (result.getInt("STCODE") != 0) {
                    MainActivity.showAlert(DrawableIds.nperror, service, result.getString("STMSG"));
                } else {
                    Object stmsg = result.get("STMSG");
                    JSONArray rows = stmsg instanceof JSONArray ? (JSONArray) stmsg : new JSONArray().put(stmsg);
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        OperatorBean bean = new OperatorBean();
                        bean.serviceId = row.getString("SERID");
                        bean.operatorId = row.getString("OPRID");
                        bean.serviceMode = row.getString("SERMODE");
                        bean.serviceName = row.getString("SERNAME");
                        bean.serviceType = row.getString("SERTYPE");
                        bean.serviceCode = row.getString("SERCODE");
                        bean.remarks = row.getString("REM");
                        bean.ubFlag = row.getInt("UB");
                        list.add(bean);
                    }
                    if (list.size() > 0) {
                        db.saveServices(db.serviceTable, list);
                    }
                    services = service.loadServicesByType(service.serviceType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        service.serviceItems = services;
        if (services != null) {
            service.showServices(services);
        } else {
            MainActivity.showAlert(DrawableIds.nperror, service, "Empty Data");
        }
    }

    /** The rows of an NP report reply: STMSG is an array, or one object for a single row. */
    private static JSONArray rows(JSONObject result) throws Exception {
        Object stmsg = result.get("STMSG");
        return stmsg instanceof JSONArray ? (JSONArray) stmsg : new JSONArray().put(stmsg);
    }

    /**
     * NPWA_AEPSTransactionRep of the Aadhaar pay report: the rows, read as the AEPS report reads them,
     * are handed to the list screen through NPSession.aepsRows; a failed reply shows the server's message.
     */
    static void aadharPayReport(NPAdharPayReport report, JSONObject result) throws Exception {
        report.dismissProgress();
        if (result.getInt("STCODE") != 0) {
            MainActivity.showAlert(DrawableIds.nperror, report, result.getString("STMSG"));
            return;
        }
        ArrayList<ReceiptModel> list = new ArrayList<ReceiptModel>();
        JSONArray rows = rows(result);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            ReceiptModel bean = new ReceiptModel();
            bean.transactionId = row.getString("TRNID");
            bean.transactionDate = row.getString("TRNDATE");
            bean.transactionType = row.getString("TRNTYP");
            bean.uid = row.getString("UIDVID");
            bean.customerMobile = row.getString("CMOBNO");
            bean.bankName = row.getString("BKNM");
            bean.amount = row.getString("AMT");
            bean.refNo = row.getString("BRNO");
            bean.status = row.getString("STATUS");
            bean.firmName = row.getString("FRNM");
            bean.ccf = row.getString("CCF");
            bean.balance = row.getString("ABL");
            list.add(bean);
        }
        com.norvalia.NPSession.aepsRows = list;
        Intent intent = new Intent(report, com.nornenix.NPAadharpayrptlist.class);
        intent.putExtra("page_type", "aeps");
        report.startActivity(intent);
        report.finish();
    }

    /**
     * NPWA_AEPSFundSettlementRep: the settlements are handed to the list screen through NPSession.settlementRows; a failed
     * reply shows the server's message.
     */
    static void settlementReport(NPSettlementReport report, JSONObject result) throws Exception {
        report.dismissProgress();
        if (result.getInt("STCODE") != 0) {
            MainActivity.showAlert(DrawableIds.nperror, report, result.getString("STMSG"));
            return;
        }
        ArrayList<ReportBean> list = new ArrayList<ReportBean>();
        JSONArray rows = rows(result);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            ReportBean bean = new ReportBean();
            bean.trnId = row.getString("TRNID");
            bean.trnDate = row.getString("TRNDATE");
            bean.amount = row.getString("AMT");
            bean.accountNo = row.getString("ACNO");
            bean.status = row.getString("STATUS");
            bean.bankRefNo = row.getString("BRNO");
            bean.trnMode = row.getString("TRMD");
            bean.ifsc = row.getString("IFSC");
            bean.charge = row.getString("CHG");
            bean.statusMsg = row.getString("STATUSMSG");
            list.add(bean);
        }
        com.norvalia.NPSession.settlementRows = list;
        report.startActivity(new Intent(report, com.nornenix.NPSettlementrptlist.class));
        report.finish();
    }

    /**
     * AEPS1Service Method 9 (the settlement the charge dialog confirmed), {Success, Error}: the message is
     * shown, and on success the amount is cleared and the screen starts over at the charge step (Method 8).
     */
    static void settled(NPAepsFundsettlemnt page, String response) {
        page.dismissProgress();
        page.defaultStatusId = "8";
        try {
            JSONObject json = new JSONObject(response);
            if (!json.optString("Success", "null").equals("null")) {
                ((TextView) page.findViewCached(IdRes.edt_npsettamt)).setText("");
                MainActivity.showAlert(DrawableIds.npsuccess, page, json.getString("Success"));
            } else {
                MainActivity.showAlert(DrawableIds.nperror, page, json.optString("Error"));
            }
        } catch (Exception e) {
            MainActivity.showAlert(DrawableIds.nperror, page, response);
        }
    }

    /**
     * NPWA_EPPWSendOTP (17): the OTP dialog asks for the code sent to the customer; its button confirms the
     * transfer under the reply's REFNO (ClickHandler2 6). A failed reply shows the server's message.
     */
    static void walletOtpSent(NPWallet wallet, JSONObject result) throws Exception {
        wallet.dismissProgress();
        if (result.getInt("STCODE") != 0) {
            MainActivity.showAlert(DrawableIds.nperror, wallet, result.getString("STMSG"));
            return;
        }
        wallet.dialog = new Dialog(wallet);
        wallet.dialog.setContentView(com.nornenix.R.layout.np_otpwallet);
        wallet.dialog.findViewById(com.nornenix.R.id.btn_submit).setOnClickListener(new com.norvalia.ClickHandler2(
                wallet.dialog.findViewById(com.nornenix.R.id.et_otp), wallet, result.getString("REFNO"), 6));
        wallet.dialog.show();
    }

    /**
     * NPWA_SessionClose: the NP session ends and the screen goes back to the calling app with the
     * reply's message and the service type.
     */
    public static void sessionClosed(MainActivity page, JSONObject result) throws Exception {
        page.dismissProgress();
        com.norvalia.NPSession.open = false;
        page.storedText1 = result.getString("STMSG");
        Intent returnIntent = new Intent();
        returnIntent.putExtra("msg", page.storedText1);
        returnIntent.putExtra("Sertype", com.norvalia.NPSession.serviceType);
        page.setResult(Activity.RESULT_OK, returnIntent);
        page.finish();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Utility categories (14): from 3 characters on, the list shows the service types whose name
     * contains the text; clearing the text shows them all again.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (kind == 11) {
            // Other utility services (11): the services whose name contains the text.
            NPOtherUtilityService page = (NPOtherUtilityService) target;
            ArrayList<OperatorBean> shown = new ArrayList<OperatorBean>();
            for (OperatorBean service : page.serviceList) {
                if (service.serviceName.toLowerCase(Locale.ROOT).contains(newText.toLowerCase(Locale.ROOT))) {
                    shown.add(service);
                }
            }
            page.showServices(shown);
        }
        if (kind == 14 && (newText.length() >= 3 || newText.length() == 0)) {
            NPUtilityCategory page = (NPUtilityCategory) target;
            ArrayList<OperatorBean> shown = new ArrayList<OperatorBean>();
            String text = newText.toLowerCase(Locale.ROOT);
            for (OperatorBean type : page.getServices()) {
                if (type.serviceTypeName != null && type.serviceTypeName.toLowerCase(Locale.ROOT).contains(text)) {
                    shown.add(type);
                }
            }
            page.setAdapter(new GiftCardAdapter(page, shown, page.getPageName()));
            ((RecyclerView) page.findCachedView(IdRes.categorylistrv)).setAdapter(page.getAdapter());
        }
        return false;
    }

    /** Whether messages of this log priority are written. */
    public boolean isLoggable(int priority) {
        return android.util.Log.isLoggable("WebConsole", priority);
    }
}
