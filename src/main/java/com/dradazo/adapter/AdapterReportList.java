/*
 * Shows a list of report and settings entries, each an icon and a label, and turns a tap into
 * navigation. Binding fills a row from the listview_data at that position. The click handler
 * compares the tapped entry's name with localized label strings to pick the screen to start,
 * usually with a slide transition. A few entries first run a network task and open their screen
 * only if the shared SessionGlobals.statusCode is "0" in the callback; others check the KYC status
 * or the child-user list first. filterReports can swap the list, and static helpers let callers
 * holding an adapter reach its context, list and request methods.
 */
package com.dradazo.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.KycDocumentHandler;
import com.norvalia.AsyncLib.MemberLedgerTask;
import com.norvalia.AsyncLib.TopupRequestList2;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.LedgerItem;
import com.norvalia.BeansLib.ReportItem;
import com.norvalia.BeansLib.TopupBean;
import com.norvalia.InterfaceLib.ItemListCallback;
import com.norvalia.InterfaceLib.ItemsCallback;
import com.norvalia.InterfaceLib.OnReportLoadedListener;
import com.crashlytics.android.Crashlytics;
import com.ecommerce.modulelib.EcommReportInput;
import com.example.commonutils.AnimRes;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.AEPSRptInput;
import com.dradazo.AEPSSettlementReport;
import com.dradazo.AepsReport;
import com.dradazo.Beans.listview_data;
import com.dradazo.ChangePwd;
import com.dradazo.ComplaintRegister;
import com.dradazo.ComplaintStatus;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.CreditCardReort;
import com.dradazo.DiscountMatrix;
import com.dradazo.EarningReport;
import com.dradazo.Fino_MatmReport;
import com.dradazo.InsuranceReport;
import com.dradazo.LastRecharge;
import com.dradazo.LayoutResources;
import com.dradazo.MemberDiscLedgerReportInput;
import com.dradazo.MemberLedger;
import com.dradazo.MemberList;
import com.dradazo.MemberOutstanding;
import com.dradazo.MyLedger;
import com.dradazo.New_KYCUpload;
import com.dradazo.OSerRptInput;
import com.dradazo.ViewIds;
import com.dradazo.RZPG.RazrPayReportInput;
import com.dradazo.ScanQRPayReportInput;
import com.dradazo.SelfBankMaster;
import com.dradazo.TopupList;
import com.dradazo.TopupReceiveList;
import com.dradazo.TopupRequestList;
import com.dradazo.TransactionReportInput;
import com.dradazo.TransactionStatus;
import com.dradazo.W2WTransReport;
import com.dradazo.giftCard.GiftCardReports;
import com.dradazo.settingList;
import com.dradazo.upiCollectDialog.UPIATMReportActivity;
import com.solritra.dmrcmnmoneytransfer.DMRCMNMTReport;

import java.util.ArrayList;

/**
 * The adapter is declared over the raw RecyclerView.ViewHolder type, so the framework calls the
 * two-argument override with the base type, and that override forwards to the typed overload. Rows
 * are matched to actions only by their displayed name, so changing a label string in resources
 * changes which branch a row reaches.
 */
public class AdapterReportList extends RecyclerView.Adapter {
    /**
     * Must be an Activity. Many click branches and the member-outstanding callback cast it to
     * Activity to call overridePendingTransition, and a plain Context would throw
     * ClassCastException on tap.
     */
    private final Context context;
    /**
     * Holds the list reference exactly as given, and filterReports replaces it wholesale. It must
     * not be null, because getItemCount calls size on it.
     */
    private ArrayList<listview_data> data;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list appear once
     * the adapter is notified.
     */
    public AdapterReportList(Context context, ArrayList<listview_data> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Bridges the raw Adapter signature to the typed overload below. The cast holds because
     * onCreateViewHolder only returns this adapter's ViewHolder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int pos) {
        onBindViewHolder((ViewHolder) holder, pos);
    }


