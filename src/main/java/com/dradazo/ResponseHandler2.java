/*
 * Turns the replies and callbacks of many payment, settlement and report screens into UI actions,
 * using one object per request whose integer requestType picks the branch in every callback and
 * whose target is cast to the screen or click listener that branch expects. Reply text from the
 * networking library is cut from its first "{" to its last "}" and parsed as JSON. Its
 * MRRESP.STCODE then decides the path: 0 fills beans, static lists or screen fields and opens the
 * next screen, a dialog or a web view, while any other code shows MRRESP.STMSG in an error dialog.
 * onClick goes the other way, building and posting settlement-confirm SOAP requests whose replies
 * go to other listeners. openReport and run read a status already stored in SessionGlobals instead
 * of reply text.
 */
package com.dradazo;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.MemberLedgerTask;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.AEPSReportBean;
import com.norvalia.BeansLib.BankBean;
import com.norvalia.BeansLib.AEPSSettlementBean;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.AnimRes;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.Beans.CreditcardGeSe;
import com.dradazo.Beans.InsuranceListGeSe;
import com.dradazo.Beans.TutorialModel;
import com.dradazo.Beans.UpiTrnGese;
import com.dradazo.adapter.AdapterLedger;
import com.dradazo.adapter.CCBankAdapter;
import com.dradazo.adapter.TutorialAdapter;

import in.co.eko.ekopay.EkoPayActivity;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One handler object serves one request type, and each callback switches on that type to decide
 * how target is cast and what the reply means. A target of another class fails with
 * ClassCastException at the cast, before any dialog appears. Some branches pass this to helper
 * listeners such as MultiActionDialogListener or ActionClickListener2 together with a small
 * integer code, so later dialog actions come back through the same object.
 */
public final class ResponseHandler2 implements  StringRequestListener,  com.norvalia.BackNavigationHandler,  com.norvalia.awesomedialoglibrary.interfaces.DialogActionListener,  com.android.volley.Response.ErrorListener,  com.norvalia.InterfaceLib.ItemsCallback,  GetOfflineReportListener {

    // Selects which screen's request this handler serves.
    public final int requestType;
    /**
     * Screen or listener the callbacks act on. Its required class depends on requestType and on
     * the callback: for example, type 13 needs an EnquiryClickListener in onErrorResponse, while
     * type 21 needs the MemberDiscLedgerReportInput screen itself in openReport. It is only cast,
     * never checked.
     */
    public final Object target;

    /**
     * Asks the user on the login screen to confirm closing the application, so target must be a
     * LoginActivity whatever the requestType. The answer is handled by an ActionClickListener2
     * built with this handler and the code 28, and that listener decides what confirming does.
     */
    @Override
    public void execute() {
        ActionClickListener2 actionHandler = new ActionClickListener2( this, 28 );
        com.norvalia.DialogHelpers.confirm( (LoginActivity) this.target, "Are you sure, you want to close the application?", actionHandler );
    }

    /**
     * Stores both values as given. requestType then has to agree with the class of target in every
     * callback this object is registered for, because nothing is validated here.
     */
    public ResponseHandler2(Object target, int requestType) {
        this.requestType = requestType;
        this.target = target;
    }

    /**
     * Chosen by overload resolution whenever the argument's static type is PGCMNActivity. It
     * ignores the requestType argument and sets 27, which sends onResponse to handlePgResponse and
     * onError to the branch for that activity. The same activity passed through a variable of type
     * Object picks the first constructor and keeps whatever type was given.
     */
    public ResponseHandler2(PGCMNActivity target, int requestType) {
        this.requestType = 27;
        this.target = target;
    }

    private void ignoreError(ANError anError) {
    }

    private void skipError(ANError anError) {
    }

    /**
     * Shows the outcome of a report fetch that has already written SessionGlobals.statusCode and
     * statusMessage, so it must run after that fetch finishes; no reply text is read here. Success
     * is the exact string "0", so a value such as " 0" counts as failure and shows statusMessage
     * in an error dialog on the screen in question. Types 9, 21 and 22 have their own branches,
     * and every other type, including 25 arriving from run, uses the default branch.
     */
    public void openReport() {
        switch (requestType) {
            case 9: {
                boolean complaintSuccess = com.norvalia.SessionGlobals.statusCode.equals("0");
                // Type 9 reaches the complaint status screen through the activity field of a
                // ComplaintStatusClickListener, and that screen both opens the report and owns the
                // error dialog.
                ComplaintStatus complaintStatusReportInput = ((ComplaintStatusClickListener) target).activity;
                if (complaintSuccess) {
                    Intent complaintIntent = new Intent(complaintStatusReportInput, ComplaintStatusReport.class);
                    complaintStatusReportInput.startActivity(complaintIntent);
                    // Called right after startActivity so this launch uses the slide-in-from-right
                    // animation pair instead of the default transition. The same pair is used
                    // wherever this class sets a transition.
                    complaintStatusReportInput.overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                } else {
                    String complaintMessage = com.norvalia.SessionGlobals.statusMessage;
                    BasePage.showMessageDialog(CommonIds.error, complaintStatusReportInput, complaintMessage);
                }
                return;
            }
            // Type 21 shows the ledger on the current screen rather than opening a new one. The
            // rows come from the static MemberLedgerTask.ledgerList, so MemberLedgerTask must have
            // filled it before this runs. An AdapterLedger over that list is bound to the screen's
            // RecyclerView, which is made visible only here.
            case 21: {
                boolean ledgerSuccess = com.norvalia.SessionGlobals.statusCode.equals("0");
                MemberDiscLedgerReportInput memberDiscLedgerReportInput = (MemberDiscLedgerReportInput) target;
                if (ledgerSuccess) {
                    AdapterLedger adapterLedger = new AdapterLedger(MemberLedgerTask.ledgerList, memberDiscLedgerReportInput);
                    LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(memberDiscLedgerReportInput);
                    RecyclerView recyclerView = memberDiscLedgerReportInput.recyclerView;
                    recyclerView.setLayoutManager(recyclerLayoutManager);
                    // The animator helper runs after the layout manager is set and before the
                    // adapter, so the first rows are bound with the animator already in place.
                    com.norvalia.FieldHelpers.useDefaultAnimator(recyclerView);
                    recyclerView.setAdapter(adapterLedger);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    String ledgerMessage = com.norvalia.SessionGlobals.statusMessage;
                    BasePage.showMessageDialog(CommonIds.error, memberDiscLedgerReportInput, ledgerMessage);
                }
                return;
            }
            case 22: {
                boolean memberLedgerSuccess = com.norvalia.SessionGlobals.statusCode.equals("0");
                // Type 22 needs the MemberLedger screen itself as target.
                MemberLedger memberLedger = (MemberLedger) target;
                if (memberLedgerSuccess) {
                    // selectedWallet is set to 1 before MemberLedgerReport is started and again
                    // after either outcome below. The static therefore holds 1 whenever this
                    // branch returns, whatever it held before.
                    BaseActivity.selectedWallet = 1;
                    memberLedger.startActivity(new Intent(memberLedger, MemberLedgerReport.class));
                    memberLedger.overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                } else {
                    StringBuilder builder = new StringBuilder();
                    // The failure text is passed through StringJoin.appendAndGet with a new
                    // builder and an empty string before being shown; the other branches show
                    // statusMessage directly.
                    String memberLedgerMessage = com.norvalia.StringJoin.appendAndGet(builder, com.norvalia.SessionGlobals.statusMessage, "");
                    BasePage.showMessageDialog(CommonIds.error, memberLedger, memberLedgerMessage);
                }
                BaseActivity.selectedWallet = 1;
                return;
            }
            // Default branch: target must be a ReportClickListener, whose input screen opens
            // OSerReport on success or shows statusMessage on failure. Any type outside 9, 21 and
            // 22 ends up here.
            default: {
                boolean defaultSuccess = com.norvalia.SessionGlobals.statusCode.equals("0");
                OSerRptInput oserRptInput = ((ReportClickListener) target).input;
                if (defaultSuccess) {
                    oserRptInput.startActivity(new Intent(oserRptInput, OSerReport.class));
                    oserRptInput.overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                } else {
                    String defaultMessage = com.norvalia.SessionGlobals.statusMessage;
                    BasePage.showMessageDialog(CommonIds.error, oserRptInput, defaultMessage);
                }
                return;
            }
        }
    }

