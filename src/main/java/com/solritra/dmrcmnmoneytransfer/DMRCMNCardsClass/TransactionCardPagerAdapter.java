/*
 * Pager adapter that shows one card per TransactionItem. It fills the card's labels from the item,
 * colours the status text and wires the OTP input, resend text and submit button to their
 * listeners. Each created page's CardView is stored in cardViews at its position so
 * CardElevationPageListener can change its elevation during a swipe, and the slot is nulled when
 * the page is destroyed. The two static methods post SOAP requests with the session mobile number,
 * PIN and a transaction id, adding an OTP on submit. They show a progress dialog first, or an
 * error dialog when offline.
 */
package com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.StringResourceIds;
import com.google.android.datatransport.runtime.backends.f;
import com.dradazo.FormClickListener;
import com.dradazo.giftCard.ResponseHandler;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;
import com.solritra.dmrcmnmoneytransfer.IdResources;
import com.solritra.dmrcmnmoneytransfer.LayoutResources;

import java.util.ArrayList;

public final class TransactionCardPagerAdapter extends PagerAdapter {
    /**
     * Base elevation shared by all cards; it is 0 until the first page is created, then copied
     * from that page's CardView and reused.
     */
    public float cardElevation;
    public final Context context;
    /**
     * items and cardViews are indexed by the same page position, and the pager count comes from
     * items.
     */
    public final ArrayList<TransactionItem> items = new ArrayList<>();
    public final ArrayList<CardView> cardViews = new ArrayList<>();

    public TransactionCardPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the page View itself as the key, so page and key are the same
        // object.
        return view == obj;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Nulls the slot instead of removing it so later positions keep their indices; the
        // elevation listener skips null entries.
        cardViews.set(position, null);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(LayoutResources.dmrcmn_mt_card_fragment_adapter, container, false);
        container.addView(view);

        final TransactionItem transactionItem = items.get(position);
        TextView trnIdText = (TextView) view.findViewById(IdResources.mt_trnid);
        TextView trnDateText = (TextView) view.findViewById(IdResources.mt_trndate);

        TextView label_mt_customerName = view.findViewById(IdResources.mt_cust_name);
        TextView label_mt_recName = (TextView) view.findViewById(IdResources.mt_rec_name);
        TextView label_mt_amont = (TextView) view.findViewById(IdResources.mt_amount);

        TextView label_mt_bank_ac_mode = (TextView) view.findViewById(IdResources.mt_bank_ac_mode);

        TextView label_status = view.findViewById(IdResources.mt_status);

        TextView label_mt_trnFee = view.findViewById(IdResources.mt_trnfee);
        TextView label_mt_remark = view.findViewById(IdResources.mt_remark);
        Button loadingButton = (Button) view.findViewById(IdResources.loading_btn);
        TextView resendOrHistory = (TextView) view.findViewById(IdResources.otp_resend);

        LinearLayout otpLayout = (LinearLayout) view.findViewById(IdResources.otpLayout);

        SmartInputField otpInput = (SmartInputField) view.findViewById(IdResources.edit_otp);

        trnIdText.setText(transactionItem.transactionId);
        trnDateText.setText(transactionItem.date);
        label_mt_customerName.setText(transactionItem.customerName);
        label_mt_amont.setText(transactionItem.amount);
        label_mt_recName.setText(transactionItem.receiverName);
        // Bank name, mode and account number share one label, joined with " - " in that fixed
        // order.
        label_mt_bank_ac_mode.setText(transactionItem.bankName + " - " + transactionItem.mode + " - " +transactionItem.accountNo);
        label_status.setText(transactionItem.status);


        label_mt_trnFee.setText(transactionItem.fee);
        label_mt_remark.setText(transactionItem.remark);

        String statusText = transactionItem.status;