    /**
     * Each call sets the icon and title and installs a new click listener, which replaces the one
     * left on a recycled row view.
     */
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final listview_data object = data.get(position);
        holder.txtTitle.setText(object.getName());
        holder.imgIcon.setImageResource(object.getPhoto());

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is read again from the current list at click time, using the position
                // captured when the row was bound.
                String str = data.get(position).getName();

                // Each label check is a separate if, not an else-if, so every branch whose label
                // equals the tapped name runs; only the KYC branch returns early. The label is
                // fetched from resources on each comparison, so it is matched against the strings
                // for the current configuration.
                if (str.equals(context.getResources().getString(StringResourceIds.lbl_myledger))) {
                    Intent mainmenu = new Intent(context, MyLedger.class);
                    // overridePendingTransition is requested right after startActivity so the
                    // slide animation applies to this launch; it requires the context to be an
                    // Activity.
                    context.startActivity(mainmenu);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                }
                if (str.equals(context.getResources().getString(StringResourceIds.lbl_memberledger))) {
                    Intent mainmenu = new Intent(context, MemberLedger.class);
                    context.startActivity(mainmenu);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                }

                if (str.equals(context.getResources().getString(StringResourceIds.gift_card_report))) {
                    Intent mainmenu = new Intent(context, GiftCardReports.class);
                    context.startActivity(mainmenu);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                }

                if (str.equals(context.getResources().getString(StringResourceIds.novUpiCollectReport))) {
                    Intent mainmenu = new Intent(context, UPIATMReportActivity.class);
                    context.startActivity(mainmenu);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                }
                if (str.equals(context.getResources().getString(StringResourceIds.rzpay_report))) {

                    Intent mainmenu = new Intent(context, RazrPayReportInput.class);
                    context.startActivity(mainmenu);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                }
                // The two complaint screens open with the default animation, because no transition
                // is requested after them.
                if (str.equals(context.getResources().getString(StringResourceIds.txt_complaint_status))) {

                    Intent UpdateBal = new Intent(context, ComplaintStatus.class);
                    context.startActivity(UpdateBal);
                }
                if (str.equals(context.getResources().getString(StringResourceIds.txt_complaint))) {

                    Intent UpdateBal = new Intent(context, ComplaintRegister.class);
                    context.startActivity(UpdateBal);
                }
                if (str.equals(context.getResources().getString(StringResourceIds.mtransfer_report))) {

                    // Two static fields on class c are assigned before the report activity is
                    // started. This branch writes the mtransfer_report label and "2" and sets
                    // isPayout false; the mtransfer2 branch below writes its own label and "5" and
                    // sets isPayout true.
                    com.google.mlkit.vision.common.internal.c.d_3 = context.getString(StringResourceIds.mtransfer_report);
                    com.google.mlkit.vision.common.internal.c.c_3 = "2";
                    Intent oDmt = new Intent(context, DMRCMNMTReport.class);
                    oDmt.putExtra("isPayout", false);
                    context.startActivity(oDmt);
                }
                if (str.equals(context.getResources().getString(StringResourceIds.mtransfer2_report))) {
                    com.google.mlkit.vision.common.internal.c.d_3 = context.getString(StringResourceIds.mtransfer2_report);
                    com.google.mlkit.vision.common.internal.c.c_3 = "5";
                    Intent oDmt = new Intent(context, DMRCMNMTReport.class);
                    oDmt.putExtra("isPayout", true);
                    context.startActivity(oDmt);
                }
                // Opens AEPSRptInput with no extras; the aepsreport_e entry further down opens the
                // same screen with a pagenm extra.
                if (str.equals(context.getResources().getString(StringResourceIds.aeps_report))) {
                    Intent mainmenu = new Intent(context, AEPSRptInput.class);
                    context.startActivity(mainmenu);
                }
                // Opens the same SelfBankMaster screen as the selfbamk entry, but adds the
                // pagetype extra "support".
                if (str.equals(context.getResources().getString(StringResourceIds.selfbamklist))) {
                    Intent selfBankintent = new Intent(context, SelfBankMaster.class);
                    selfBankintent.putExtra("pagetype", "support");
                    context.startActivity(selfBankintent);
                }
                if (str.equals(context.getResources().getString(StringResourceIds.scanpay_report))) {
                    Intent mainmenu = new Intent(context, ScanQRPayReportInput.class);
                    context.startActivity(mainmenu);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                }
                if (str.equals(context.getResources().getString(StringResourceIds.finomatmrpt))) {
                    Intent mainmenu = new Intent(context, Fino_MatmReport.class);
                    context.startActivity(mainmenu);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                }
                if (str.equals(context.getResources().getString(StringResourceIds.lbl_memberdiscledger))) {
                    Intent mainmenu = new Intent(context, MemberDiscLedgerReportInput.class);
                    context.startActivity(mainmenu);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                }
                if (str.equals(context.getResources().getString(StringResourceIds.insurance))) {
                    Intent mainmenu = new Intent(context, InsuranceReport.class);
                    context.startActivity(mainmenu);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                }