    /**
     * Volley failure callback. Type 13 reports on the enquiry screen reached through
     * EnquiryClickListener.enquiry, and every other type assumes target is the ForgetPwd activity.
     * Each path logs the message with VolleyLog.d, records the error through
     * Crashlytics.logException as a non-fatal report and closes the progress dialog. It then shows
     * one error dialog whose text depends on the error's class.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        switch (requestType) {
            case 13: {
                com.android.volley.VolleyLog.d("Enquiry", "Error: " + volleyError.getMessage());
                Crashlytics.logException(volleyError);
                BasePage.dismissProgress();
                EnquiryClickListener enquiryClickListener = (EnquiryClickListener) target;
                String message;
                // The order of these instanceof tests matters: Volley's NoConnectionError extends
                // NetworkError, so it must be tested first or a missing connection would get the
                // generic network text. An error of none of the listed classes, such as a
                // ParseError, falls to the last branch and its error_occured text.
                if (volleyError instanceof TimeoutError) {
                    // Each message is built in one StringBuilder: the tag word followed by two
                    // spaces, then the specific resource text and a space, then the tryAgain text
                    // added by RequestTextHelpers.appendString. If timeout read "Timed out", the
                    // text would begin "Enquiry  Timed out " before the retry wording.
                    StringBuilder errorBuilder = new StringBuilder("Enquiry  ");
                    Resources resources = enquiryClickListener.enquiry.getResources();
                    String timeoutStr = resources.getString(StringResourceIds.timeout);
                    errorBuilder.append(timeoutStr).append(" ");
                    Resources resources2 = enquiryClickListener.enquiry.getResources();
                    message = com.norvalia.RequestTextHelpers.appendString(resources2, StringResourceIds.tryAgain, errorBuilder);
                    BasePage.showMessageDialog(CommonIds.error, enquiryClickListener.enquiry, message);
                } else if (volleyError instanceof NoConnectionError) {
                    // The no-connection message is only the prefix plus the checkinternet text,
                    // without the separating space and without the tryAgain suffix that the other
                    // branches add.
                    StringBuilder errorBuilder = new StringBuilder("Enquiry  ");
                    Resources resources3 = enquiryClickListener.enquiry.getResources();
                    message = com.norvalia.RequestTextHelpers.appendString(resources3, StringResourceIds.checkinternet, errorBuilder);
                    BasePage.showMessageDialog(CommonIds.error, enquiryClickListener.enquiry, message);
                } else if (volleyError instanceof AuthFailureError) {
                    StringBuilder errorBuilder = new StringBuilder("Enquiry  ");
                    Resources resources4 = enquiryClickListener.enquiry.getResources();
                    String authStr = resources4.getString(StringResourceIds.networkAuth);
                    errorBuilder.append(authStr).append(" ");
                    Resources resources5 = enquiryClickListener.enquiry.getResources();
                    message = com.norvalia.RequestTextHelpers.appendString(resources5, StringResourceIds.tryAgain, errorBuilder);
                    BasePage.showMessageDialog(CommonIds.error, enquiryClickListener.enquiry, message);
                } else if (volleyError instanceof ServerError) {
                    StringBuilder errorBuilder = new StringBuilder("Enquiry  ");
                    Resources resources6 = enquiryClickListener.enquiry.getResources();
                    String serverErrorStr = resources6.getString(StringResourceIds.serverError);
                    errorBuilder.append(serverErrorStr).append(" ");
                    Resources resources7 = enquiryClickListener.enquiry.getResources();
                    message = com.norvalia.RequestTextHelpers.appendString(resources7, StringResourceIds.tryAgain, errorBuilder);
                    BasePage.showMessageDialog(CommonIds.error, enquiryClickListener.enquiry, message);
                } else if (volleyError instanceof NetworkError) {
                    StringBuilder errorBuilder = new StringBuilder("Enquiry  ");
                    Resources resources8 = enquiryClickListener.enquiry.getResources();
                    String networkErrorStr = resources8.getString(StringResourceIds.networkError);
                    errorBuilder.append(networkErrorStr).append(" ");
                    Resources resources9 = enquiryClickListener.enquiry.getResources();
                    message = com.norvalia.RequestTextHelpers.appendString(resources9, StringResourceIds.tryAgain, errorBuilder);
                    BasePage.showMessageDialog(CommonIds.error, enquiryClickListener.enquiry, message);
                } else {
                    StringBuilder errorBuilder = new StringBuilder("Enquiry  ");
                    Resources resources10 = enquiryClickListener.enquiry.getResources();
                    String errorStr = resources10.getString(StringResourceIds.error_occured);
                    errorBuilder.append(errorStr).append(" ");
                    Resources resources11 = enquiryClickListener.enquiry.getResources();
                    message = com.norvalia.RequestTextHelpers.appendString(resources11, StringResourceIds.tryAgain, errorBuilder);
                    BasePage.showMessageDialog(CommonIds.error, enquiryClickListener.enquiry, message);
                }
                return;
            }
            // Same classification for the ForgetPwd screen, with ForgetPwd as log tag and message
            // prefix. The two switch branches repeat each other, so a change to the wording or
            // ordering has to be made in both.
            default: {
                com.android.volley.VolleyLog.d("ForgetPwd", "Error: " + volleyError.getMessage());
                Crashlytics.logException(volleyError);
                BasePage.dismissProgress();
                ForgetPwd forgetPwd = (ForgetPwd) target;
                String message;
                // Same test order as the enquiry branch, keeping NoConnectionError ahead of its
                // superclass NetworkError.
                if (volleyError instanceof TimeoutError) {
                    StringBuilder errorBuilder = new StringBuilder("ForgetPwd  ");
                    Resources resources = forgetPwd.getResources();
                    String timeoutStr = resources.getString(StringResourceIds.timeout);
                    errorBuilder.append(timeoutStr).append(" ");
                    Resources resources2 = forgetPwd.getResources();
                    message = com.norvalia.RequestTextHelpers.appendString(resources2, StringResourceIds.tryAgain, errorBuilder);
                    BasePage.showMessageDialog(CommonIds.error, forgetPwd, message);
                } else if (volleyError instanceof NoConnectionError) {
                    // As in the enquiry branch, this message carries only the prefix and the
                    // checkinternet text, with no retry suffix.
                    StringBuilder errorBuilder = new StringBuilder("ForgetPwd  ");
                    Resources resources3 = forgetPwd.getResources();
                    message = com.norvalia.RequestTextHelpers.appendString(resources3, StringResourceIds.checkinternet, errorBuilder);
                    BasePage.showMessageDialog(CommonIds.error, forgetPwd, message);
                } else if (volleyError instanceof AuthFailureError) {
                    StringBuilder errorBuilder = new StringBuilder("ForgetPwd  ");
                    Resources resources4 = forgetPwd.getResources();
                    String authStr = resources4.getString(StringResourceIds.networkAuth);
                    errorBuilder.append(authStr).append(" ");
                    Resources resources5 = forgetPwd.getResources();
                    message = com.norvalia.RequestTextHelpers.appendString(resources5, StringResourceIds.tryAgain, errorBuilder);
                    BasePage.showMessageDialog(CommonIds.error, forgetPwd, message);
                } else if (volleyError instanceof ServerError) {
                    StringBuilder errorBuilder = new StringBuilder("ForgetPwd  ");
                    Resources resources6 = forgetPwd.getResources();
                    String serverErrorStr = resources6.getString(StringResourceIds.serverError);
                    errorBuilder.append(serverErrorStr).append(" ");
                    Resources resources7 = forgetPwd.getResources();
                    message = com.norvalia.RequestTextHelpers.appendString(resources7, StringResourceIds.tryAgain, errorBuilder);
                    BasePage.showMessageDialog(CommonIds.error, forgetPwd, message);
                } else if (volleyError instanceof NetworkError) {
                    StringBuilder errorBuilder = new StringBuilder("ForgetPwd  ");
                    Resources resources8 = forgetPwd.getResources();
                    String networkErrorStr = resources8.getString(StringResourceIds.networkError);
                    errorBuilder.append(networkErrorStr).append(" ");
                    Resources resources9 = forgetPwd.getResources();
                    message = com.norvalia.RequestTextHelpers.appendString(resources9, StringResourceIds.tryAgain, errorBuilder);
                    BasePage.showMessageDialog(CommonIds.error, forgetPwd, message);
                } else {
                    StringBuilder errorBuilder = new StringBuilder("ForgetPwd  ");
                    Resources resources10 = forgetPwd.getResources();
                    String errorStr = resources10.getString(StringResourceIds.error_occured);
                    errorBuilder.append(errorStr).append(" ");
                    Resources resources11 = forgetPwd.getResources();
                    message = com.norvalia.RequestTextHelpers.appendString(resources11, StringResourceIds.tryAgain, errorBuilder);
                    BasePage.showMessageDialog(CommonIds.error, forgetPwd, message);
                }
                return;
            }
        }
    }

    /**
     * Failure callback of the networking library's string request; it receives the ANError instead
     * of reply text. Branches differ in logging: types 1, 3, 5, 11 and the default call
     * logAnErrorDetail, types 23, 26 and 27 log under their own tags, and the remaining types do
     * not log.
     */
    @Override
    public void onError(ANError anError) {
        // Failure handling per request type. Types 12 and 18 only close the progress dialog, and
        // any unlisted type is treated as the PG settlement report.
        switch (requestType) {
            case 0:
                // Type 0 shows ANError.toString() as the message, so the user sees the library's
                // own description of the failure rather than a localized string.
                ADDMoneyRoboticsActivity addMoneyRoboticsActivity = (ADDMoneyRoboticsActivity) target;
                BasePage.dismissProgress();
                String errorStr = anError.toString();
                BasePage.showMessageDialog(CommonIds.error, addMoneyRoboticsActivity, errorStr);
                return;
            case 1:
                AEPSReportClickListener aepsReportClickListener = (AEPSReportClickListener) target;
                logAnErrorDetail(anError);
                BasePage.dismissProgress();
                Resources resources = aepsReportClickListener.activity.getResources();
                String errorOccured = resources.getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error, aepsReportClickListener.activity, errorOccured);
                return;
            case 3:
                AEPSSettlementReportClickListener memberLedgerClickListener = (AEPSSettlementReportClickListener) target;
                logAnErrorDetail(anError);
                BasePage.dismissProgress();
                Resources resources2 = memberLedgerClickListener.report.getResources();
                String errorOccured2 = resources2.getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error, memberLedgerClickListener.report, errorOccured2);
                return;
            case 4:
                AepsReport aepsReportOnError = (AepsReport) target;
                BasePage.dismissProgress();
                BasePage.showMessageDialog(CommonIds.error, aepsReportOnError, aepsReportOnError.getResources().getString(StringResourceIds.error_occured));
                return;
            // Type 5 shows a constant English text and leaves the switch with break instead of
            // return; nothing follows the switch, so the result is the same.
            case 5:
                logAnErrorDetail(anError);
                AllMenuActivity allMenuActivity = (AllMenuActivity) target;
                BasePage.showMessageDialog(CommonIds.error, allMenuActivity, "Error Occured, Please try again later");
                break;
            case 7:
                CashfreeQRScan cashfreeQRScan = (CashfreeQRScan) target;
                BasePage.dismissProgress();
                Resources resources3 = cashfreeQRScan.getResources();
                String errorOccured3 = resources3.getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error, cashfreeQRScan, errorOccured3);
                return;
            // Types 10 and 11 show the dialog first and dismiss the progress afterwards, the
            // reverse of the neighbouring branches. Type 10 also uses common_error instead of
            // error_occured.
            case 10:
                CreditCardActivity creditCardActivity = (CreditCardActivity) target;
                Resources resources4 = creditCardActivity.getResources();
                String commonError = resources4.getString(StringResourceIds.common_error);
                BasePage.showMessageDialog(CommonIds.error, creditCardActivity, commonError);
                BasePage.dismissProgress();
                return;
            case 11:
                CreditCardReort creditCardReport = (CreditCardReort) target;
                logAnErrorDetail(anError);
                Resources resources5 = creditCardReport.getResources();
                String errorOccured4 = resources5.getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error, creditCardReport, errorOccured4);
                BasePage.dismissProgress();
                return;
            case 12:
                BasePage.dismissProgress();
                return;
            case 14:
                FinoReportClickListener finoReportClickListener = (FinoReportClickListener) target;
                BasePage.dismissProgress();
                Resources resources6 = finoReportClickListener.activity.getResources();
                String errorOccured5 = resources6.getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error, finoReportClickListener.activity, errorOccured5);
                return;
            case 16:
                com.dradazo.GyanKosh tutorialInput = (com.dradazo.GyanKosh) target;
                BasePage.dismissProgress();
                Resources resources7 = tutorialInput.getResources();
                String errorOccured6 = resources7.getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error, tutorialInput, errorOccured6);
                return;
            case 17:
                IcIcIUPI icIcIUpiQR = (IcIcIUPI) target;
                BasePage.dismissProgress();
                Resources resources8 = icIcIUpiQR.getResources();
                String errorOccured7 = resources8.getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error, icIcIUpiQR, errorOccured7);
                return;
            case 18:
                BasePage.dismissProgress();
                return;
            case 19:
                InsuranceReport insuranceReportOnError = (InsuranceReport) target;
                BasePage.dismissProgress();
                BasePage.showMessageDialog(CommonIds.error, insuranceReportOnError, insuranceReportOnError.getResources().getString(StringResourceIds.error_occured));
                return;
            // Type 23 checks the error code before logging. A non-zero code is an HTTP status from
            // the server, so RequestTextHelpers.logError gets the error with "-" separators. A
            // zero code carries no HTTP status, so only the detail is logged.
            case 23:
                NewCashFreePG newCashFreePG = (NewCashFreePG) target;
                BasePage.dismissProgress();
                if (anError.getErrorCode() != 0) {
                    com.norvalia.RequestTextHelpers.logError(anError, new StringBuilder(), "-", "-", "PayUMoneySDK Sample");
                } else {
                    Log.d("PayUMoneySDK Sample", anError.getErrorDetail());
                }
                Resources resources9 = newCashFreePG.getResources();
                String errorOccured8 = resources9.getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error, newCashFreePG, errorOccured8);
                return;
            // Type 26 logs the same way as type 23 but under the OnlineTopup tag, then closes the
            // progress and shows error_occured on the top-up screen.
            case 26:
                OnlineTopup onlineTopup = (OnlineTopup) target;
                if (anError.getErrorCode() != 0) {
                    int topupStatus = OnlineTopup.DEFAULT_TYPE;
                    com.norvalia.RequestTextHelpers.logError(anError, new StringBuilder(), "-", "-", "OnlineTopup");
                } else {
                    int topupStatus = OnlineTopup.DEFAULT_TYPE;
                    Log.d("OnlineTopup", anError.getErrorDetail());
                }
                BasePage.dismissProgress();
                Resources resources10 = onlineTopup.getResources();
                String errorOccured9 = resources10.getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error, onlineTopup, errorOccured9);
                return;
            // Type 27 writes the code, body and detail joined by "-" in one line; for example,
            // code 500, body x and detail y log as 500-x-y. A zero code logs only the detail.
            case 27:
                PGCMNActivity pgcmnActivity = (PGCMNActivity) target;
                if (anError.getErrorCode() != 0) {
                    Log.d("PayUMoneySDK Sample",
                            anError.getErrorCode() + "-" + anError.getErrorBody() + "-" + anError.getErrorDetail());
                } else {
                    Log.d("PayUMoneySDK Sample", anError.getErrorDetail());
                }
                BasePage.dismissProgress();
                Resources resources11 = pgcmnActivity.getResources();
                String errorOccured10 = resources11.getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error, pgcmnActivity, errorOccured10);
                return;
            // Default branch: target must be a SettlementSearchClickListener, and the message
            // appears on its report screen.
            default:
                SettlementSearchClickListener pgSettlementReportClickListener = (SettlementSearchClickListener) target;
                logAnErrorDetail(anError);
                Resources resources12 = pgSettlementReportClickListener.report.getResources();
                String errorOccured11 = resources12.getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error, pgSettlementReportClickListener.report, errorOccured11);
                return;
        }
    }

    /**
     * Logs an ANError to Logcat under the AppDebug tag. With a non-zero error code, three helper
     * calls are nested around one StringBuilder: the innermost gets the "onError errorCode : "
     * label and the next two get the body and detail labels, each passing its builder outward. A
     * zero code, where the library has no HTTP status, passes only the detail label to
     * logErrorDetail.
     */
    private void logAnErrorDetail(ANError anError) {
        if (anError.getErrorCode() != 0) {
            com.norvalia.RequestTextHelpers.logErrorDetail(anError,
                    com.norvalia.RequestTextHelpers.logErrorBodyAndStart(anError,
                    com.norvalia.RequestTextHelpers.logErrorCodeAndStart(anError, new StringBuilder("onError errorCode : "), "AppDebug",
                    "onError errorBody : "), "AppDebug", "onError errorDetail : "), "AppDebug");
        } else {
            com.norvalia.RequestTextHelpers.logErrorDetail(anError, new StringBuilder("onError errorDetail : "), "AppDebug");
        }
    }

    /**
     * Success callback with the raw reply text. Types 0, 1, 3, 5, 23 and the default are parsed
     * inline, and the others call a handle method. A type missing from the switch, such as 2, 6 or
     * 8, is read as a PG settlement report, so a new request type needs its own case here and in
     * onError.
     */
    @Override
    public void onResponse(String response) {
        switch (requestType) {
            case 0: {
                ADDMoneyRoboticsActivity addMoneyRoboticsActivity = (ADDMoneyRoboticsActivity) target;
                // An empty reply skips the whole case, including the progress dismissal, and
                // nothing is shown for type 0.
                boolean responseEmpty = response.isEmpty();
                if (!responseEmpty) {
                    BasePage.dismissProgress();
                    try {
                        // The reply can wrap the JSON in other text, so the slice runs from the
                        // first "{" to just past the last "}". For <r>{"a":1}</r>, indexOf gives 3
                        // and lastIndexOf 9, so substring(3, 10) yields {"a":1}. With no "{" the
                        // start is -1 and substring throws, which the catch turns into the
                        // error_occured dialog; the other handlers use the same slice.
                        int startIndex = response.indexOf("{");
                        int endIndex = response.lastIndexOf("}") + 1;
                        String jsonString = response.substring(startIndex, endIndex);
                        JSONObject jsonObject = new JSONObject(jsonString);
                        JSONObject mRRESPObject = jsonObject.getJSONObject("MRRESP");
                        // STMSG is also read as text before the status test. Android's
                        // JSONObject.getString coerces a nested object to its JSON text, so this
                        // works both for an error string and for the success object read again
                        // below; only an absent STMSG throws.
                        int statusCode = mRRESPObject.getInt("STCODE");
                        String statusMessage = mRRESPObject.getString("STMSG");
                        BasePage.dismissProgress();
                        if (statusCode == 0) {
                            JSONObject STMSGObject = mRRESPObject.getJSONObject("STMSG");
                            // The order id and URL go through UpiTrnGese's class-level setters,
                            // and the URL is read back through getUrl to build the VIEW intent, so
                            // any other code reading UpiTrnGese sees the latest values.
                            new UpiTrnGese();
                            String orderId = STMSGObject.getString("ORDID");
                            UpiTrnGese.setOprid(orderId);
                            String url = STMSGObject.getString("URL");
                            UpiTrnGese.setUrl(url);
                            // Opens the URL with whichever installed app handles its scheme. If
                            // none does, startActivity throws ActivityNotFoundException and the
                            // catch shows error_occured.
                            Intent intent = new Intent("android.intent.action.VIEW");
                            String upiUrl = UpiTrnGese.getUrl();
                            Uri parsedUri = Uri.parse(upiUrl);
                            intent.setData(parsedUri);
                            addMoneyRoboticsActivity.startActivity(intent);
                            // The amount and remarks fields are cleared and the regular radio
                            // button selected only after the intent starts, so a failure above
                            // leaves the user's input in place.
                            addMoneyRoboticsActivity.amountInput.setText("");
                            addMoneyRoboticsActivity.remarksInput.setText("");
                            addMoneyRoboticsActivity.regularRadio.setChecked(true);
                        } else {
                            String errorMessage = mRRESPObject.getString("STMSG");
                            BasePage.showMessageDialog(CommonIds.error, addMoneyRoboticsActivity, errorMessage);
                        }
                        BasePage.dismissProgress();
                    } catch (Exception exception) {
                        // Reached by a malformed reply, a missing MRRESP, STCODE, ORDID or URL
                        // key, or a failed launch; the trace is printed and error_occured shown.
                        exception.printStackTrace();
                        Resources resources = addMoneyRoboticsActivity.getResources();
                        String errorOccured = resources.getString(StringResourceIds.error_occured);
                        BasePage.showMessageDialog(CommonIds.error, addMoneyRoboticsActivity, errorOccured);
                        BasePage.dismissProgress();
                    }
                }
                return;
            }
            case 1: {
                // Type 1 collects rows into a local list and passes it to AEPSRpt as the
                // parcelable extra named data, rather than through a static field as types 3, 4,
                // 11 and 14 do.
                AEPSReportClickListener aepsReportClickListener = (AEPSReportClickListener) target;
                boolean responseEmpty = response.isEmpty();
                if (!responseEmpty) {
                    try {
                        int startIndex = response.indexOf("{");
                        int endIndex = response.lastIndexOf("}") + 1;
                        String jsonString = response.substring(startIndex, endIndex);
                        JSONObject jsonObject = new JSONObject(jsonString);
                        JSONObject mRRESPObject = jsonObject.getJSONObject("MRRESP");
                        int statusCode = mRRESPObject.getInt("STCODE");
                        BasePage.dismissProgress();
                        String debugInfo = mRRESPObject.toString();
                        Log.d("AppDebug", debugInfo);
                        // On success, STMSG may be an array for many rows or a single object for
                        // one row, and both are mapped to the same ten bean fields. Any other
                        // shape, such as a plain string, leaves the list empty, and AEPSRpt still
                        // opens.
                        if (statusCode == 0) {
                            ArrayList transactionList = new ArrayList<>();
                            Object STMSGObject = mRRESPObject.get("STMSG");
                            boolean isJsonArray = STMSGObject instanceof JSONArray;
                            if (isJsonArray) {
                                JSONArray jsonArray = mRRESPObject.getJSONArray("STMSG");
                                int length = jsonArray.length();
                                for (int i = 0; i < length; i++) {
                                    // getString throws for an absent key, so one incomplete row
                                    // aborts the whole report into the catch, and no partial list
                                    // is shown.
                                    JSONObject jsonItem = jsonArray.getJSONObject(i);
                                    AEPSReportBean reportEntry = new AEPSReportBean();
                                    String TRNNO = jsonItem.getString("TRNNO");
                                    reportEntry.trnNo = TRNNO;
                                    String TRNDATE = jsonItem.getString("TRNDATE");
                                    reportEntry.trnDate = TRNDATE;
                                    String CID = jsonItem.getString("CID");
                                    reportEntry.custNo = CID;
                                    String AMT = jsonItem.getString("AMT");
                                    reportEntry.amount = AMT;
                                    String STATUSTEXT = jsonItem.getString("STATUSTEXT");
                                    reportEntry.statusText = STATUSTEXT;
                                    String STATUSMSG = jsonItem.getString("STATUSMSG");
                                    reportEntry.remarks = STATUSMSG;
                                    String ST = jsonItem.getString("ST");
                                    reportEntry.status = ST;
                                    String BREF = jsonItem.getString("BREF");
                                    reportEntry.bankRefNo = BREF;
                                    String BC = jsonItem.getString("BC");
                                    reportEntry.bankCode = BC;
                                    String AADHANO = jsonItem.getString("AADHANO");
                                    reportEntry.aadhaarNo = AADHANO;
                                    transactionList.add(reportEntry);
                                }
                            } else {
                                boolean isJsonObject = STMSGObject instanceof JSONObject;
                                if (isJsonObject) {
                                    JSONObject jsonObject1 = mRRESPObject.getJSONObject("STMSG");
                                    AEPSReportBean reportEntry = new AEPSReportBean();
                                    String TRNNO = jsonObject1.getString("TRNNO");
                                    reportEntry.trnNo = TRNNO;
                                    String TRNDATE = jsonObject1.getString("TRNDATE");
                                    reportEntry.trnDate = TRNDATE;
                                    String CID = jsonObject1.getString("CID");
                                    reportEntry.custNo = CID;
                                    String AMT = jsonObject1.getString("AMT");
                                    reportEntry.amount = AMT;
                                    String STATUSTEXT = jsonObject1.getString("STATUSTEXT");
                                    reportEntry.statusText = STATUSTEXT;
                                    String STATUSMSG = jsonObject1.getString("STATUSMSG");
                                    reportEntry.remarks = STATUSMSG;
                                    String ST = jsonObject1.getString("ST");
                                    reportEntry.status = ST;
                                    String BREF = jsonObject1.getString("BREF");
                                    reportEntry.bankRefNo = BREF;
                                    String BC = jsonObject1.getString("BC");
                                    reportEntry.bankCode = BC;
                                    String AADHANO = jsonObject1.getString("AADHANO");
                                    reportEntry.aadhaarNo = AADHANO;
                                    transactionList.add(reportEntry);
                                }
                            }
                            Intent intent = new Intent(aepsReportClickListener.activity, AEPSRpt.class);
                            intent.putParcelableArrayListExtra("data", transactionList);
                            aepsReportClickListener.activity.startActivity(intent);
                            aepsReportClickListener.activity.overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                        } else {
                            // A non-zero status shows STMSG on the input screen, which stays open.
                            AEPSRptInput aepsRptInput = aepsReportClickListener.activity;
                            String errorMessage = mRRESPObject.getString("STMSG");
                            BasePage.showMessageDialog(CommonIds.error, aepsRptInput, errorMessage);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        Resources resources = aepsReportClickListener.activity.getResources();
                        String errorOccured = resources.getString(StringResourceIds.error_occured);
                        BasePage.showMessageDialog(CommonIds.error, aepsReportClickListener.activity, errorOccured);
                    }
                }
                return;
            }
            case 3: {
                // Type 3: the target is an AEPSSettlementReportClickListener, and all dialogs and
                // navigation use its report screen.
                AEPSSettlementReportClickListener memberLedgerClickListener = (AEPSSettlementReportClickListener) target;
                boolean responseEmpty = response.isEmpty();
                if (!responseEmpty) {
                    try {
                        int startIndex = response.indexOf("{");
                        int endIndex = response.lastIndexOf("}") + 1;
                        String jsonString = response.substring(startIndex, endIndex);
                        JSONObject jsonObject = new JSONObject(jsonString);
                        JSONObject mRRESPObject = jsonObject.getJSONObject("MRRESP");
                        int statusCode = mRRESPObject.getInt("STCODE");
                        BasePage.dismissProgress();
                        String debugInfo = mRRESPObject.toString();
                        Log.d("", debugInfo);
                        if (statusCode == 0) {
                            // The static reportRows list is replaced with a new one on each
                            // success. AEPSSettlementRpt, started below with no extras, has to
                            // read the rows from it, and a later success replaces them.
                            AEPSSettlementReport.reportRows = new ArrayList<>();
                            Object STMSGObject = mRRESPObject.get("STMSG");
                            boolean isJsonArray = STMSGObject instanceof JSONArray;
                            if (isJsonArray) {
                                JSONArray jsonArray = mRRESPObject.getJSONArray("STMSG");
                                int length = jsonArray.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject jsonItem = jsonArray.getJSONObject(i);
                                    AEPSSettlementBean bankItem = new AEPSSettlementBean();
                                    // optString with "" as fallback lets a row lack any key and
                                    // still appear. The default branch fills the same bean type
                                    // with getString instead and rejects the whole reply on one
                                    // missing key.
                                    String TID = jsonItem.optString("TID", "");
                                    bankItem.trnId = TID;
                                    String TD = jsonItem.optString("TD", "");
                                    bankItem.trnDate = TD;
                                    String TT = jsonItem.optString("TT", "");
                                    bankItem.trnType = TT;
                                    String BN = jsonItem.optString("BN", "");
                                    bankItem.bankName = BN;
                                    String ACNO = jsonItem.optString("ACNO", "");
                                    bankItem.accountNo = ACNO;
                                    String REM = jsonItem.optString("REM", "");
                                    bankItem.remarks = REM;
                                    String ACD = jsonItem.optString("ACD", "");
                                    bankItem.actionDate = ACD;
                                    String ACR = jsonItem.optString("ACR", "");
                                    bankItem.actionRemarks = ACR;
                                    String DPER = jsonItem.optString("DPER", "");
                                    bankItem.discPer = DPER;
                                    String DRS = jsonItem.optString("DRS", "");
                                    bankItem.discRs = DRS;
                                    String TAMT = jsonItem.optString("TAMT", "");
                                    bankItem.amount = TAMT;
                                    String STT = jsonItem.optString("STT", "");
                                    bankItem.status = STT;
                                    String STC = jsonItem.optString("STC", "");
                                    String MODE = jsonItem.optString("MODE", "");
                                    bankItem.mode = MODE;
                                    String CHARGE = jsonItem.optString("CHARGE", "");
                                    bankItem.charge = CHARGE;
                                    String UTR = jsonItem.optString("UTR", "");
                                    bankItem.utr = UTR;
                                    AEPSSettlementReport.reportRows.add(bankItem);
                                }
                            } else {
                                boolean isJsonObject = STMSGObject instanceof JSONObject;
                                if (isJsonObject) {
                                    JSONObject jsonObject1 = mRRESPObject.getJSONObject("STMSG");
                                    AEPSSettlementBean bankItem = new AEPSSettlementBean();
                                    String TID = jsonObject1.optString("TID", "");
                                    bankItem.trnId = TID;
                                    String TD = jsonObject1.optString("TD", "");
                                    bankItem.trnDate = TD;
                                    String TT = jsonObject1.optString("TT", "");
                                    bankItem.trnType = TT;
                                    String BN = jsonObject1.optString("BN", "");
                                    bankItem.bankName = BN;
                                    String ACNO = jsonObject1.optString("ACNO", "");
                                    bankItem.accountNo = ACNO;
                                    String REM = jsonObject1.optString("REM", "");
                                    bankItem.remarks = REM;
                                    String ACD = jsonObject1.optString("ACD", "");
                                    bankItem.actionDate = ACD;
                                    String ACR = jsonObject1.optString("ACR", "");
                                    bankItem.actionRemarks = ACR;
                                    String DPER = jsonObject1.optString("DPER", "");
                                    bankItem.discPer = DPER;
                                    String DRS = jsonObject1.optString("DRS", "");
                                    bankItem.discRs = DRS;
                                    String TAMT = jsonObject1.optString("TAMT", "");
                                    bankItem.amount = TAMT;
                                    String STT = jsonObject1.optString("STT", "");
                                    bankItem.status = STT;
                                    String STC = jsonObject1.optString("STC", "");
                                    String MODE = jsonObject1.optString("MODE", "");
                                    bankItem.mode = MODE;
                                    String CHARGE = jsonObject1.optString("CHARGE", "");
                                    bankItem.charge = CHARGE;
                                    String UTR = jsonObject1.optString("UTR", "");
                                    bankItem.utr = UTR;
                                    AEPSSettlementReport.reportRows.add(bankItem);
                                }
                            }
                            // No extras are attached; the rows travel only through the static
                            // reportRows list filled above.
                            Intent intent = new Intent(memberLedgerClickListener.report, AEPSSettlementRpt.class);
                            memberLedgerClickListener.report.startActivity(intent);
                            memberLedgerClickListener.report.overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                        } else {
                            AEPSSettlementReport aepsSettlementReport = memberLedgerClickListener.report;
                            String errorMessage = mRRESPObject.getString("STMSG");
                            BasePage.showMessageDialog(CommonIds.error, aepsSettlementReport, errorMessage);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        Resources resources = memberLedgerClickListener.report.getResources();
                        String errorOccured = resources.getString(StringResourceIds.error_occured);
                        BasePage.showMessageDialog(CommonIds.error, memberLedgerClickListener.report, errorOccured);
                    }
                }
                return;
            }
            case 4: {
                handleAepsReport(response);
                return;
            }
            case 5: {
                // Type 5: the target is the AllMenuActivity screen, and every error shows the same
                // constant English text.
                AllMenuActivity allMenuActivity = (AllMenuActivity) target;
                boolean responseEmpty = response.isEmpty();
                if (!responseEmpty) {
                    try {
                        int startIndex = response.indexOf("{");
                        int endIndex = response.lastIndexOf("}") + 1;
                        String jsonString = response.substring(startIndex, endIndex);
                        JSONObject jsonObject = new JSONObject(jsonString);
                        JSONObject mRRESPObject = jsonObject.getJSONObject("MRRESP");
                        int statusCode = mRRESPObject.getInt("STCODE");
                        BasePage.dismissProgress();
                        if (statusCode == 0) {
                            // On success, STMSG must be an object with nine keys: SKT, SK, DK,
                            // IID, ACBU, UC, ILU, SN and LNG. Each is copied into the Bundle under
                            // a constant key name, next to the constant environment and product
                            // entries. A missing key throws before the activity starts and shows
                            // the constant error text.
                            JSONObject stmsgObject = mRRESPObject.getJSONObject("STMSG");
                            Intent intent = new Intent(allMenuActivity, EkoPayActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("environment", "production");
                            bundle.putString("product", "aeps");
                            bundle.putString("secret_key_timestamp", stmsgObject.getString("SKT"));
                            bundle.putString("secret_key", stmsgObject.getString("SK"));
                            bundle.putString("developer_key", stmsgObject.getString("DK"));
                            bundle.putString("initiator_id", stmsgObject.getString("IID"));
                            bundle.putString("callback_url", stmsgObject.getString("ACBU"));
                            bundle.putString("user_code", stmsgObject.getString("UC"));
                            bundle.putString("initiator_logo_url", stmsgObject.getString("ILU"));
                            bundle.putString("partner_name", stmsgObject.getString("SN"));
                            bundle.putString("language", stmsgObject.getString("LNG"));
                            intent.putExtras(bundle);
                            // startActivityForResult uses the screen's styrfy field as request
                            // code, so the result is delivered back to AllMenuActivity under that
                            // code.
                            int requestCode = allMenuActivity.styrfy;
                            allMenuActivity.startActivityForResult(intent, requestCode);
                        } else {
                            String errorMessage = mRRESPObject.getString("STMSG");
                            BasePage.showMessageDialog(CommonIds.error, allMenuActivity, errorMessage);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        BasePage.showMessageDialog(CommonIds.error, allMenuActivity, "Error Occured, Please try again later");
                    }
                }
                return;
            }
            case 7: {
                handleCashfreeQr(response);
                return;
            }
            case 10: {
                handleCardBanks(response);
                return;
            }
            case 11: {
                handleCreditCardReport(response);
                return;
            }
            case 12: {
                handleDthConfirm(response);
                return;
            }
            case 14: {
                handleFinoMatmReport(response);
                return;
            }
            case 16: {
                handleTutorials(response);
                return;
            }
            case 17: {
                handleUpiQr(response);
                return;
            }
            case 18: {
                handleInsuranceCheckout(response);
                return;
            }
            case 19: {
                handleInsuranceReport(response);
                return;
            }
            case 23: {
                // Type 23 dismisses the progress at the start, before the empty check, so an empty
                // reply still closes it.
                NewCashFreePG newCashFreePG = (NewCashFreePG) target;
                BasePage.dismissProgress();
                boolean responseEmpty = response.isEmpty();
                if (!responseEmpty) {
                    try {
                        int startIndex = response.indexOf("{");
                        int endIndex = response.lastIndexOf("}") + 1;
                        String jsonString = response.substring(startIndex, endIndex);
                        JSONObject jsonObject = new JSONObject(jsonString);
                        JSONObject mRRESPObject = jsonObject.getJSONObject("MRRESP");
                        int statusCode = mRRESPObject.getInt("STCODE");
                        String statusMessage = mRRESPObject.getString("STMSG");
                        // On success, the payment mode spinner is moved to position 5 and STMSG is
                        // shown with the success icon; any other status shows the same text as an
                        // error.
                        if (statusCode == 0) {
                            BasePage.dismissProgress();
                            Spinner paymentModeSpinner = newCashFreePG.paymentModeSpinner;
                            paymentModeSpinner.setSelection(5);
                            BasePage.showMessageDialog(CommonIds.success, newCashFreePG, statusMessage);
                        } else {
                            BasePage.showMessageDialog(CommonIds.error, newCashFreePG, statusMessage);
                            BasePage.dismissProgress();
                        }
                        BasePage.dismissProgress();
                    } catch (Exception exception) {
                        BasePage.dismissProgress();
                        exception.printStackTrace();
                        Resources resources = newCashFreePG.getResources();
                        String errorOccured = resources.getString(StringResourceIds.error_occured);
                        BasePage.showMessageDialog(CommonIds.error, newCashFreePG, errorOccured);
                    }
                }
                return;
            }
            case 26: {
                handleOnlineTopup(response);
                return;
            }
            case 27: {
                handlePgResponse(response);
                return;
            }
            default: {
                // Default branch: the PG settlement report. Its rows fill the static
                // PGSettlementReport.transactionList, replaced on each success, before
                // PGSettlementRpt opens without extras.
                SettlementSearchClickListener pgSettlementReportClickListener = (SettlementSearchClickListener) target;
                boolean responseEmpty = response.isEmpty();
                if (!responseEmpty) {
                    try {
                        int startIndex = response.indexOf("{");
                        int endIndex = response.lastIndexOf("}") + 1;
                        String jsonString = response.substring(startIndex, endIndex);
                        JSONObject jsonObject = new JSONObject(jsonString);
                        JSONObject mRRESPObject = jsonObject.getJSONObject("MRRESP");
                        int statusCode = mRRESPObject.getInt("STCODE");
                        BasePage.dismissProgress();
                        String debugInfo = mRRESPObject.toString();
                        Log.d("AppDebug", debugInfo);
                        if (statusCode == 0) {
                            PGSettlementReport.transactionList = new ArrayList<>();
                            Object STMSGObject = mRRESPObject.get("STMSG");
                            boolean isJsonArray = STMSGObject instanceof JSONArray;
                            if (isJsonArray) {
                                JSONArray jsonArray = mRRESPObject.getJSONArray("STMSG");
                                int length = jsonArray.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject jsonItem = jsonArray.getJSONObject(i);
                                    AEPSSettlementBean bankItem = new AEPSSettlementBean();
                                    // Here getString makes every key mandatory, so a single row
                                    // lacking, say, UTR sends the whole reply to the error_occured
                                    // dialog.
                                    String TID = jsonItem.getString("TID");
                                    bankItem.trnId = TID;
                                    String TD = jsonItem.getString("TD");
                                    bankItem.trnDate = TD;
                                    String TT = jsonItem.getString("TT");
                                    bankItem.trnType = TT;
                                    String BN = jsonItem.getString("BN");
                                    bankItem.bankName = BN;
                                    String ACNO = jsonItem.getString("ACNO");
                                    bankItem.accountNo = ACNO;
                                    String REM = jsonItem.getString("REM");
                                    bankItem.remarks = REM;
                                    String ACD = jsonItem.getString("ACD");
                                    bankItem.actionDate = ACD;
                                    String ACR = jsonItem.getString("ACR");
                                    bankItem.actionRemarks = ACR;
                                    String DPER = jsonItem.getString("DPER");
                                    bankItem.discPer = DPER;
                                    String DRS = jsonItem.getString("DRS");
                                    bankItem.discRs = DRS;
                                    String TAMT = jsonItem.getString("TAMT");
                                    bankItem.amount = TAMT;
                                    String STT = jsonItem.getString("STT");
                                    bankItem.status = STT;
                                    String STC = jsonItem.getString("STC");
                                    String MODE = jsonItem.getString("MODE");
                                    bankItem.mode = MODE;
                                    String CHARGE = jsonItem.getString("CHARGE");
                                    bankItem.charge = CHARGE;
                                    String UTR = jsonItem.getString("UTR");
                                    bankItem.utr = UTR;
                                    PGSettlementReport.transactionList.add(bankItem);
                                }
                            } else {
                                boolean isJsonObject = STMSGObject instanceof JSONObject;
                                if (isJsonObject) {
                                    JSONObject jsonObject1 = mRRESPObject.getJSONObject("STMSG");
                                    AEPSSettlementBean bankItem = new AEPSSettlementBean();
                                    String TID = jsonObject1.getString("TID");
                                    bankItem.trnId = TID;
                                    String TD = jsonObject1.getString("TD");
                                    bankItem.trnDate = TD;
                                    String TT = jsonObject1.getString("TT");
                                    bankItem.trnType = TT;
                                    String BN = jsonObject1.getString("BN");
                                    bankItem.bankName = BN;
                                    String ACNO = jsonObject1.getString("ACNO");
                                    bankItem.accountNo = ACNO;
                                    String REM = jsonObject1.getString("REM");
                                    bankItem.remarks = REM;
                                    String ACD = jsonObject1.getString("ACD");
                                    bankItem.actionDate = ACD;
                                    String ACR = jsonObject1.getString("ACR");
                                    bankItem.actionRemarks = ACR;
                                    String DPER = jsonObject1.getString("DPER");
                                    bankItem.discPer = DPER;
                                    String DRS = jsonObject1.getString("DRS");
                                    bankItem.discRs = DRS;
                                    String TAMT = jsonObject1.getString("TAMT");
                                    bankItem.amount = TAMT;
                                    String STT = jsonObject1.getString("STT");
                                    bankItem.status = STT;
                                    String STC = jsonObject1.getString("STC");
                                    String MODE = jsonObject1.getString("MODE");
                                    bankItem.mode = MODE;
                                    String CHARGE = jsonObject1.getString("CHARGE");
                                    bankItem.charge = CHARGE;
                                    String UTR = jsonObject1.getString("UTR");
                                    bankItem.utr = UTR;
                                    PGSettlementReport.transactionList.add(bankItem);
                                }
                            }
                            Intent intent = new Intent(pgSettlementReportClickListener.report, PGSettlementRpt.class);
                            pgSettlementReportClickListener.report.startActivity(intent);
                            pgSettlementReportClickListener.report.overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                        } else {
                            PGSettlementReport pgSettlementReport = pgSettlementReportClickListener.report;
                            String errorMessage = mRRESPObject.getString("STMSG");
                            BasePage.showMessageDialog(CommonIds.error, pgSettlementReport, errorMessage);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        Resources resources = pgSettlementReportClickListener.report.getResources();
                        String errorOccured = resources.getString(StringResourceIds.error_occured);
                        BasePage.showMessageDialog(CommonIds.error, pgSettlementReportClickListener.report, errorOccured);
                    }
                }
                return;
            }
        }
    }

    /**
     * Confirms a settlement. Type 2 treats the listener's activity as AEPSSettlement and posts an
     * ASCR request; any other type treats it as PGSettlement and posts PGSCR. Both take the amount
     * and account number from the SettlementResponseListener held as target, so those must be set
     * before the confirm is clicked. Both hand the reply to a separate listener rather than to
     * this handler.
     */
    @Override
    public void onClick() {
        int type = requestType;
        switch (type) {
            case 2: {
                SettlementResponseListener settlementResponseListener = (SettlementResponseListener) target;
                AEPSSettlement aepsSettlement = (AEPSSettlement) settlementResponseListener.activity;
                double localAmount = settlementResponseListener.amount;
                String localAccountNo = settlementResponseListener.accountNo;
                Spinner paymentModeSpinner = aepsSettlement.spinnerpm;
                Object selectedItem = paymentModeSpinner.getSelectedItem();
                String selectedMode = selectedItem.toString();
                // Maps the spinner's label to the value sent as PAYMODE: IMPS gives 5, NEFT 4 and
                // RTGS 13. Any other label leaves pos as it was, so the previous value is sent.
                switch (selectedMode) {
                    case "IMPS": {
                        aepsSettlement.pos = 5;
                        break;
                    }
                    case "NEFT": {
                        aepsSettlement.pos = 4;
                        break;
                    }
                    case "RTGS": {
                        aepsSettlement.pos = 13;
                        break;
                    }
                    default:
                        break;
                }
                try {
                    // The network check and all request building share one try. A failure
                    // anywhere, including a null mobile number or PIN from SessionGlobals reaching
                    // trim, only prints the stack trace and posts nothing.
                    boolean connected = BasePage.isNetworkConnected(aepsSettlement);
                    if (!connected) {
                        Resources resources = aepsSettlement.getResources();
                        String checkinternet = resources.getString(StringResourceIds.checkinternet);
                        BasePage.showMessageDialog(CommonIds.error, aepsSettlement, checkinternet);
                    } else {
                        String mobile = com.norvalia.SessionGlobals.mobileNo;
                        mobile = mobile.trim();
                        String pwd = com.norvalia.SessionGlobals.smsPin;
                        pwd = pwd.trim();
                        boolean checked = aepsSettlement.radioButton.isChecked();
                        // STYPE is 1 when the screen's radio button is checked and 2 otherwise.
                        int ischecked = checked ? 1 : 2;
                        StringBuilder builder = new StringBuilder();
                        // The MRREQ body is assembled by hand. The account number and remarks
                        // typed by the user pass through escapeXml, while the session values and
                        // numbers are appended directly. The amount is a double, so 1500 is sent
                        // as 1500.0, and a null account number appears as the text null because
                        // escapeXml returns null.
                        String soapBody = builder.append("<MRREQ><REQTYPE>ASCR</REQTYPE><MOBILENO>")
                                .append(mobile)
                                .append("</MOBILENO><SMSPWD>")
                                .append(pwd)
                                .append("</SMSPWD><STYPE>")
                                .append(ischecked)
                                .append("</STYPE><SAMOUNT>")
                                .append(localAmount)
                                .append("</SAMOUNT><BID>")
                                .append(aepsSettlement.pendingCount)
                                .append("</BID><ACNO>")
                                .append(escapeXml(localAccountNo))
                                .append("</ACNO><REMARKS>")
                                .append(escapeXml(aepsSettlement.remarks.getText().toString()))
                                .append("</REMARKS><PAYMODE>")
                                .append(aepsSettlement.pos)
                                .append("</PAYMODE></MRREQ>")
                                .toString();
                        // buildSoapEnvelope receives the MRREQ text and the operation name, and
                        // the same name becomes the request tag below. The progress dialog is
                        // shown only once the envelope is ready.
                        String soapMessage = BasePage.buildSoapEnvelope(soapBody, "AEPSSettlementConfirmRequest");
                        BasePage.showProgressDialog(aepsSettlement);
                        // getBytes uses the platform default charset, which on Android is UTF-8.
                        byte[] messageBytes = soapMessage.getBytes();
                        // Posted as a raw byte body with the SOAP 1.2 content type at high
                        // priority. The tag lets the library find pending requests under this
                        // name, for example to cancel them.
                        ANRequest.PostRequestBuilder postRequestBuilder = AndroidNetworking.post("https://b2b.merchant-pay.example/mRechargeWSA/OtherService.asmx");
                        postRequestBuilder.setContentType("application/soap+xml");
                        postRequestBuilder.addByteBody(messageBytes);
                        postRequestBuilder.setTag("AEPSSettlementConfirmRequest");
                        postRequestBuilder.setPriority(Priority.HIGH);
                        ANRequest lastRequest = postRequestBuilder.build();
                        // The reply goes to an AepsSettlementListener built with the screen and 0,
                        // not to this handler.
                        AepsSettlementListener aepsSettlementListener = new AepsSettlementListener(aepsSettlement, 0);
                        lastRequest.getAsString(aepsSettlementListener);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            // PG settlement uses the same request layout, with REQTYPE PGSCR, STYPE taken from
            // walletRadio, BID from selectedIndex and PAYMODE from lastIndex of the PGSettlement
            // screen.
            default: {
                SettlementResponseListener settlementResponseListener = (SettlementResponseListener) target;
                PGSettlement pgSettlement = (PGSettlement) settlementResponseListener.activity;
                double localAmount = settlementResponseListener.amount;
                String localAccountNo = settlementResponseListener.accountNo;
                int index = PGSettlement.defaultIndex;
                try {
                    boolean connected = BasePage.isNetworkConnected(pgSettlement);
                    if (!connected) {
                        Resources resources = pgSettlement.getResources();
                        String checkinternet = resources.getString(StringResourceIds.checkinternet);
                        BasePage.showMessageDialog(CommonIds.error, pgSettlement, checkinternet);
                    } else {
                        String mobile = com.norvalia.SessionGlobals.mobileNo;
                        mobile = mobile.trim();
                        String pwd = com.norvalia.SessionGlobals.smsPin;
                        pwd = pwd.trim();
                        boolean checked = pgSettlement.walletRadio.isChecked();
                        int ischecked = checked ? 1 : 2;
                        StringBuilder builder = new StringBuilder();
                        String soapBody = builder.append("<MRREQ><REQTYPE>PGSCR</REQTYPE><MOBILENO>")
                                .append(mobile)
                                .append("</MOBILENO><SMSPWD>")
                                .append(pwd)
                                .append("</SMSPWD><STYPE>")
                                .append(ischecked)
                                .append("</STYPE><SAMOUNT>")
                                .append(localAmount)
                                .append("</SAMOUNT><BID>")
                                .append(pgSettlement.selectedIndex)
                                .append("</BID><ACNO>")
                                .append(escapeXml(localAccountNo))
                                .append("</ACNO><REMARKS>")
                                .append(escapeXml(pgSettlement.remarksInput.getText().toString()))
                                .append("</REMARKS><PAYMODE>")
                                .append(pgSettlement.lastIndex)
                                .append("</PAYMODE></MRREQ>")
                                .toString();
                        String soapMessage = BasePage.buildSoapEnvelope(soapBody, "PG_SettlementConfirmRequest");
                        BasePage.showProgressDialog(pgSettlement);
                        byte[] messageBytes = soapMessage.getBytes();
                        ANRequest.PostRequestBuilder postRequestBuilder = AndroidNetworking.post("https://b2b.merchant-pay.example/mRechargeWSA/OtherService.asmx");
                        postRequestBuilder.setContentType("application/soap+xml");
                        postRequestBuilder.addByteBody(messageBytes);
                        postRequestBuilder.setTag("PG_SettlementConfirmRequest");
                        postRequestBuilder.setPriority(Priority.HIGH);
                        ANRequest lastRequest = postRequestBuilder.build();
                        // The reply goes to a PgSettlementConfirmListener built with the screen
                        // and 0.
                        PgSettlementConfirmListener pgSettlementConfirmListener = new PgSettlementConfirmListener(pgSettlement, 0);
                        lastRequest.getAsString(pgSettlementConfirmListener);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * Replaces the five characters that have special meaning in XML with entity references, so
     * user text stays literal inside an MRREQ element; null is returned unchanged.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        // Ampersand has to be replaced first. If it ran later it would escape the "&" that the
        // other replacements just produced, turning "&lt;" into "&amp;lt;". Example: the input
        // A&B<C becomes A&amp;B&lt;C.
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    /**
     * Type 16: fills the tutorial screen's list with name and link pairs and shows it in its
     * RecyclerView, using a new TutorialAdapter, a vertical LinearLayoutManager and a
     * DefaultItemAnimator. The list is replaced rather than appended to, so a reload shows only
     * the latest rows.
     */
    private void handleTutorials(String response) {
        com.dradazo.GyanKosh gyanKosh = (com.dradazo.GyanKosh) target;
        BasePage.dismissProgress();
        boolean isEmpty = response.isEmpty();
        if (!isEmpty) {
            try {
                int startIndex = response.indexOf("{");
                int endIndex = response.lastIndexOf("}") + 1;
                String jsonString = response.substring(startIndex, endIndex);
                JSONObject jsonObject = new JSONObject(jsonString);
                JSONObject mRRESPObject = jsonObject.getJSONObject("MRRESP");
                int statusCode = mRRESPObject.getInt("STCODE");
                // STMSG is fetched before the status test, and get throws for an absent key, so
                // even a failure reply must carry STMSG or the generic error appears.
                Object STMSGObject = mRRESPObject.get("STMSG");
                if (statusCode == 0) {
                    gyanKosh.tutorialList = new ArrayList<>();
                    boolean isJsonArray = STMSGObject instanceof JSONArray;
                    if (isJsonArray) {
                        JSONArray jsonArray = mRRESPObject.getJSONArray("STMSG");
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonItem = jsonArray.getJSONObject(i);
                            TutorialModel tutorialModel = new TutorialModel();
                            String TNAME = jsonItem.getString("TNAME");
                            tutorialModel.setName(TNAME);
                            String TLINK = jsonItem.getString("TLINK");
                            tutorialModel.setLink(TLINK);
                            gyanKosh.tutorialList.add(tutorialModel);
                        }
                    } else {
                        boolean isJsonObject = STMSGObject instanceof JSONObject;
                        if (isJsonObject) {
                            JSONObject jsonObject1 = mRRESPObject.getJSONObject("STMSG");
                            TutorialModel tutorialModel = new TutorialModel();
                            String TNAME = jsonObject1.getString("TNAME");
                            tutorialModel.setName(TNAME);
                            String TLINK = jsonObject1.getString("TLINK");
                            tutorialModel.setLink(TLINK);
                            gyanKosh.tutorialList.add(tutorialModel);
                        }
                    }
                    TutorialAdapter tutorialAdapter = new TutorialAdapter(gyanKosh.tutorialList, gyanKosh);
                    LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(gyanKosh);
                    RecyclerView recyclerView = gyanKosh.tutorialRecycler;
                    recyclerView.setLayoutManager(recyclerLayoutManager);
                    DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
                    recyclerView.setItemAnimator(itemAnimator);
                    recyclerView.setAdapter(tutorialAdapter);
                    // The empty-state text and the list swap visibility, so after either status
                    // exactly one of them is visible.
                    gyanKosh.emptyText.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    // A failure status shows STMSG as a long Toast instead of a dialog, with the
                    // empty-state text in place of the list.
                    gyanKosh.emptyText.setVisibility(View.VISIBLE);
                    RecyclerView tutorialRecycler = gyanKosh.tutorialRecycler;
                    tutorialRecycler.setVisibility(View.GONE);
                    String errorMessage = mRRESPObject.getString("STMSG");
                    Toast.makeText(gyanKosh, errorMessage, Toast.LENGTH_LONG).show();
                }
                BasePage.dismissProgress();
            } catch (Exception exception) {
                BasePage.dismissProgress();
                exception.printStackTrace();
                Resources resources = gyanKosh.getResources();
                String errorOccured = resources.getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error, gyanKosh, errorOccured);
            }
        }
    }

    /**
     * Type 26: on success, reads fourteen keys from STMSG, stores CHG and MRNM on the top-up
     * screen as chargeAmount and merchantName, and asks for confirmation. getString makes every
     * one of those keys mandatory, so an absent key ends in the error_occured dialog before any
     * confirmation.
     */
    private void handleOnlineTopup(String response) {
        OnlineTopup onlineTopup = (OnlineTopup) target;
        boolean isEmpty = response.isEmpty();
        if (!isEmpty) {
            try {
                int startIndex = response.indexOf("{");
                int endIndex = response.lastIndexOf("}") + 1;
                String jsonString = response.substring(startIndex, endIndex);
                JSONObject jsonObject = new JSONObject(jsonString);
                JSONObject mRRESPObject = jsonObject.getJSONObject("MRRESP");
                int statusCode = mRRESPObject.getInt("STCODE");
                String statusMessage = mRRESPObject.getString("STMSG");
                if (statusCode == 0) {
                    JSONObject stmsgObject = mRRESPObject.getJSONObject("STMSG");
                    String KEYID = stmsgObject.getString("KEYID");
                    String AMT = stmsgObject.getString("AMT");
                    String CHG = stmsgObject.getString("CHG");
                    onlineTopup.chargeAmount = CHG;
                    String CUR = stmsgObject.getString("CUR");
                    String ORDID = stmsgObject.getString("ORDID");
                    String MRNM = stmsgObject.getString("MRNM");
                    onlineTopup.merchantName = MRNM;
                    String DESC = stmsgObject.getString("DESC");
                    String PRFNM = stmsgObject.getString("PRFNM");
                    String PRFEML = stmsgObject.getString("PRFEML");
                    String PRFCNT = stmsgObject.getString("PRFCNT");
                    String NTADD = stmsgObject.getString("NTADD");
                    String THCOL = stmsgObject.getString("THCOL");
                    String IMGURL = stmsgObject.getString("IMGURL");
                    String CBURL = stmsgObject.getString("CBURL");
                    // With merchant Shop, charge 5 and amount 100, the dialog text is three lines:
                    // Merchant Name : Shop, Charge : 5, Amount : 100. The amount comes from what
                    // the user typed, not from the AMT key.
                    StringBuilder sb = new StringBuilder();
                    sb.append("Merchant Name : ");
                    sb.append(onlineTopup.merchantName);
                    sb.append("\nCharge : ");
                    sb.append(onlineTopup.chargeAmount);
                    sb.append("\nAmount : ");
                    String amountText = onlineTopup.amountField.getText().toString();
                    sb.append(amountText);
                    String summary = sb.toString();
                    AlertDialog.Builder alertBuilder = onlineTopup.alertBuilder;
                    alertBuilder.setTitle(StringResourceIds.app_name);
                    alertBuilder.setIcon(CommonIds.confirmation);
                    alertBuilder.setMessage(summary);
                    // CONFIRM is handled by a MultiActionDialogListener holding this handler and
                    // code 12, and CANCEL by ChoiceClickListener(4). The builder is the screen's
                    // shared alertBuilder, which keeps the title, icon, message and buttons set
                    // here for any later show.
                    MultiActionDialogListener positiveListener = new MultiActionDialogListener(this, 12);
                    alertBuilder.setPositiveButton("CONFIRM", positiveListener);
                    ChoiceClickListener negativeListener = new ChoiceClickListener(4);
                    alertBuilder.setNegativeButton("CANCEL", negativeListener);
                    alertBuilder.setCancelable(false);
                    alertBuilder.show();
                } else {
                    BasePage.showMessageDialog(CommonIds.error, onlineTopup, statusMessage);
                    BasePage.dismissProgress();
                }
                // The progress is dismissed on every parsed path once the dialog or error is up.
                BasePage.dismissProgress();
            } catch (Exception exception) {
                BasePage.dismissProgress();
                exception.printStackTrace();
                Resources resources = onlineTopup.getResources();
                String errorOccured = resources.getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error, onlineTopup, errorOccured);
            }
        }
    }

    /**
     * Type 27: cuts the JSON out with the Kotlin string helpers and passes the MRRESP object to
     * PGCMNActivity.handleTransactionResponse, which interprets its status. A reply without MRRESP
     * is skipped with no message. dismissProgress runs last on every path, including an empty
     * reply.
     */
    private void handlePgResponse(String response) {
        PGCMNActivity pgcmnactivity = (PGCMNActivity) target;
        boolean isEmpty = response.length() == 0;
        if (!isEmpty) {
            try {
                int startIndex = kotlin.text.StringsKt.indexOf(response, "{", 0, false);
                // The search for "}" starts at the last index and runs backward, and the +1 below
                // turns it into substring's exclusive end, giving the same slice as the other
                // handlers.
                int endIndex = kotlin.text.StringsKt.lastIndexOf(response, "}", kotlin.text.StringsKt.getLastIndex(response), false);
                JSONObject jSONObject = new JSONObject(response.substring(startIndex, endIndex + 1));
                if (jSONObject.has("MRRESP")) {
                    JSONObject mRRESPObject = jSONObject.getJSONObject("MRRESP");
                    pgcmnactivity.handleTransactionResponse(mRRESPObject);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                Resources resources = pgcmnactivity.getResources();
                String errorOccured = resources.getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error, pgcmnactivity, errorOccured);
            }
        }
        BasePage.dismissProgress();
    }

    /**
     * Type 18: on success, loads the insurance page inside the screen's WebView by POSTing login
     * values from STMSG as a form to APIURL. JavaScript is enabled, and an
     * UrlLoadingWebViewClient(0) becomes the client before the load starts, so it applies to this
     * first page.
     */
    private void handleInsuranceCheckout(String response) {
        boolean isEmpty = response.isEmpty();
        if (!isEmpty) {
            try {
                int indexOfStart = response.indexOf("{");
                int indexOfEnd = response.lastIndexOf("}") + 1;
                String jsonString = response.substring(indexOfStart, indexOfEnd);
                JSONObject jsonObject = new JSONObject(jsonString);
                JSONObject mRRESPObject = jsonObject.getJSONObject("MRRESP");
                int statusCode = mRRESPObject.getInt("STCODE");
                Insurance insurance = (Insurance) target;
                if (statusCode == 0) {
                    JSONObject stmsgObject = mRRESPObject.getJSONObject("STMSG");
                    WebView webView = insurance.webView;
                    webView.setHorizontalScrollBarEnabled(true);
                    webView.setVerticalScrollBarEnabled(true);
                    WebSettings settings = webView.getSettings();
                    // JavaScript is switched on in the WebView's own settings, so it stays on for
                    // any later page this view loads.
                    settings.setJavaScriptEnabled(true);
                    UrlLoadingWebViewClient webViewClient = new UrlLoadingWebViewClient(0);
                    webView.setWebViewClient(webViewClient);
                    String username = stmsgObject.getString("APIUSERNAME");
                    // Each value is URL-encoded as UTF-8 before joining, so spaces and separators
                    // inside a value do not split the form; for example, a b&c becomes a+b%26c.
                    String encodedUsername = URLEncoder.encode(username, "UTF-8");
                    String password = stmsgObject.getString("APIPASSWORD");
                    String encodedPassword = URLEncoder.encode(password, "UTF-8");
                    String agentId = stmsgObject.getString("APIAGENTID");
                    String encodedAgentId = URLEncoder.encode(agentId, "UTF-8");
                    String postData = "username=" + encodedUsername + "&password=" + encodedPassword + "&agentId=" + encodedAgentId;
                    String apiUrl = stmsgObject.getString("APIURL");
                    byte[] postDataBytes = postData.getBytes();
                    // postUrl loads APIURL into the WebView with these bytes as the POST body,
                    // which must be in x-www-form-urlencoded form, as the string above is.
                    webView.postUrl(apiUrl, postDataBytes);
                    BasePage.dismissProgress();
                } else {
                    String errorMessage = mRRESPObject.getString("STMSG");
                    BasePage.showMessageDialog(CommonIds.error, insurance, errorMessage);
                    BasePage.dismissProgress();
                }
            } catch (Exception e) {
                e.printStackTrace();
                BasePage.dismissProgress();
                // Any failure, including a missing APIURL or login key, dismisses the progress and
                // shows error_occured on the insurance screen.
                Insurance insuranceOnError = (Insurance) target;
                BasePage.showMessageDialog(CommonIds.error, insuranceOnError, insuranceOnError.getResources().getString(StringResourceIds.error_occured));
            }
        }
    }

    /**
     * Type 12: on success, stores CSTNO, OPR and DESC on the DTH screen as selectedOperator,
     * operatorCode and serviceName and shows them in a non-cancelable dialog built on the
     * listener's shared builder. The screen's note text is set as the message first and replaced
     * on success. On failure the builder is not shown, and STMSG appears in a separate error
     * dialog.
     */
    private void handleDthConfirm(String response) {
        DthRefreshClickListener dthRefreshClickListener = (DthRefreshClickListener) target;
        boolean isEmpty = response.isEmpty();
        if (!isEmpty) {
            try {
                int indexOfStart = response.indexOf("{");
                int indexOfEnd = response.lastIndexOf("}") + 1;
                String jsonString = response.substring(indexOfStart, indexOfEnd);
                JSONObject jsonObject = new JSONObject(jsonString);
                JSONObject mRRESPObject = jsonObject.getJSONObject("MRRESP");
                int statusCode = mRRESPObject.getInt("STCODE");
                BasePage.dismissProgress();
                AlertDialog.Builder alertBuilder = dthRefreshClickListener.builder;
                alertBuilder.setTitle(StringResourceIds.app_name);
                alertBuilder.setIcon(CommonIds.confirmation);
                DTHRefresh dthRefresh = dthRefreshClickListener.activity;
                alertBuilder.setMessage(dthRefresh.noteView.getText());
                if (statusCode == 0) {
                    JSONObject stmsgObject = mRRESPObject.getJSONObject("STMSG");
                    String selectedOperator = stmsgObject.getString("CSTNO");
                    dthRefresh.selectedOperator = selectedOperator;
                    String operatorName = stmsgObject.getString("OPR");
                    dthRefresh.operatorCode = operatorName;
                    String serviceName = stmsgObject.getString("DESC");
                    dthRefresh.serviceName = serviceName;
                    // For CSTNO 123, OPR X and DESC Y, the message is three lines whose labels
                    // Customer No. :, Operator : and Description : are each followed by a tab and
                    // the value.
                    StringBuilder messageBuilder = new StringBuilder();
                    messageBuilder.append("Customer No. :\t");
                    messageBuilder.append(dthRefresh.selectedOperator);
                    messageBuilder.append("\nOperator :\t");
                    messageBuilder.append(dthRefresh.operatorCode);
                    messageBuilder.append("\nDescription :\t");
                    messageBuilder.append(dthRefresh.serviceName);
                    String finalMessage = messageBuilder.toString();
                    alertBuilder.setMessage(finalMessage);
                    // The only button is a negative one labelled OK, handled by a
                    // MultiActionDialogListener holding this handler and code 7.
                    MultiActionDialogListener negativeListener = new MultiActionDialogListener(this, 7);
                    alertBuilder.setNegativeButton("OK", negativeListener);
                    alertBuilder.setCancelable(false);
                    alertBuilder.show();
                } else {
                    String errorMessage = mRRESPObject.getString("STMSG");
                    BasePage.showMessageDialog(CommonIds.error, dthRefresh, errorMessage);
                }
            } catch (Exception e) {
                // A parse or key failure only dismisses the progress; no message is shown.
                e.printStackTrace();
                BasePage.dismissProgress();
            }
        }
    }

    /**
     * Type 7: copies QR details from STMSG into fields of the QR screen and updates its views.
     * MINAMT and MAXAMT go through Double.parseDouble into amount and defaultAmount, so a
     * non-numeric value throws NumberFormatException and ends in the error_occured dialog.
     */
    private void handleCashfreeQr(String response) {
        CashfreeQRScan cashfreeQRScan = (CashfreeQRScan) target;
        boolean isEmpty = response.isEmpty();
        if (!isEmpty) {
            try {
                int indexOfStart = response.indexOf("{");
                int indexOfEnd = response.lastIndexOf("}") + 1;
                String jsonString = response.substring(indexOfStart, indexOfEnd);
                JSONObject jsonObject = new JSONObject(jsonString);
                JSONObject mRRESPObject = jsonObject.getJSONObject("MRRESP");
                int statusCode = mRRESPObject.getInt("STCODE");
                BasePage.dismissProgress();
                if (statusCode == 0) {
                    Object stmsgObject = mRRESPObject.get("STMSG");
                    boolean isJsonArray = stmsgObject instanceof JSONArray;
                    if (isJsonArray) {
                        JSONArray jsonArray = mRRESPObject.getJSONArray("STMSG");
                        int length = jsonArray.length();
                        // Every array item writes the same screen fields, so the last item decides
                        // what is shown. An empty array changes nothing, and the progress is still
                        // dismissed.
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonItem = jsonArray.getJSONObject(i);
                            String accountNumber = jsonItem.getString("VIS");
                            cashfreeQRScan.accountNumber = accountNumber;
                            String ifsc = jsonItem.getString("VA");
                            cashfreeQRScan.ifsc = ifsc;
                            String upiId = jsonItem.getString("QRC");
                            cashfreeQRScan.upiId = upiId;
                            String holderName = jsonItem.getString("VIFSC");
                            cashfreeQRScan.holderName = holderName;
                            String amount = jsonItem.getString("MINAMT");
                            cashfreeQRScan.amount = Double.parseDouble(amount);
                            String defaultAmount = jsonItem.getString("MAXAMT");
                            cashfreeQRScan.defaultAmount = Double.parseDouble(defaultAmount);
                            String VUH = jsonItem.getString("VUH");
                            String UPI = jsonItem.getString("UPI");
                            cashfreeQRScan.qrData = UPI;
                            String accNum = cashfreeQRScan.accountNumber;
                            // VIS picks the display: "0" reveals detailsLayout, with ifscText
                            // showing the VIFSC value and accountText the VA value, and "1"
                            // prepares the QR data and image. Any other value leaves the views as
                            // they were.
                            boolean equals = accNum.equals("0");
                            if (equals) {
                                cashfreeQRScan.detailsLayout.setVisibility(View.VISIBLE);
                                TextView ifscText = cashfreeQRScan.ifscText;
                                String holderNameVal = cashfreeQRScan.holderName;
                                ifscText.setText(holderNameVal);
                                TextView accountText = cashfreeQRScan.accountText;
                                String ifscVal = cashfreeQRScan.ifsc;
                                accountText.setText(ifscVal);
                            }
                            String accNum2 = cashfreeQRScan.accountNumber;
                            boolean equals2 = accNum2.equals("1");
                            if (equals2) {
                                Intent returnIntent = new Intent();
                                String qrData = cashfreeQRScan.qrData;
                                boolean qrDataEmpty = qrData.equals("");
                                if (!qrDataEmpty) {
                                    String qrDataVal = cashfreeQRScan.qrData;
                                    // Every "$$" in the UPI text is turned into "&", so a$$b
                                    // becomes a&b; an empty value is left alone.
                                    qrDataVal = qrDataVal.replace("$$", "&");
                                    cashfreeQRScan.qrData = qrDataVal;
                                }
                                String upiIdVal = cashfreeQRScan.upiId;
                                boolean upiEmpty = upiIdVal.equals("");
                                if (!upiEmpty) {
                                    String upiStr = cashfreeQRScan.upiId;
                                    // The QRC value kept in upiId is turned into a bitmap by the
                                    // screen class's decodeQrBitmap. A null result shows the
                                    // imagenotavailable resource, and an empty QRC leaves the
                                    // image untouched.
                                    Bitmap qrBitmap = CashfreeQRScan.decodeQrBitmap(cashfreeQRScan, upiStr);
                                    if (qrBitmap != null) {
                                        cashfreeQRScan.qrImage.setImageBitmap(qrBitmap);
                                    } else {
                                        ImageView qrImage = cashfreeQRScan.qrImage;
                                        int imgRes = CommonIds.imagenotavailable;
                                        qrImage.setImageResource(imgRes);
                                    }
                                }
                            }
                        }
                    } else {
                        // A single-object STMSG goes through the same steps as one array item.
                        boolean isJsonObject = stmsgObject instanceof JSONObject;
                        if (isJsonObject) {
                            JSONObject jsonObject1 = mRRESPObject.getJSONObject("STMSG");
                            String accountNumber = jsonObject1.getString("VIS");
                            cashfreeQRScan.accountNumber = accountNumber;
                            String ifsc = jsonObject1.getString("VA");
                            cashfreeQRScan.ifsc = ifsc;
                            String upiId = jsonObject1.getString("QRC");
                            cashfreeQRScan.upiId = upiId;
                            String holderName = jsonObject1.getString("VIFSC");
                            cashfreeQRScan.holderName = holderName;
                            String amount = jsonObject1.getString("MINAMT");
                            cashfreeQRScan.amount = Double.parseDouble(amount);
                            String defaultAmount = jsonObject1.getString("MAXAMT");
                            cashfreeQRScan.defaultAmount = Double.parseDouble(defaultAmount);
                            String VUH = jsonObject1.getString("VUH");
                            String UPI = jsonObject1.getString("UPI");
                            cashfreeQRScan.qrData = UPI;
                            String accNum = cashfreeQRScan.accountNumber;
                            boolean equals = accNum.equals("0");
                            if (equals) {
                                cashfreeQRScan.detailsLayout.setVisibility(View.VISIBLE);
                                TextView ifscText = cashfreeQRScan.ifscText;
                                String holderNameVal = cashfreeQRScan.holderName;
                                ifscText.setText(holderNameVal);
                                TextView accountText = cashfreeQRScan.accountText;
                                String ifscVal = cashfreeQRScan.ifsc;
                                accountText.setText(ifscVal);
                            }
                            String accNum2 = cashfreeQRScan.accountNumber;
                            boolean equals2 = accNum2.equals("1");
                            if (equals2) {
                                Intent returnIntent = new Intent();
                                String qrData = cashfreeQRScan.qrData;
                                boolean qrDataEmpty = qrData.equals("");
                                if (!qrDataEmpty) {
                                    String qrDataVal = cashfreeQRScan.qrData;
                                    qrDataVal = qrDataVal.replace("$$", "&");
                                    cashfreeQRScan.qrData = qrDataVal;
                                }
                                String upiIdVal = cashfreeQRScan.upiId;
                                boolean upiEmpty = upiIdVal.equals("");
                                if (!upiEmpty) {
                                    String upiStr = cashfreeQRScan.upiId;
                                    Bitmap qrBitmap = CashfreeQRScan.decodeQrBitmap(cashfreeQRScan, upiStr);
                                    if (qrBitmap != null) {
                                        cashfreeQRScan.qrImage.setImageBitmap(qrBitmap);
                                    } else {
                                        ImageView qrImage = cashfreeQRScan.qrImage;
                                        int imgRes = CommonIds.imagenotavailable;
                                        qrImage.setImageResource(imgRes);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    String errorMessage = mRRESPObject.getString("STMSG");
                    BasePage.showMessageDialog(CommonIds.error, cashfreeQRScan, errorMessage);
                }
                // Reached after both statuses, so the progress is closed once the views or the
                // error dialog are set.
                BasePage.dismissProgress();
            } catch (Exception exception) {
                exception.printStackTrace();
                Resources resources = cashfreeQRScan.getResources();
                String errorOccured = resources.getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error, cashfreeQRScan, errorOccured);
                BasePage.dismissProgress();
            }
        }
    }

    /**
     * Type 17: takes the UPI text and a Base64 QR image from STMSG, stores both on the UPI screen
     * as qrText and qrName, and draws the image in qrImage.
     */
    private void handleUpiQr(String response) {
        IcIcIUPI icIcIUpiQR = (IcIcIUPI) target;
        boolean isEmpty = response.isEmpty();
        if (!isEmpty) {
            try {
                int indexOfStart = response.indexOf("{");
                int indexOfEnd = response.lastIndexOf("}") + 1;
                String jsonString = response.substring(indexOfStart, indexOfEnd);
                JSONObject jsonObject = new JSONObject(jsonString);
                JSONObject mRRESPObject = jsonObject.getJSONObject("MRRESP");
                int statusCode = mRRESPObject.getInt("STCODE");
                BasePage.dismissProgress();
                if (statusCode == 0) {
                    JSONObject stmsgObject = mRRESPObject.getJSONObject("STMSG");
                    String upiId = stmsgObject.getString("UPI");
                    icIcIUpiQR.qrText = upiId;
                    Intent returnIntent = new Intent();
                    String upiIdStr = icIcIUpiQR.qrText;
                    boolean upiEmpty = upiIdStr.equals("");
                    if (!upiEmpty) {
                        String upiStr = icIcIUpiQR.qrText;
                        // Each "$$" in the UPI text becomes "&" before it is kept, so x$$y is
                        // stored as x&y.
                        upiStr = upiStr.replace("$$", "&");
                        icIcIUpiQR.qrText = upiStr;
                    }
                    String qrBase64 = stmsgObject.getString("QRC");
                    icIcIUpiQR.qrName = qrBase64;
                    String base64Str = icIcIUpiQR.qrName;
                    boolean base64Empty = base64Str.equals("");
                    if (!base64Empty) {
                        String base64Str2 = icIcIUpiQR.qrName;
                        // QRC is decoded with Base64.DEFAULT. Invalid Base64 throws
                        // IllegalArgumentException, caught below as error_occured, while bytes
                        // that are not an image make decodeByteArray return null and show
                        // imagenotavailable.
                        byte[] qrBytes = Base64.decode(base64Str2.getBytes(), Base64.DEFAULT);
                        int offset = 0;
                        int length = qrBytes.length;
                        Bitmap qrBitmap = BitmapFactory.decodeByteArray(qrBytes, offset, length);
                        if (qrBitmap != null) {
                            icIcIUpiQR.qrImage.setImageBitmap(qrBitmap);
                        } else {
                            ImageView qrImage = icIcIUpiQR.qrImage;
                            int imgRes = CommonIds.imagenotavailable;
                            qrImage.setImageResource(imgRes);
                        }
                    }
                } else {
                    String errorMessage = mRRESPObject.getString("STMSG");
                    BasePage.showMessageDialog(CommonIds.error, icIcIUpiQR, errorMessage);
                }
                BasePage.dismissProgress();
            } catch (Exception exception) {
                exception.printStackTrace();
                Resources resources = icIcIUpiQR.getResources();
                String errorOccured = resources.getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error, icIcIUpiQR, errorOccured);
                BasePage.dismissProgress();
            }
        }
    }

    /**
     * Type 19: parses in two steps, so a reply with no usable JSON is reported as trnnotfound,
     * while a JSON reply that fails later only closes the progress. On success, the screen's
     * statusIDs list is refilled and, when non-empty, passed as the parcelable data extra to
     * InsuranceReportList before this screen finishes. An empty array leaves the user here with no
     * message.
     */
    private void handleInsuranceReport(String response) {
        JSONObject jsonObject = null;
        try {
            int indexOfStart = response.indexOf("{");
            int indexOfEnd = response.lastIndexOf("}") + 1;
            String jsonString = response.substring(indexOfStart, indexOfEnd);
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException | StringIndexOutOfBoundsException jsonException) {
            jsonException.printStackTrace();
        }
        InsuranceReport insuranceReport = (InsuranceReport) target;
        if (jsonObject != null) {
            try {
                JSONObject mRRESPObject = jsonObject.getJSONObject("MRRESP");
                int statusCode = mRRESPObject.getInt("STCODE");
                if (statusCode == 0) {
                    // statusIDs is the screen's own list, cleared in place before the new rows are
                    // added, so earlier results do not linger.
                    boolean isEmpty = insuranceReport.statusIDs.isEmpty();
                    if (!isEmpty) {
                        insuranceReport.statusIDs.clear();
                    }
                    Object stmsgObject = mRRESPObject.get("STMSG");
                    boolean isJsonArray = stmsgObject instanceof JSONArray;
                    if (isJsonArray) {
                        JSONArray jsonArray = mRRESPObject.getJSONArray("STMSG");
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonItem = jsonArray.getJSONObject(i);
                            InsuranceListGeSe insuranceListGeSe = new InsuranceListGeSe();
                            String refId = jsonItem.getString("REFID");
                            insuranceListGeSe.setRefid(refId);
                            String pwrefId = jsonItem.getString("PWREFID");
                            insuranceListGeSe.setPwrefid(pwrefId);
                            String policyNo = jsonItem.getString("POLICYNO");
                            insuranceListGeSe.setPolicyno(policyNo);
                            String insurer = jsonItem.getString("INSURER");
                            insuranceListGeSe.setInsure(insurer);
                            String custName = jsonItem.getString("CUSNM");
                            insuranceListGeSe.setCustname(custName);
                            String custMob = jsonItem.getString("CUSMOB");
                            insuranceListGeSe.setCustmono(custMob);
                            String status = jsonItem.getString("STATUS");
                            insuranceListGeSe.setStatus(status);
                            String remarks = jsonItem.getString("REMARKS");
                            insuranceListGeSe.setRemarks(remarks);
                            String trDate = jsonItem.getString("TRNDATE");
                            insuranceListGeSe.setTrdate(trDate);
                            String nop = jsonItem.getString("NOP");
                            insuranceListGeSe.setNop(nop);
                            String amount = jsonItem.getString("AMOUNT");
                            insuranceListGeSe.setAmount(amount);
                            String rtdr = jsonItem.getString("RTDR");
                            insuranceListGeSe.setRtdr(rtdr);
                            String rtdn = jsonItem.getString("RTDN");
                            insuranceListGeSe.setRtdn(rtdn);
                            String rttds = jsonItem.getString("RTTDS");
                            insuranceListGeSe.setRttds(rttds);
                            String trid = jsonItem.getString("TRNID");
                            insuranceListGeSe.setTrid(trid);
                            insuranceReport.statusIDs.add(insuranceListGeSe);
                        }
                    } else {
                        // A non-array STMSG is read with getJSONObject, so a plain string there
                        // throws JSONException and ends in the catch below.
                        JSONObject jsonObject1 = mRRESPObject.getJSONObject("STMSG");
                        InsuranceListGeSe insuranceListGeSe = new InsuranceListGeSe();
                        String refId = jsonObject1.getString("REFID");
                        insuranceListGeSe.setRefid(refId);
                        String pwrefId = jsonObject1.getString("PWREFID");
                        insuranceListGeSe.setPwrefid(pwrefId);
                        String policyNo = jsonObject1.getString("POLICYNO");
                        insuranceListGeSe.setPolicyno(policyNo);
                        String insurer = jsonObject1.getString("INSURER");
                        insuranceListGeSe.setInsure(insurer);
                        String custName = jsonObject1.getString("CUSNM");
                        insuranceListGeSe.setCustname(custName);
                        String custMob = jsonObject1.getString("CUSMOB");
                        insuranceListGeSe.setCustmono(custMob);
                        String status = jsonObject1.getString("STATUS");
                        insuranceListGeSe.setStatus(status);
                        String remarks = jsonObject1.getString("REMARKS");
                        insuranceListGeSe.setRemarks(remarks);
                        String trDate = jsonObject1.getString("TRNDATE");
                        insuranceListGeSe.setTrdate(trDate);
                        String nop = jsonObject1.getString("NOP");
                        insuranceListGeSe.setNop(nop);
                        String amount = jsonObject1.getString("AMOUNT");
                        insuranceListGeSe.setAmount(amount);
                        String rtdr = jsonObject1.getString("RTDR");
                        insuranceListGeSe.setRtdr(rtdr);
                        String rtdn = jsonObject1.getString("RTDN");
                        insuranceListGeSe.setRtdn(rtdn);
                        String rttds = jsonObject1.getString("RTTDS");
                        insuranceListGeSe.setRttds(rttds);
                        String trid = jsonObject1.getString("TRNID");
                        insuranceListGeSe.setTrid(trid);
                        insuranceReport.statusIDs.add(insuranceListGeSe);
                    }
                    boolean listEmpty = insuranceReport.statusIDs.isEmpty();
                    if (!listEmpty) {
                        Intent intent = new Intent(insuranceReport, InsuranceReportList.class);
                        intent.putParcelableArrayListExtra("data", insuranceReport.statusIDs);
                        insuranceReport.startActivity(intent);
                        insuranceReport.overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                        // finish closes this input screen after the list opens, so going back from
                        // the list skips it.
                        insuranceReport.finish();
                    }
                } else {
                    BasePage.dismissProgress();
                    String errorMessage = mRRESPObject.getString("STMSG");
                    BasePage.showMessageDialog(CommonIds.error, insuranceReport, errorMessage);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                BasePage.dismissProgress();
            }
        } else {
            BasePage.dismissProgress();
            Resources resources = insuranceReport.getResources();
            String trnNotFound = resources.getString(StringResourceIds.trnnotfound);
            BasePage.showMessageDialog(CommonIds.error, insuranceReport, trnNotFound);
        }
        BasePage.dismissProgress();
    }

    /**
     * Type 14: rows go into the static transactionList of the listener's report screen class,
     * replaced on each success, and the next report screen then opens with the trnreport string as
     * its tag extra. FAC and STATUSMSG are fetched without being stored, which still makes both
     * keys required.
     */
    private void handleFinoMatmReport(String response) {
        FinoReportClickListener finoReportClickListener = (FinoReportClickListener) target;
        boolean isEmpty = response.isEmpty();
        if (!isEmpty) {
            try {
                int indexOfStart = response.indexOf("{");
                int indexOfEnd = response.lastIndexOf("}") + 1;
                String jsonString = response.substring(indexOfStart, indexOfEnd);
                JSONObject jsonObject = new JSONObject(jsonString);
                JSONObject mRRESPObject = jsonObject.getJSONObject("MRRESP");
                int statusCode = mRRESPObject.getInt("STCODE");
                String debugInfo = mRRESPObject.toString();
                Log.d("AppDebug", debugInfo);
                if (statusCode == 0) {
                    BasePage.dismissProgress();
                    // The list is replaced before the rows are read, so a failure partway through
                    // leaves it partly filled without opening the next screen.
                    Fino_MatmReport.transactionList = new ArrayList<>();
                    Object stmsgObject = mRRESPObject.get("STMSG");
                    boolean isJsonArray = stmsgObject instanceof JSONArray;
                    if (isJsonArray) {
                        JSONArray jsonArray = mRRESPObject.getJSONArray("STMSG");
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonItem = jsonArray.getJSONObject(i);
                            FinoMatmEntry transaction = new FinoMatmEntry();
                            String trnno = jsonItem.getString("TRNNO");
                            transaction.trnNo = trnno;
                            String trnDate = jsonItem.getString("TRNDATE");
                            transaction.trnDate = trnDate;
                            String mode = jsonItem.getString("MODE");
                            transaction.mode = mode;
                            String cmn = jsonItem.getString("CMN");
                            transaction.cmn = cmn;
                            String rrn = jsonItem.getString("RRN");
                            transaction.rrn = rrn;
                            String tid = jsonItem.getString("TID");
                            transaction.tid = tid;
                            String chd = jsonItem.getString("CHD");
                            transaction.chd = chd;
                            String fcn = jsonItem.getString("FCN");
                            transaction.fcn = fcn;
                            String fac = jsonItem.getString("FAC");
                            String abbal = jsonItem.getString("ABBAL");
                            transaction.availableBalance = abbal;
                            String amt = jsonItem.getString("AMT");
                            transaction.amount = amt;
                            String statusText = jsonItem.getString("STATUSTEXT");
                            transaction.status = statusText;
                            String statusMsg = jsonItem.getString("STATUSMSG");
                            String dp = jsonItem.getString("DP");
                            transaction.discP = dp;
                            String dr = jsonItem.getString("DR");
                            transaction.discR = dr;
                            Fino_MatmReport.transactionList.add(transaction);
                        }
                    } else {
                        boolean isJsonObject = stmsgObject instanceof JSONObject;
                        if (isJsonObject) {
                            JSONObject jsonObject1 = mRRESPObject.getJSONObject("STMSG");
                            FinoMatmEntry transaction = new FinoMatmEntry();
                            String trnno = jsonObject1.getString("TRNNO");
                            transaction.trnNo = trnno;
                            String trnDate = jsonObject1.getString("TRNDATE");
                            transaction.trnDate = trnDate;
                            String mode = jsonObject1.getString("MODE");
                            transaction.mode = mode;
                            String cmn = jsonObject1.getString("CMN");
                            transaction.cmn = cmn;
                            String rrn = jsonObject1.getString("RRN");
                            transaction.rrn = rrn;
                            String tid = jsonObject1.getString("TID");
                            transaction.tid = tid;
                            String chd = jsonObject1.getString("CHD");
                            transaction.chd = chd;
                            String fcn = jsonObject1.getString("FCN");
                            transaction.fcn = fcn;
                            String fac = jsonObject1.getString("FAC");
                            String abbal = jsonObject1.getString("ABBAL");
                            transaction.availableBalance = abbal;
                            String amt = jsonObject1.getString("AMT");
                            transaction.amount = amt;
                            String statusText = jsonObject1.getString("STATUSTEXT");
                            transaction.status = statusText;
                            String statusMsg = jsonObject1.getString("STATUSMSG");
                            String dp = jsonObject1.getString("DP");
                            transaction.discP = dp;
                            String dr = jsonObject1.getString("DR");
                            transaction.discR = dr;
                            Fino_MatmReport.transactionList.add(transaction);
                        }
                    }
                    Intent intent = new Intent(finoReportClickListener.activity, FinoMATM_Rptinput.class);
                    Resources resources = finoReportClickListener.activity.getResources();
                    String trnReport = resources.getString(StringResourceIds.trnreport);
                    intent.putExtra("tag", trnReport);
                    finoReportClickListener.activity.startActivity(intent);
                    finoReportClickListener.activity.overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                } else {
                    // A non-zero status shows STMSG on the listener's report screen, which stays
                    // open.
                    Fino_MatmReport finoMatmReport = finoReportClickListener.activity;
                    String errorMessage = mRRESPObject.getString("STMSG");
                    BasePage.showMessageDialog(CommonIds.error, finoMatmReport, errorMessage);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                Resources resources = finoReportClickListener.activity.getResources();
                String errorOccured = resources.getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error, finoReportClickListener.activity, errorOccured);
            }
        }
    }

    /**
     * Type 10: rebuilds the credit card screen's bankList for its auto-complete field, with a
     * Select entry (bankId "0", empty logo) first. In the array path the placeholder is added only
     * when i is 0, so three banks give four entries and an empty array leaves the list empty with
     * no placeholder. A single object gives two entries.
     */
    private void handleCardBanks(String response) {
        JSONObject jsonObject = null;
        try {
            int indexOfStart = response.indexOf("{");
            int indexOfEnd = response.lastIndexOf("}") + 1;
            String jsonString = response.substring(indexOfStart, indexOfEnd);
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException | StringIndexOutOfBoundsException jsonException) {
            jsonException.printStackTrace();
        }
        if (jsonObject != null) {
            try {
                JSONObject mRRESPObject = jsonObject.getJSONObject("MRRESP");
                int statusCode = mRRESPObject.getInt("STCODE");
                BasePage.dismissProgress();
                CreditCardActivity creditCardActivity = (CreditCardActivity) target;
                if (statusCode == 0) {
                    creditCardActivity.bankList.clear();
                    Object stmsgObject = mRRESPObject.get("STMSG");
                    boolean isJsonArray = stmsgObject instanceof JSONArray;
                    if (isJsonArray) {
                        JSONArray jsonArray = mRRESPObject.getJSONArray("STMSG");
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            if (i == 0) {
                                BankBean selectPlaceholder = new BankBean();
                                selectPlaceholder.bankId = "0";
                                selectPlaceholder.bankName = "Select";
                                selectPlaceholder.bankLogo = "";
                                creditCardActivity.bankList.add(selectPlaceholder);
                            }
                            JSONObject jsonItem = jsonArray.getJSONObject(i);
                            BankBean bankInfo = new BankBean();
                            String bankId = jsonItem.getString("BANKID");
                            bankInfo.bankId = bankId;
                            String bankName = jsonItem.getString("BANKNAME");
                            bankInfo.bankName = bankName;
                            String bankLogo = jsonItem.getString("BANKLOGO");
                            bankInfo.bankLogo = bankLogo;
                            creditCardActivity.bankList.add(bankInfo);
                        }
                    } else {
                        BankBean selectPlaceholder = new BankBean();
                        selectPlaceholder.bankId = "0";
                        selectPlaceholder.bankName = "Select";
                        selectPlaceholder.bankLogo = "";
                        creditCardActivity.bankList.add(selectPlaceholder);
                        JSONObject jsonObject1 = mRRESPObject.getJSONObject("STMSG");
                        BankBean bankInfo = new BankBean();
                        String bankId = jsonObject1.getString("BANKID");
                        bankInfo.bankId = bankId;
                        String bankName = jsonObject1.getString("BANKNAME");
                        bankInfo.bankName = bankName;
                        String bankLogo = jsonObject1.getString("BANKLOGO");
                        bankInfo.bankLogo = bankLogo;
                        creditCardActivity.bankList.add(bankInfo);
                    }
                    if (creditCardActivity.bankList != null) {
                        // A new CCBankAdapter with the cclist_raw row layout is created on each
                        // success, kept in bankAdapter and set on bankAutoComplete.
                        CCBankAdapter ccBankAdapter = new CCBankAdapter(creditCardActivity, LayoutResources.cclist_raw, creditCardActivity.bankList);
                        creditCardActivity.bankAdapter = ccBankAdapter;
                        creditCardActivity.bankAutoComplete.setAdapter(creditCardActivity.bankAdapter);
                    }
                } else {
                    String errorMessage = mRRESPObject.getString("STMSG");
                    BasePage.showMessageDialog(CommonIds.error, creditCardActivity, errorMessage);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                BasePage.dismissProgress();
                CreditCardActivity creditCardActivityOnError = (CreditCardActivity) target;
                BasePage.showMessageDialog(CommonIds.error, creditCardActivityOnError, creditCardActivityOnError.getResources().getString(StringResourceIds.error_occured));
            }
        }
    }

    /**
     * Type 11: refills the static CreditCardReort.transactionList in place and, when it ends up
     * non-empty, opens CreditCardReortInput and finishes the current screen. The single-object
     * branch adds through the local variable transactionList, which refers to the same static
     * list.
     */
    private void handleCreditCardReport(String response) {
        JSONObject jsonObject = null;
        try {
            int indexOfStart = response.indexOf("{");
            int indexOfEnd = response.lastIndexOf("}") + 1;
            String jsonString = response.substring(indexOfStart, indexOfEnd);
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException | StringIndexOutOfBoundsException jsonException) {
            jsonException.printStackTrace();
        }
        // The progress is dismissed before the target is even checked, and again on each path
        // below.
        BasePage.dismissProgress();
        CreditCardReort creditCardReport = (CreditCardReort) target;
        if (jsonObject != null) {
            try {
                JSONObject mRRESPObject = jsonObject.getJSONObject("MRRESP");
                int statusCode = mRRESPObject.getInt("STCODE");
                if (statusCode == 0) {
                    ArrayList transactionList = CreditCardReort.transactionList;
                    int size = transactionList.size();
                    if (size > 0) {
                        transactionList.clear();
                    }
                    Object stmsgObject = mRRESPObject.get("STMSG");
                    boolean isJsonArray = stmsgObject instanceof JSONArray;
                    if (isJsonArray) {
                        JSONArray jsonArray = mRRESPObject.getJSONArray("STMSG");
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonItem = jsonArray.getJSONObject(i);
                            CreditcardGeSe creditcardGeSe = new CreditcardGeSe();
                            String trnDate = jsonItem.getString("TRNDATE");
                            creditcardGeSe.settrndate(trnDate);
                            String trnNo = jsonItem.getString("TRNNO");
                            creditcardGeSe.settrnno(trnNo);
                            String bankRef = jsonItem.getString("BREF");
                            creditcardGeSe.setbankrefno(bankRef);
                            String cNo = jsonItem.getString("CNO");
                            creditcardGeSe.setcno(cNo);
                            String chName = jsonItem.getString("CHNAME");
                            creditcardGeSe.setchname(chName);
                            String mNo = jsonItem.getString("MNO");
                            creditcardGeSe.setmno(mNo);
                            String amt = jsonItem.getString("AMT");
                            creditcardGeSe.setamount(amt);
                            String statusText = jsonItem.getString("ST");
                            creditcardGeSe.setstatus(statusText);
                            String statusMsg = jsonItem.getString("STATUSMSG");
                            creditcardGeSe.setsatustmsg(statusMsg);
                            String bName = jsonItem.getString("BNAME");
                            creditcardGeSe.setbname(bName);
                            CreditCardReort.transactionList.add(creditcardGeSe);
                        }
                    } else {
                        JSONObject jsonObject1 = mRRESPObject.getJSONObject("STMSG");
                        CreditcardGeSe creditcardGeSe = new CreditcardGeSe();
                        String trnDate = jsonObject1.getString("TRNDATE");
                        creditcardGeSe.settrndate(trnDate);
                        String trnNo = jsonObject1.getString("TRNNO");
                        creditcardGeSe.settrnno(trnNo);
                        String bankRef = jsonObject1.getString("BREF");
                        creditcardGeSe.setbankrefno(bankRef);
                        String cNo = jsonObject1.getString("CNO");
                        creditcardGeSe.setcno(cNo);
                        String chName = jsonObject1.getString("CHNAME");
                        creditcardGeSe.setchname(chName);
                        String mNo = jsonObject1.getString("MNO");
                        creditcardGeSe.setmno(mNo);
                        String amt = jsonObject1.getString("AMT");
                        creditcardGeSe.setamount(amt);
                        String statusText = jsonObject1.getString("ST");
                        creditcardGeSe.setstatus(statusText);
                        String statusMsg = jsonObject1.getString("STATUSMSG");
                        creditcardGeSe.setsatustmsg(statusMsg);
                        String bName = jsonObject1.getString("BNAME");
                        creditcardGeSe.setbname(bName);
                        transactionList.add(creditcardGeSe);
                    }
                    // An empty array leaves the list empty, so nothing opens and no message is
                    // shown.
                    boolean empty = CreditCardReort.transactionList.isEmpty();
                    if (!empty) {
                        Intent intent = new Intent(creditCardReport, CreditCardReortInput.class);
                        creditCardReport.startActivity(intent);
                        creditCardReport.overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                        creditCardReport.finish();
                    }
                } else {
                    BasePage.dismissProgress();
                    String errorMessage = mRRESPObject.getString("STMSG");
                    BasePage.showMessageDialog(CommonIds.error, creditCardReport, errorMessage);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                BasePage.dismissProgress();
            }
        } else {
            // A reply without usable JSON is reported with the trnnotfound text.
            BasePage.dismissProgress();
            Resources resources = creditCardReport.getResources();
            String trnNotFound = resources.getString(StringResourceIds.trnnotfound);
            BasePage.showMessageDialog(CommonIds.error, creditCardReport, trnNotFound);
        }
        BasePage.dismissProgress();
    }

    /**
     * Type 4: parses the rows into the static AepsReport.reportList and opens AepsReportList with
     * the screen's serviceType and pageName as the sertype and pagenm extras before finishing.
     * UDF1 to UDF4 feed cardHolderName, adharNo, transactionType and availableBalance in that
     * order. CHARGE is fetched without being stored, which still makes it a required key.
     */
    private void handleAepsReport(String response) {
        JSONObject jsonObject = null;
        try {
            int indexOfStart = response.indexOf("{");
            int indexOfEnd = response.lastIndexOf("}") + 1;
            String jsonString = response.substring(indexOfStart, indexOfEnd);
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException | StringIndexOutOfBoundsException jsonException) {
            jsonException.printStackTrace();
        }
        AepsReport aepsReport = (AepsReport) target;
        if (jsonObject != null) {
            try {
                JSONObject mRRESPObject = jsonObject.getJSONObject("MRRESP");
                int statusCode = mRRESPObject.getInt("STCODE");
                if (statusCode == 0) {
                    // reportList is a new list on each success, so the list screen opened below
                    // sees only this reply's rows.
                    AepsReport.reportList = new ArrayList<>();
                    Object stmsgObject = mRRESPObject.get("STMSG");
                    boolean isJsonArray = stmsgObject instanceof JSONArray;
                    if (isJsonArray) {
                        JSONArray jsonArray = mRRESPObject.getJSONArray("STMSG");
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonItem = jsonArray.getJSONObject(i);
                            StatementEntry reportItem = new StatementEntry();
                            reportItem.trnId = jsonItem.getString("TRNNO");
                            reportItem.trnDate = jsonItem.getString("TRNDATE");
                            reportItem.custNo = jsonItem.getString("CMN");
                            reportItem.rrn = jsonItem.getString("RRN");
                            reportItem.bankName = jsonItem.getString("BKNM");
                            reportItem.adharNo = jsonItem.getString("UDF2");
                            reportItem.cardHolderName = jsonItem.getString("UDF1");
                            reportItem.transactionType = jsonItem.getString("UDF3");
                            reportItem.amount = jsonItem.getString("AMT");
                            reportItem.availableBalance = jsonItem.getString("UDF4");
                            reportItem.discountPercent = jsonItem.getString("DP");
                            reportItem.discountRupee = jsonItem.getString("DR");
                            jsonItem.getString("CHARGE");
                            reportItem.bankRefNo = jsonItem.getString("REF");
                            reportItem.status = jsonItem.getString("STATUSTEXT");
                            AepsReport.reportList.add(reportItem);
                        }
                    } else {
                        // Any non-array STMSG is read as one object, so a plain string there
                        // throws, and the catch only closes the progress.
                        JSONObject jsonObject1 = mRRESPObject.getJSONObject("STMSG");
                        StatementEntry reportItem = new StatementEntry();
                        reportItem.trnId = jsonObject1.getString("TRNNO");
                        reportItem.trnDate = jsonObject1.getString("TRNDATE");
                        reportItem.custNo = jsonObject1.getString("CMN");
                        reportItem.rrn = jsonObject1.getString("RRN");
                        reportItem.bankName = jsonObject1.getString("BKNM");
                        reportItem.adharNo = jsonObject1.getString("UDF2");
                        reportItem.cardHolderName = jsonObject1.getString("UDF1");
                        reportItem.transactionType = jsonObject1.getString("UDF3");
                        reportItem.amount = jsonObject1.getString("AMT");
                        reportItem.availableBalance = jsonObject1.getString("UDF4");
                        reportItem.discountPercent = jsonObject1.getString("DP");
                        reportItem.discountRupee = jsonObject1.getString("DR");
                        jsonObject1.getString("CHARGE");
                        reportItem.bankRefNo = jsonObject1.getString("REF");
                        reportItem.status = jsonObject1.getString("STATUSTEXT");
                        AepsReport.reportList.add(reportItem);
                    }
                    // Nothing opens for an empty array, and no message is shown.
                    if (AepsReport.reportList.size() > 0) {
                        Intent intent = new Intent(aepsReport, AepsReportList.class);
                        intent.putExtra("sertype", aepsReport.serviceType);
                        intent.putExtra("pagenm", aepsReport.pageName);
                        aepsReport.startActivity(intent);
                        aepsReport.overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                        aepsReport.finish();
                    }
                } else {
                    BasePage.dismissProgress();
                    String errorMessage = mRRESPObject.getString("STMSG");
                    BasePage.showMessageDialog(CommonIds.error, aepsReport, errorMessage);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                BasePage.dismissProgress();
            }
        } else {
            // A reply without usable JSON shows trnnotfound.
            BasePage.dismissProgress();
            Resources resources = aepsReport.getResources();
            String trnNotFound = resources.getString(StringResourceIds.trnnotfound);
            BasePage.showMessageDialog(CommonIds.error, aepsReport, trnNotFound);
        }
        BasePage.dismissProgress();
    }

    /**
     * Callback that receives a finished list. The outcome is taken from SessionGlobals.statusCode
     * and statusMessage, which must already hold the fetch's result. Types other than 25 expect a
     * DrawerMenuReceiver target: status "0" opens LastRecharge with returnPage set to report, and
     * any other status shows statusMessage as an error on the receiver's activity.
     */
    @Override
    public void run(ArrayList list) {
        BasePage.dismissProgress();
        // The utility report's rows (type 25) come here too; openReport shows them.
        if (requestType == 25) {
            // Type 25 therefore uses openReport's default branch, which casts target to
            // ReportClickListener and opens OSerReport on success.
            openReport();
            return;
        }
        // Only the exact string "0" counts as success; a null statusCode would throw
        // NullPointerException here.
        boolean rechargeSuccess = com.norvalia.SessionGlobals.statusCode.equals("0");
        DrawerMenuReceiver lastRechargeClickListener = (DrawerMenuReceiver) target;
        if (rechargeSuccess) {
            Intent intent = new Intent(lastRechargeClickListener.activity, LastRecharge.class);
            intent.putExtra("returnPage", "report");
            lastRechargeClickListener.activity.startActivity(intent);
            lastRechargeClickListener.activity.overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
            return;
        }
        BaseActivity activity = lastRechargeClickListener.activity;
        String rechargeMessage = com.norvalia.SessionGlobals.statusMessage;
        BasePage.showMessageDialog(CommonIds.error, activity, rechargeMessage);
    }
}
