/*
 * Refund screen that searches money-transfer transactions by sender mobile, recipient mobile or
 * transaction ID within a date range. onCreate binds the fields, sets both dates to today, and
 * gives the date texts, the report button and the back arrow listener codes 0 to 3. searchRefunds
 * validates the inputs, then posts a DMRTRP SOAP request and hands the result to a callback with
 * an empty list. onSearch runs the same search.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.example.commonutils.StringResourceIds;
import com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.CardElevationPageListener;
import com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.TransactionCardPagerAdapter;
import com.solritra.dmrcmnmoneytransfer.Interface.OnSearchListener;

import java.util.ArrayList;
import java.util.Calendar;

public class DMRCMNBMTRefund extends DMRCMNBasePage implements OnSearchListener {

    /**
     * The dates are static, so every instance of this screen in the process shares them. Each
     * onCreate resets them to today.
     */
    public static TextView fromDateText;
    public static TextView toDateText;
    public static int fromYear;
    public static int fromMonth;
    public static int fromDay;
    public static int toYear;
    public static int toMonth;
    public static int toDay;
    public CardElevationPageListener cardsAdapter;
    public TransactionCardPagerAdapter cardsTask;
    public ViewPager viewPager;
    public SmartInputField recipientMobileField;
    public SmartInputField senderMobileField;
    public SmartInputField trnIdField;
    public DatePickerDialog fromDatePicker;
    public DatePickerDialog toDatePicker;
    public Calendar calendar;
    public Button reportButton;

    @Override
    public final void onSearch(int position) {
        searchRefunds();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dmrcmn_mt_custom_refund);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        LinearLayout balanceLayout = (LinearLayout) findViewById(ViewIds.ll_balance);

        TextView pageTitle = (TextView) findViewById(ViewIds.hometitle);
        ImageView backButton = (ImageView) findViewById(ViewIds.back);
        ImageView notificationIcon = (ImageView) findViewById(ViewIds.iv_notification);
        notificationIcon.setVisibility(View.GONE);
        pageTitle.setText("Refund");

        ((TextView) findViewById(ViewIds.tvCode)).setText("" + com.norvalia.SessionGlobals.memberCode);

        backButton.setOnClickListener(new RefundActionListener(this,3));

        viewPager = (ViewPager) findViewById(IdResources.viewPager);
        recipientMobileField = (SmartInputField) findViewById(IdResources.recepientMob);
        senderMobileField = (SmartInputField) findViewById(IdResources.senderMob);
        trnIdField = (SmartInputField) findViewById(IdResources.mtTrnId);
        fromDateText = (TextView) findViewById(IdResources.setTrnFromdate);
        toDateText = (TextView) findViewById(IdResources.setTrnTodate);
        reportButton = (Button) findViewById(IdResources.btn_trnreport);

        calendar = Calendar.getInstance();
        fromYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so the stored month is one-based: January, reported as 0,
        // is stored as 1.
        fromMonth = calendar.get(Calendar.MONTH) + 1;
        fromDay = calendar.get(Calendar.DAY_OF_MONTH);
        toYear = fromYear;
        toMonth = fromMonth;
        toDay = fromDay;

        // The date is shown as day/month/year without zero padding, the same format searchRefunds
        // sends as FDT and TDT.
        String currentDate = fromDay + "/" + fromMonth + "/" + fromYear;
        fromDateText.setText(currentDate);
        toDateText.setText(currentDate);

        fromDateText.setOnClickListener(new RefundActionListener(this,0));
        toDateText.setOnClickListener(new RefundActionListener(this,1));
        reportButton.setOnClickListener(new RefundActionListener(this,2));
    }

    /**
     * Checks run in a fixed order. First, a transaction ID or a sender mobile must be present.
     * Then the sender mobile must be empty or exactly 10 characters, and the recipient mobile
     * likewise. Only then is the date range validated. For example, a sender mobile of "98765"
     * stops at the 10-digit sender message.
     */
    public final void searchRefunds() {
        String senderMobile = senderMobileField.getText().toString();
        String recipientMobile = recipientMobileField.getText().toString();
        String trnId = trnIdField.getText().toString();
        String fromDate = fromDay + "/" + fromMonth + "/" + fromYear;
        String toDate = toDay + "/" + toMonth + "/" + toYear;

        if (trnId.isEmpty() && senderMobile.isEmpty()) {
            DMRCMNBasePage.showErrorDialog(DMRCMNBMTRefund.this, "Please Enter Sender Mobile No OR Trn ID");
        } else {
            // Only the length is checked, so any 10 characters pass.
            if (senderMobile.isEmpty() || senderMobile.length() == 10) {
                if (recipientMobile.isEmpty() || recipientMobile.length() == 10) {
                    if (new BasePage().validateDateRange(this, fromMonth, fromYear, fromDay, toMonth, toYear, toDay)) {
                        try {
                            if (BasePage.isNetworkConnected(DMRCMNBMTRefund.this)) {
                                // A fresh empty list is created for each search and handed to the
                                // response callback.
                                ArrayList refundList = new ArrayList<>();
                                // ST is fixed at -2 and ACNO is always sent empty. Empty mobile or
                                // ID fields go out as empty elements.
                                String request = "<MRREQ><REQTYPE>DMRTRP</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>"
                                        + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><FDT>" + fromDate + "</FDT><TDT>" + toDate
                                        + "</TDT><ST>-2</ST><SMN>" + senderMobile + "</SMN><RMN>" + recipientMobile
                                        + "</RMN><TRNID>" + trnId + "</TRNID><ACNO></ACNO><SPTP>" + com.google.mlkit.vision.common.internal.c.c_3 + "</SPTP></MRREQ>";

                                new BasePage();
                                String soapRequest = BasePage.buildSoapEnvelope(request, "DMRCMN_TransactionReport");

                                // The progress dialog appears only after the envelope is built,
                                // right before the post.
                                BasePage.showProgressDialog(DMRCMNBMTRefund.this);

                                AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("AppService.asmx"))
                                        .setContentType("application/soap+xml")
                                        .addByteBody(soapRequest.getBytes())
                                        .setTag("DMRCMN_TransactionReport")
                                        .setPriority(Priority.HIGH)
                                        .build()
                                        .getAsString(new com.google.android.datatransport.runtime.backends.f(this, refundList, 27, false));
                            } else {
                                // Offline searches show the check-internet message instead of
                                // sending.
                                new DMRCMNBasePage();
                                DMRCMNBasePage.showErrorDialog(this, DMRCMNBMTRefund.this.getResources().getString(StringResourceIds.checkinternet));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    DMRCMNBasePage.showErrorDialog(DMRCMNBMTRefund.this, "Please Enter 10 Digit Recepient Mobile No");
                }
            } else {
                DMRCMNBasePage.showErrorDialog(DMRCMNBMTRefund.this, "Please Enter 10 Digit Sender Mobile No");
            }
        }
    }
}
