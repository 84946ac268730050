/*
 * Sets up an NPP money transfer report search form with sender and recipient mobile fields, a from
 * and to date and a status spinner, and shows result lists in a full-screen card pager. onCreate
 * seeds both dates with today, fills the spinner from statusItems and gives the back button, both
 * date views and the search button an NPPMTReportClickListener with codes 0 to 3. The date fields
 * are static, so every instance shares them and they hold whatever the last onCreate, or later
 * code, wrote. showReportDialog takes a CardBean list and builds one CardItem page for each entry.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.norvalia.ViewIds;
import com.norvalia.customView.SmartInputField;
import com.dradazo.DismissClickListener;
import com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.CardElevationPageListener;
import com.solritra.nppmoneytransfer.Beans.CardBean;
import com.solritra.nppmoneytransfer.NPPMTCardsClass.CardItem;
import com.solritra.nppmoneytransfer.adapter.ReportPagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class NPPMTReport extends NPPBasePage{

   public SmartInputField recipientMobInput, senderMobInput;
    public static TextView fromDateView;
    public static TextView toDateView;
    public Spinner statusSpinner;
    public Button searchButton;
    /**
     * Start date in year, month and day and end date in toYear, toMonth and toDay; month is
     * 1-based because of the +1 below.
     */
    public static int year,month,day,toYear,toMonth,toDay;
    public Calendar calendar;
    public String dateRangeText;
    public DatePickerDialog fromDatePicker, toDatePicker;

    /**
     * Spinner choices in display order, so position 0 is All Status and position 5 is Hold.
     */
    public final String[] statusItems = {"All Status", "Pending", "Success", "Failed", "Refund", "Hold"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(NppLayouts.npp_mtreportinput);
        ActionBar actionbar = getSupportActionBar();
        if(actionbar!=null){
            actionbar.hide();
        }
        LinearLayout ll_balance =findViewById(ViewIds.ll_balance);
        TextView tvapptitle=  findViewById(ViewIds.hometitle);
        ImageView back = findViewById(ViewIds.back);
        ImageView iv_notification=findViewById(ViewIds.iv_notification);
        String aTitle= com.google.mlkit.vision.common.internal.c.d_3+" Report";
        tvapptitle.setText(aTitle);
        iv_notification.setVisibility(View.GONE);
        TextView tvCode=  findViewById(ViewIds.tvCode);
        tvCode.setText(com.norvalia.SessionGlobals.memberCode + "");

        // Code 0 marks the back button; the date views and search button use codes 1, 2 and 3 on
        // the same listener class.
        back.setOnClickListener(new NPPMTReportClickListener(
              this,0
        ));

        fromDateView = findViewById(NppIds.setTrnFromdate);
        toDateView = findViewById(NppIds.setTrnTodate);
        searchButton = findViewById(NppIds.btn_trnreport);
        statusSpinner = findViewById(NppIds.mtStatus);
        recipientMobInput = findViewById(NppIds.recepientMob);
        senderMobInput = findViewById(NppIds.senderMob);

        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so January, index 0, is stored as 1.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        toYear = year;
        toMonth = month;
        toDay = day;
        // Builds a range string, such as 5/1/ plus the year, a dash, then the same form for the
        // end date; both views get it here, but it is replaced further down.
        dateRangeText = day + "/" + month + "/" + year + " - " + toDay + "/" + toMonth + "/" + toYear;
        fromDateView.setText(dateRangeText);
        toDateView.setText(dateRangeText);

        // Each spinner row uses the npp_report_status_row layout for one of the six statusItems.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                NppLayouts.npp_report_status_row,
                statusItems);

        statusSpinner.setAdapter(adapter);

        // Replaces the range text with only the start date, so both views end up showing a single
        // date such as 5/1/ plus the year.
        dateRangeText = day + "/" + month + "/" + year ;
        fromDateView.setText(dateRangeText);
        toDateView.setText(dateRangeText);
        fromDateView.setOnClickListener(new NPPMTReportClickListener(
                this,1
        ));
        toDateView.setOnClickListener(new NPPMTReportClickListener(this,2));
        searchButton.setOnClickListener(new NPPMTReportClickListener(this,3));

    }

    /**
     * Builds a full-screen, untitled dialog with a white background holding one CardItem page for
     * each bean in list order; an empty list gives a pager with no pages.
     */
    public final void showReportDialog(Context context, ArrayList<CardBean> mainList) {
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

        for(int i=0;i<mainList.size();i++){

            String trnDate = mainList.get(i).trnDate;
            String senderName = mainList.get(i).senderName;
            String beneficiaryName = mainList.get(i).beneficiaryName;
            String operator = mainList.get(i).operator;
            String creditAmt = mainList.get(i).creditAmt;
            String txnId = mainList.get(i).txnId;
            String reason = mainList.get(i).reason;
            String opTxnId = mainList.get(i).opTxnId;
            String utrNo = mainList.get(i).utrNo;
            String status = mainList.get(i).status;
            String fundRecId = mainList.get(i).fundRecId;
            String failedMessage = mainList.get(i).failedMessage;
            String partyId = mainList.get(i).partyId;
            String beneficiaryId = mainList.get(i).beneficiaryId;
            String senderNumber = mainList.get(i).senderNumber;
            String refundTxnId = mainList.get(i).refundTxnId;
            String rejectId = mainList.get(i).rejectId;
            String remitId = mainList.get(i).remitId;
            long txnID2 = mainList.get(i).txnID2;
            int statusCode = mainList.get(i).statusCode;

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
        btnClose.setOnClickListener(new DismissClickListener(dialog,6));

        // Show the dialog
        dialog.show();
    }

}
