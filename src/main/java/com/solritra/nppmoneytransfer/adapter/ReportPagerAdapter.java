/*
 * Pages through money-transfer report cards and runs the transaction inquiry for a card.
 * instantiateItem inflates one card for each position in cards, fills the texts from its CardItem
 * and colours the status. It then wires the inquiry and download buttons to CardClickListener.
 * sendInquiry builds an MRREQ XML request, wraps it in a SOAP envelope for NPP_TransactionInquiry
 * and posts it asynchronously. The cards list is public and filled by the owning screen, and
 * getCount follows its size.
 */
package com.solritra.nppmoneytransfer.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.StringResourceIds;
import com.solritra.nppmoneytransfer.LayoutIds;
import com.solritra.nppmoneytransfer.NPPBasePage;
import com.solritra.nppmoneytransfer.NPPMTCardsClass.CardItem;
import com.solritra.nppmoneytransfer.ViewIds;

import java.util.ArrayList;

public final class ReportPagerAdapter extends PagerAdapter {

    public final NPPBasePage activity;

    public final ArrayList<CardItem> cards = new ArrayList<>();
    public final ArrayList<androidx.cardview.widget.CardView> views = new ArrayList<>();

    public ReportPagerAdapter(NPPBasePage activity) {
        this.activity = activity;
    }


    /**
     * Returns early with an error dialog when offline, before any progress dialog is shown.
     */
    public static void sendInquiry(ReportPagerAdapter objAdapter, String tId)
    {
        AppCompatActivity activity = objAdapter.activity;
        try {
            if (!BasePage.isNetworkConnected(activity)) {
                NPPBasePage myObj = new NPPBasePage();
                myObj.showErrorDialog(activity,activity.getResources().getString(StringResourceIds.checkinternet));
                return;
            }

            BasePage.showProgressDialog(activity);
            // The request shape is MRREQ holding REQTYPE NTINQ, MOBILENO, SMSPWD and TID. Each
            // helper call receives the closing tag of its element and the opening tag of the next,
            // so the order of these appends sets the nesting.
            StringBuilder req = new StringBuilder();
            req.append("<MRREQ>");
            req.append("<REQTYPE>").append("NTINQ").append("</REQTYPE>");
            req.append("<MOBILENO>");
            com.norvalia.AppHelpers.appendMobileNo(req, "</MOBILENO><SMSPWD>");
            com.norvalia.RequestHelpers.appendSmsPin(req, "</SMSPWD><TID>");
            req.append(tId).append("</TID>");
            req.append("</MRREQ>");

            BasePage bp = new BasePage();
            String finalRequest = bp.buildSoapEnvelope(
                    req.toString(),
                    "NPP_TransactionInquiry"
            );

            String url = com.norvalia.AppSettings.baseUrl.concat("DMRService.asmx");
            AndroidNetworking.post(url)
                    .setContentType("application/soap+xml")
                    .addByteBody(finalRequest.getBytes())
                    .setTag("NPP_TransactionInquiry")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new com.google.firebase.sessions.CallbackDispatcher(objAdapter, 19));
        } catch (Exception e) {
            // Any failure before the post dismisses the progress dialog so the screen does not
            // stay blocked.
            BasePage.dismissProgress();
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        // Each page is its own key object because instantiateItem returns the inflated view.
        return v == o;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View item = LayoutInflater.from(container.getContext())
                .inflate(LayoutIds.npp_card_mtreport, container, false);
        // PagerAdapter requires instantiateItem to add the page to the container itself, so it is
        // added here before binding.
        container.addView(item);

        final CardItem objItem = cards.get(position);

        // Bind
        TextView mtTRNID = item.findViewById(ViewIds.mt_trnid);
        TextView mtTRNDate = item.findViewById(ViewIds.mt_trndate);
        TextView mtCustName = item.findViewById(ViewIds.mt_cust_name);
        TextView mtRecName = item.findViewById(ViewIds.mt_rec_name);
        TextView mtAmount = item.findViewById(ViewIds.mt_amount);
        TextView mtBankAccountMode = item.findViewById(ViewIds.mt_bank_ac_mode);
        TextView mtStatus = item.findViewById(ViewIds.mt_status);
        TextView mtTRNFee = item.findViewById(ViewIds.mt_trnfee);
        TextView mtUTR = item.findViewById(ViewIds.mt_utr);
        TextView mtRemark = item.findViewById(ViewIds.mt_remark);

        Button loading_btn = item.findViewById(ViewIds.loading_btn);
        Button download_btn = item.findViewById(ViewIds.download_btn);

        mtTRNID.setText(objItem.transactionId);
        mtTRNDate.setText(objItem.transactionDate);
        mtCustName.setText(objItem.customerName + " (" + objItem.customerMobile + ")");
        mtAmount.setText(objItem.amount);

        mtRecName.setText(objItem.recipientName + " (" + objItem.recipientMobile + ")");
        mtBankAccountMode.setText(objItem.bankName + " - " + objItem.accountNo + " - " + objItem.transferMode);
        String status = objItem.status;

        mtStatus.setText(status);
        mtTRNFee.setText(objItem.transactionFee);
        mtRemark.setText(objItem.remark);
        // An empty UTR is displayed as "--".
        mtUTR.setText(objItem.utr.isEmpty() ? "--" : objItem.utr);

        // Status color update
        if (status.equalsIgnoreCase("PENDING")) {
            mtStatus.setTextColor(Color.BLUE);
        } else if (status.equalsIgnoreCase("Success")) {
            download_btn.setVisibility(View.VISIBLE);
            mtStatus.setTextColor(Color.rgb(0, 100, 0));
        } else if (status.equalsIgnoreCase("Failed")) {
            mtStatus.setTextColor(Color.RED);
        } else if (status.equalsIgnoreCase("Hold")) {
            mtStatus.setTextColor(Color.rgb(204, 204, 0)); // dark yellow
        } else if (status.equalsIgnoreCase("Refunded")) {
            mtStatus.setTextColor(Color.MAGENTA);
        } else if (status.equalsIgnoreCase("Under Queue")) {
            mtStatus.setTextColor(Color.CYAN);
        } else if (status.equalsIgnoreCase("Initiated")) {
            mtStatus.setTextColor(Color.rgb(200, 51, 2));
        }

        loading_btn.setVisibility(View.GONE);

        // Button clicks
        loading_btn.setOnClickListener(new CardClickListener(this, objItem, 0));
        // Action 1 selects receipt printing in CardClickListener, and 0 selects the inquiry.
        download_btn.setOnClickListener(new CardClickListener(this, objItem, 1));
        return item;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object passed in is the view returned by instantiateItem, so it can be removed
        // directly.
        container.removeView((View) object);
        views.set(position, null);

    }
}
