/*
 * Sets up a refund lookup screen where the user gives a sender mobile, recipient mobile or
 * transaction ID plus a from and to date, checks them, and posts a SOAP NPP_TransactionReport
 * request to the DMR web service. onCreate finds the views, seeds both dates with today and gives
 * the back button, both date views and the submit button a RefundClickListener with codes 0 to 3.
 * submitTransactionSearch reads the static date fields at call time, so whatever last wrote them
 * decides the range sent. The reply goes to a ResponseDispatcher; showReportDialog turns a
 * CardBean list into a full-screen card pager, and onItemDeleted reruns the same search.
 */
package com.solritra.nppmoneytransfer;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.norvalia.BasePage;
import com.norvalia.ViewIds;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.dradazo.DismissClickListener;
import com.example.commonutils.StringResourceIds;
import com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.CardElevationPageListener;
import com.solritra.dmrcmnmoneytransfer.ResponseDispatcher;
import com.solritra.nppmoneytransfer.Beans.CardBean;
import com.solritra.nppmoneytransfer.Interface.TransferCallback;
import com.solritra.nppmoneytransfer.NPPMTCardsClass.CardItem;
import com.solritra.nppmoneytransfer.adapter.ReportPagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class NPPMTRefund extends NPPBasePage implements TransferCallback {

    public SmartInputField recipientMobInput, senderMobInput,trnIdInput;
    /**
     * Static, so one view reference is shared by every instance of this class and replaced each
     * time onCreate runs.
     */
    public static TextView fromDateView;
    public static TextView toDateView;
    public Button submitButton;
    /**
     * Selected start and end dates as day, 1-based month and year; static and shared by every
     * instance, and read by submitTransactionSearch to build the day/month/year strings it sends.
     */
    public static int fromYear,fromMonth,fromDay,toYear,toMonth,toDay;
    public Calendar calendar;

    public DatePickerDialog fromDatePicker, toDatePicker;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(NppLayouts.npp_mt_custom_refund);
        ActionBar actionbar = getSupportActionBar();
        if(actionbar!=null){
            actionbar.hide();
        }
        LinearLayout ll_balance =findViewById(ViewIds.ll_balance);
        TextView tvapptitle=  findViewById(ViewIds.hometitle);
        ImageView back = findViewById(ViewIds.back);
        ImageView iv_notification=findViewById(ViewIds.iv_notification);
        TextView tvCode=  findViewById(ViewIds.tvCode);
        tvCode.setText(com.norvalia.SessionGlobals.memberCode + "");
        iv_notification.setVisibility(View.GONE);
        String aTitle= com.google.mlkit.vision.common.internal.c.d_3+" Refund";
        tvapptitle.setText(aTitle);

        // Code 0 marks the back button; the date views and submit button use the same listener
        // class with codes 1, 2 and 3.
        back.setOnClickListener(new RefundClickListener(
                this,0
        ));
        ViewPager viewPager = findViewById(NppIds.viewPager);

        // Initialize input fields
        recipientMobInput = findViewById(NppIds.recepientMob);
        senderMobInput = findViewById(NppIds.senderMob);
        trnIdInput = findViewById(NppIds.mtTrnId);
        fromDateView = findViewById(NppIds.setTrnFromdate);
        toDateView = findViewById(NppIds.setTrnTodate);
        submitButton = findViewById(NppIds.btn_trnreport);
        calendar = Calendar.getInstance();
        fromYear = calendar.get(Calendar.YEAR);
        fromMonth = calendar.get(Calendar.MONTH) + 1; // Calendar month starts from 0
        fromDay = calendar.get(Calendar.DAY_OF_MONTH);

        // The end date starts equal to the start date, so an untouched form sends the same day as
        // both ends of the range.
        toYear = fromYear;
        toMonth = fromMonth;
        toDay = fromDay;
        // No zero padding: Calendar month index 0 becomes 1 above, so the fifth of that month
        // shows as 5/1/ followed by the year.
        String defaultDate = fromDay + "/" + fromMonth + "/" + fromYear;
        fromDateView.setText(defaultDate);
        toDateView.setText(defaultDate);

        // Set onClick listeners for date views
        fromDateView.setOnClickListener(new RefundClickListener(this,1));
        toDateView.setOnClickListener(new RefundClickListener(this,2));

        // Set onClick listener for the submit button
        submitButton.setOnClickListener(new RefundClickListener(this,3));

    }

    /**
     * Checks the form in a fixed order and, only if every check passes, sends the report request;
     * each failed check shows an error dialog and returns before any network call.
     */
    public final void submitTransactionSearch() {
        String senderMobile = senderMobInput.getText().toString();
        String recipientMobile = recipientMobInput.getText().toString();
        String trnIdValue = trnIdInput.getText().toString();
        // Built from the static fields, not from the text views, so the values sent are whatever
        // was last stored in those fields.
        String fromDate = fromDay + "/" + fromMonth + "/" + fromYear;
        String toDate = toDay + "/" + toMonth + "/" + toYear;

        // At least one of sender mobile or transaction ID is needed; a recipient mobile alone
        // fails this check.
        if(trnIdValue.isEmpty() && senderMobile.isEmpty()){
            showErrorDialog(this,"Please Enter Sender Mobile No OR Trn ID");
            return;
        }

        // Length is checked only when a value is given: a 9-character sender number fails here,
        // while an empty one passes because the transaction ID covered the previous check.
        if(!senderMobile.isEmpty() && senderMobile.length()!=10){
            showErrorDialog(this,"Please Enter 10 Digit Sender Mobile No");
            return;
        }
        if (!recipientMobile.isEmpty() && recipientMobile.length()!=10){
            showErrorDialog(this,"Please Enter 10 Digit Recepient Mobile No");
            return;
        }

        new BasePage();
        // The date range is checked only after the text fields pass; when validateDateRange
        // returns false this method stops without showing a message of its own.
        if (!BasePage.validateDateRange(this,fromMonth,fromYear,fromDay,toMonth,toYear,toDay))
            return;
        try {
            if (!BasePage.isNetworkConnected(this)) {
                new NPPBasePage();
                showErrorDialog(this, getResources().getString(StringResourceIds.checkinternet));
                return;
            }
            // Passed empty to the ResponseDispatcher together with handler code 4 and this
            // activity.
            ArrayList postArray = new ArrayList<>();
            String request = com.google.mlkit.vision.common.internal.c.z(-2,fromDate,toDate,recipientMobile,senderMobile,trnIdValue);
            new BasePage();
            // Wraps the request in a SOAP envelope for the NPP_TransactionReport operation; the
            // same name is reused as the network request tag.
            String soapRequest = BasePage.buildSoapEnvelope(request, "NPP_TransactionReport");

            // The progress dialog is shown before the request is queued and is not dismissed
            // anywhere in this method.
            BasePage.showProgressDialog(this);
            // Posts the envelope bytes as application/soap+xml to DMRService.asmx under the
            // configured base URL; the string reply is handled asynchronously by the
            // ResponseDispatcher.
            AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("DMRService.asmx"))
                    .setContentType("application/soap+xml")
                    .addByteBody(soapRequest.getBytes())
                    .setTag("NPP_TransactionReport")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new ResponseDispatcher(4,this,postArray));
        } catch (Exception e) {
            // Exceptions while building or sending are only printed, so the method returns
            // normally with no dialog for the user.
            e.printStackTrace();
        }
    }

    /**
     * Ignores responseCode and reruns the search with the form's current field values.
     */
    @Override
    public void onItemDeleted(int responseCode) {
        submitTransactionSearch();
    }

    @Override
    public void onResponse(String requestName, int responseCode, String responseText, ArrayList list) {

    }

    /**
     * Builds a full-screen, untitled dialog with a white background that shows one card page per
     * CardBean; an empty list gives a pager with no pages.
     */
    public final void showReportDialog(Context context, ArrayList<CardBean> list) {
        // Create a dialog with a custom style for full-screen mode
        Dialog dialog = new Dialog(context, NppStyles.FullScreenDialog);

        // Remove default title bar and set custom layout
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(NppLayouts.npp_report_dialog);

        // Set layout parameters for full screen and white background
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }

        // Initialize views from dialog layout
        ViewPager viewPager = dialog.findViewById(NppIds.viewPager);
        ImageButton btnClose = dialog.findViewById(NppIds.btnClose);


        // Prepare adapter with card data from the list
        ReportPagerAdapter adapter = new ReportPagerAdapter(this);

        // Each bean becomes one CardItem page, kept in list order.
        for(int i=0;i<list.size();i++){

            String trnDate = list.get(i).trnDate;
            String senderName = list.get(i).senderName;
            String beneficiaryName = list.get(i).beneficiaryName;
            String operator = list.get(i).operator;
            String creditAmt = list.get(i).creditAmt;
            String txnId = list.get(i).txnId;
            String reason = list.get(i).reason;
            String opTxnId = list.get(i).opTxnId;
            String utrNo = list.get(i).utrNo;
            String status = list.get(i).status;
            String fundRecId = list.get(i).fundRecId;
            String failedMessage = list.get(i).failedMessage;
            String partyId = list.get(i).partyId;
            String beneficiaryId = list.get(i).beneficiaryId;
            String senderNumber = list.get(i).senderNumber;
            String refundTxnId = list.get(i).refundTxnId;
            String rejectId = list.get(i).rejectId;
            String remitId = list.get(i).remitId;
            long txnID2 = list.get(i).txnID2;
            int statusCode = list.get(i).statusCode;

            CardItem item = new CardItem(trnDate,senderName, remitId,
                    senderNumber, creditAmt,txnId,reason,opTxnId,
                    utrNo,status,fundRecId,failedMessage,beneficiaryName,
                    operator,partyId,beneficiaryId,statusCode,refundTxnId);
            // A null placeholder keeps adapter.views the same length and index order as
            // adapter.cards.
            adapter.views.add(null);
            adapter.cards.add(item);
        }
        // Set up ViewPager transformer and adapter
        CardElevationPageListener transformer = new CardElevationPageListener(viewPager, adapter);
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(false, transformer);
        // Keeps up to three pages on each side of the current one built in memory.
        viewPager.setOffscreenPageLimit(3);
        // Close button click listener to dismiss dialog

        btnClose.setOnClickListener(new DismissClickListener(dialog,5));

        // Show the dialog
        dialog.show();
    }

    @Override
    public void onListReady(ArrayList list) {

    }
}