        // Status is matched case-insensitively against seven known values; any other value keeps
        // the layout's default text colour.
        if (statusText.equalsIgnoreCase("PENDING")) {
            label_status.setTextColor(Color.BLUE);
        } else if (statusText.equalsIgnoreCase("Success")) {
            label_status.setTextColor(Color.rgb(0, 100, 0));
        } else if (statusText.equalsIgnoreCase("Failed")) {
            label_status.setTextColor(Color.RED);
        } else if (statusText.equalsIgnoreCase("Hold")) {
            label_status.setTextColor(Color.rgb(204, 204, 0));
        } else if (statusText.equalsIgnoreCase("Refunded")) {
            label_status.setTextColor(Color.MAGENTA);
        } else if (statusText.equalsIgnoreCase("Under Queue")) {
            label_status.setTextColor(Color.CYAN);
        } else if (statusText.equalsIgnoreCase("Initiated")) {
            label_status.setTextColor(Color.rgb(200, 51, 2));
        }

        // Both listeners receive this adapter and the card's own item, so their actions work on
        // the transaction shown on this page.
        resendOrHistory.setOnClickListener(new ClickDispatcher(8,
                (Object) this, (Object) transactionItem));

        loadingButton.setOnClickListener(new FormClickListener(this,
                otpInput, transactionItem, loadingButton));

        CardView cardView = (CardView) view.findViewById(IdResources.cardView);

        // Only the first created card sets the base, so every card shares one baseline even if
        // later layouts specify a different elevation.
        if (cardElevation == 0.0f) {
            cardElevation = cardView.getCardElevation();
        }

        // Max elevation is 8 × base because the elevation listener can raise a card to base + 7 ×
        // base; e.g. a base of 2 allows up to 16.
        cardView.setMaxCardElevation(cardElevation * 8.0f);
        cardViews.set(position, cardView);
        return view;
    }

    /**
     * Skips the request and shows the check-internet error when there is no network; any exception
     * is only printed.
     */
    public static void resendRtoOtp(TransactionCardPagerAdapter adapter, String transactionId) {
        try {
            if (BasePage.isNetworkConnected(adapter.context)) {
                BasePage.showProgressDialog(adapter.context);
                String requestXml = "<MRREQ><REQTYPE>DMRRRTO</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><TID>" + transactionId + "</TID><SPTP>" + com.google.mlkit.vision.common.internal.c.c_3 + "</SPTP><BNKPP>" + DMRCMNBMTSend.bankGatewayCode + "</BNKPP></MRREQ>";
                new BasePage();
                byte[] bytes = BasePage.buildSoapEnvelope(requestXml, "DMRCMN_ResendRTOTP").getBytes();
                // The response string goes to ResponseHandler with the adapter and code 11; the
                // request tag is the same name passed to buildSoapEnvelope.
                AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("AppService.asmx")).setContentType("application/soap+xml").addByteBody(bytes).setTag("DMRCMN_ResendRTOTP").setPriority(Priority.HIGH).build().getAsString(new ResponseHandler(adapter, 11));
                return;
            }


            new DMRCMNBasePage();
            DMRCMNBasePage.showErrorDialog(adapter.context, adapter.context.getResources().getString(StringResourceIds.checkinternet));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same flow as resendRtoOtp, but with a different request type and with the OTP
     * the user entered added to the XML; the response goes to a handler built with the adapter and
     * the pressed button.
     */
    public static void submitRtoOtp(TransactionCardPagerAdapter adapter, String transactionId, Button button, String otp) {
        try {
            if (BasePage.isNetworkConnected(adapter.context)) {
                BasePage.showProgressDialog(adapter.context);
                String requestXml = "<MRREQ><REQTYPE>DMRSRTO</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><TID>" + transactionId + "</TID><OTP>" + otp + "</OTP><SPTP>" + com.google.mlkit.vision.common.internal.c.c_3 + "</SPTP><BNKPP>" + DMRCMNBMTSend.bankGatewayCode + "</BNKPP></MRREQ>";
                new BasePage();
                byte[] bytes = BasePage.buildSoapEnvelope(requestXml, "DMRCMN_SubmitRTOTP").getBytes();
                AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("AppService.asmx")).setContentType("application/soap+xml").addByteBody(bytes).setTag("DMRCMN_SubmitRTOTP").setPriority(Priority.HIGH).build().getAsString(new f((Object) adapter, (Object) button, 26, false));
            } else {
                new DMRCMNBasePage();
                DMRCMNBasePage.showErrorDialog(adapter.context, adapter.context.getResources().getString(StringResourceIds.checkinternet));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