                if (str.equals(context.getResources().getString(StringResourceIds.pout_report))) {
                    // Started through the Activity cast rather than directly on context; both
                    // calls launch the same activity.
                    Intent intent_payout = new Intent(context, CreditCardReort.class);
                    ((Activity) context).startActivity(intent_payout);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                }

                // The mini statement opens LastRecharge only after KycDocumentHandler answers, and
                // only when SessionGlobals.statusCode equals "0". Any other value shows SessionGlobals.statusMessage as the error.
                if (str.equals(context.getResources().getString(StringResourceIds.ministatement))) {
                    try {
                        // When offline, no request is built and the check-internet message is
                        // shown as an error dialog.
                        if (BasePage.isNetworkConnected(context))
                        {
                            new KycDocumentHandler(context, new ItemsCallback() {
                                @Override
                                public void run(ArrayList<LedgerItem> ledgerItems) {
                                    // The progress indicator is dismissed before either outcome is
                                    // handled; the top-up and outstanding callbacks below do not
                                    // dismiss it themselves.
                                    BasePage.dismissProgress();
                                    if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                                        Intent oLastRech = new Intent(context, LastRecharge.class);
                                        // The returnPage extra "report" is passed to LastRecharge
                                        // along with the launch.
                                        oLastRech.putExtra("returnPage", "report");
                                        context.startActivity(oLastRech);
                                    } else {
                                        BasePage.showMessageDialog(CommonIds.error, context, com.norvalia.SessionGlobals.statusMessage);
                                    }
                                }
                            }).dispatchRequest();
                        }
                        else {
                            BasePage.showMessageDialog(CommonIds.error, context, context.getResources().getString(StringResourceIds.checkinternet));
                        }
                    }
                    catch (Exception lE) {
                        // Exceptions raised while building or dispatching the request are printed
                        // and logged to Crashlytics. The default uncaught exception handler is
                        // then replaced with an ExceptionHandler bound to this context.
                        lE.printStackTrace();
                        Crashlytics.logException(lE);
                        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(context));
                    }
                }


                // The transaction report input screen opens with the slide transition like most
                // report entries.
                if (str.equals(context.getResources().getString(StringResourceIds.trnreport))) {
                    Intent oTrnRpt = new Intent(context, TransactionReportInput.class);
                    context.startActivity(oTrnRpt);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                }

                if (str.equals(context.getResources().getString(StringResourceIds.w2wTransReport))) {
                    Intent oTrnRpt = new Intent(context, W2WTransReport.class);
                    context.startActivity(oTrnRpt);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                }
                if (str.equals(context.getResources().getString(StringResourceIds.lbl_memberlst))) {

                    new BasePage();
                    // An empty hierarchy list means no child users were found, so MemberList is
                    // not opened and the member-not-found message is shown instead.
                    ArrayList hierarchy = BasePage.loadChildUsers(context);
                    if (!hierarchy.isEmpty()) {
                        Intent UpdateBal = new Intent(context, MemberList.class);
                        context.startActivity(UpdateBal);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    } else
                        BasePage.showMessageDialog(CommonIds.error, context, context.getResources().getString(StringResourceIds.membernotfound));

                }

                if (str.equals(context.getResources().getString(StringResourceIds.discount_matrix))) {
                    Intent oSlabIntent = new Intent(context, DiscountMatrix.class);
                    // DiscountMatrix receives the type extra "0".
                    oSlabIntent.putExtra("type", "0");
                    context.startActivity(oSlabIntent);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);

                }
                if (str.equals(context.getResources().getString(StringResourceIds.topuplist))) {
                    Intent UpdateBal = new Intent(context, TopupList.class);
                    context.startActivity(UpdateBal);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);

                }
                // Goes through the static helper, which calls webServiceCalling with 1. Any
                // exception from that call is printed and logged, and the tap then has no further
                // effect.
                if (str.equals(context.getResources().getString(StringResourceIds.moutstanding))) {
                    try {
                        loadMemberOutstanding(AdapterReportList.this, context);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }
                }

                // Same pattern for the top-up request list, which runs getTopupRequest through the
                // static helper and logs any exception.
                if (str.equals(context.getResources().getString(StringResourceIds.topuprequestlist))) {

                    try {
                        loadTopupRequest(AdapterReportList.this, context);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }

                }

                if (str.equals(context.getResources().getString(StringResourceIds.topuprcv))) {
                    Intent UpdateBal = new Intent(context, TopupReceiveList.class);
                    context.startActivity(UpdateBal);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);

                }

                if (str.equals(context.getResources().getString(StringResourceIds.offlineservicesreport))) {
                    Intent intent = new Intent(context, OSerRptInput.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                }

                if (str.equals(context.getResources().getString(StringResourceIds.prod_ord_status))) {
                    // Started from the Activity cast with no transition override, so the default
                    // animation applies.
                    Activity activity = (Activity)context;
                    activity.startActivity(new Intent(activity, EcommReportInput.class));
                }

                if (str.equals(context.getResources().getString(StringResourceIds.trnstatus))) {
                    Intent intent = new Intent(context, TransactionStatus.class);
                    // TransactionStatus receives the activity_name extra "report".
                    intent.putExtra("activity_name", "report");
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);

                }
                if (str.equals(context.getResources().getString(StringResourceIds.earning_report))) {
                    Intent intent = new Intent(context, EarningReport.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);

                }
                if (str.equals(context.getResources().getString(StringResourceIds.aepsreport_f))) {
                    // AepsReport serves three entries, told apart only by the sertype extra ("25",
                    // "43" or "52") and the pagenm label sent with it.
                    Intent intent = new Intent(context, AepsReport.class);
                    intent.putExtra("sertype", "25");
                    intent.putExtra("pagenm", context.getResources().getString(StringResourceIds.aepsreport_f));
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);

                }
                // The settlement report opens with no extras.
                if (str.equals(context.getResources().getString(StringResourceIds.aeps_settlement_report))) {
                    Intent intent = new Intent(context, AEPSSettlementReport.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                }
                if (str.equals(context.getResources().getString(StringResourceIds.aepsreport_e))) {
                    Intent intent = new Intent(context, AEPSRptInput.class);
                    intent.putExtra("pagenm", context.getResources().getString(StringResourceIds.aepsreport_e));
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);

                }
                if (str.equals(context.getResources().getString(StringResourceIds.ccreport))) {
                    Intent intent = new Intent(context, AepsReport.class);
                    intent.putExtra("sertype", "43");
                    intent.putExtra("pagenm", context.getResources().getString(StringResourceIds.ccreport));
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);

                }
                if (str.equals(context.getResources().getString(StringResourceIds.aadhapayreport))) {
                    Intent intent = new Intent(context, AepsReport.class);
                    intent.putExtra("sertype", "52");
                    intent.putExtra("pagenm", context.getResources().getString(StringResourceIds.aadhapayreport));
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);

                }
                // Opens the same ScanQRPayReportInput screen as the scanpay_report entry above.
                if (str.equals(context.getResources().getString(StringResourceIds.scanpayreport))) {
                    Intent intent = new Intent(context, ScanQRPayReportInput.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                }

                if (str.equals(context.getResources().getString(StringResourceIds.kyc_upload))) {
                    // When SessionGlobals.kycStatus is "1", SessionGlobals.kycMessage is shown as a success message and the upload screen
                    // is not opened. Appending "" turns a null SessionGlobals.kycMessage into the text "null" rather
                    // than passing null to the dialog.
                    if (com.norvalia.SessionGlobals.kycStatus.equals("1")) {
                        String message = com.norvalia.SessionGlobals.kycMessage;
                        message = message + "";
                        BasePage.showMessageDialog(CommonIds.success, context, message);
                        // The return ends onClick here, so none of the later label checks are
                        // evaluated for this tap.
                        return;
                    } else {
                        Intent UpdateBal = new Intent(context, New_KYCUpload.class);
                        context.startActivity(UpdateBal);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    }
                }
                if (str.equals(context.getResources().getString(StringResourceIds.changepassword))) {

                    Intent UpdateBal = new Intent(context, ChangePwd.class);
                    context.startActivity(UpdateBal);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);

                }
                if (str.equals(context.getResources().getString(StringResourceIds.rateus))) {
                    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        context.startActivity(goToMarket);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }
                }
                if (str.equals(context.getResources().getString(StringResourceIds.shareapp))) {
                    Intent sharingIntent = new Intent();

                    sharingIntent.setAction(Intent.ACTION_SEND);
                    // The shared text is a fixed store link for one package id, not built from
                    // getPackageName as in the rate entry.
                    sharingIntent.putExtra(Intent.EXTRA_TEXT,
                            "https://play.google.com/store/apps/details?id=com.dradazo");
                    sharingIntent.setType("text/plain");
                    // A null chooser title lets the system use its default title for the share
                    // sheet.
                    Intent shareIntent = Intent.createChooser(sharingIntent, null);
                    context.startActivity(shareIntent);
                }
                if (str.equals(context.getResources().getString(StringResourceIds.selfbamk))) {
                    // Opens SelfBankMaster without the pagetype extra used by the selfbamklist
                    // entry.
                    Intent selfBankintent = new Intent(context, SelfBankMaster.class);
                    context.startActivity(selfBankintent);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);

                }
                if (str.equals(context.getResources().getString(StringResourceIds.setting))) {
                    // The settings list opens with the same slide transition as the report
                    // screens.
                    Intent selfBankintent = new Intent(context, settingList.class);
                    context.startActivity(selfBankintent);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                }
            }
        });

    }

    /**
     * This fetches the top-up request list and opens TopupRequestList only when SessionGlobals.statusCode equals "0".
     * Otherwise SessionGlobals.statusMessage is shown as the error. Exceptions are logged and not rethrown.
     */
    private void getTopupRequest(Context context){
        // The context parameter shadows the field. The network check, the intent and the dialogs
        // use the parameter, but the activity is started through the adapter's own context via
        // getContext.
        try {
            if (BasePage.isNetworkConnected(context)) {
                new TopupRequestList2(context, new ItemListCallback() {
                    @Override
                    public void run(ArrayList<TopupBean> items) {
                        if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                            Intent UpdateBal = new Intent(context, TopupRequestList.class);
                            // Started without a transition override, unlike the member-outstanding
                            // screen opened from webServiceCalling.
                            getContext(AdapterReportList.this).startActivity(UpdateBal);
                        } else {
                            BasePage.showMessageDialog(CommonIds.error, context, com.norvalia.SessionGlobals.statusMessage);
                        }
                    }
                }).requestTopupList();
            } else
                BasePage.showMessageDialog(CommonIds.error, context, context.getResources().getString(StringResourceIds.checkinternet));

        } catch (Exception ex) {
            ex.printStackTrace();
            // A failure here only reaches the log. The caller's own catch sees nothing, because
            // the exception is handled inside this method.
            Crashlytics.logException(ex);
        }
    }

    /**
     * Static accessors expose a given adapter's private context and data list. getData returns the
     * live list reference, not a copy.
     */
    public static Context getContext(AdapterReportList adapter){
        return adapter.context;
    }
    public static ArrayList getData(AdapterReportList adapter){
        return adapter.data;
    }

    /**
     * Entry points the click handler uses for the two entries that need a network call before
     * navigation.
     */
    public static void loadTopupRequest(AdapterReportList adapter,Context context){
        adapter.getTopupRequest(context);
    }
    public static void loadMemberOutstanding(AdapterReportList adapter,Context context){
        // Always passes 1 as the statusCode argument, together with the empty string that
        // webServiceCalling hands to MemberLedgerTask.
        adapter.webServiceCalling(context, 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent with attachToRoot false, so the row gets layout params from the
        // RecyclerView while the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.gridview_row_top, parent, false);
        return new ViewHolder(view);
    }

    /**
     * This requests member outstanding when online. The callback opens MemberOutstanding with the
     * slide transition only when SessionGlobals.statusCode equals "0", and otherwise shows SessionGlobals.statusMessage. statusCode and an
     * empty string are passed unchanged to MemberLedgerTask.
     */
    private void webServiceCalling(Context context, int statusCode) {
        if (BasePage.isNetworkConnected(context)) {
            OnReportLoadedListener listener = new OnReportLoadedListener() {
                @Override
                public void run(ArrayList<ReportItem> reportItems) {
                    if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                        Intent oLastRech = new Intent(context, MemberOutstanding.class);
                        // The start and the transition both go through the adapter's context,
                        // which must be an Activity for the cast on the next line.
                        getContext(AdapterReportList.this).startActivity(oLastRech);
                        ((Activity) getContext(AdapterReportList.this)).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    } else {
                        BasePage.showMessageDialog(CommonIds.error, context, com.norvalia.SessionGlobals.statusMessage);
                    }
                }
            };
            // The statusCode argument here is the caller's value, 1 from loadMemberOutstanding. It
            // is separate from SessionGlobals.statusCode, which the callback checks.
            MemberLedgerTask mMemLedgerTask = new MemberLedgerTask(context, listener, "", statusCode);
            mMemLedgerTask.fetchMemberOutstanding();
        } else {
            // The offline message is read from the adapter's own context, while the dialog is
            // shown on the parameter context.
            BasePage.showMessageDialog(CommonIds.error, context, this.context.getResources().getString(StringResourceIds.checkinternet));
        }
    }

    public void filterReports(ArrayList<listview_data> filteredList) {
        // Takes the caller's list as the new data without copying; the caller's later changes to
        // it appear on the next notify.
        data = filteredList;
        // Redraws every row, since no finer change information is passed; rows rebind and get new
        // click listeners for the new positions.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the current list, so an empty filtered list shows no rows.
        return data.size();
    }

    /**
     * Looks up the icon and title views once per inflated row, so rebinding skips another search
     * of the layout. item is the row root, which receives the click listener.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgIcon;
        TextView txtTitle;
        View item;

        public ViewHolder(View itemView) {
            super(itemView);
            imgIcon = (ImageView) itemView.findViewById(ViewIds.item_image);
            txtTitle = (TextView) itemView.findViewById(ViewIds.item_text);
            item = itemView;
        }
    }
}
