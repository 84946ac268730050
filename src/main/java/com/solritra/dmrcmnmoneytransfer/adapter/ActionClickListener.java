/*
 * Handles a click in one of two modes fixed by the constructor. Mode 0 comes from a split-transfer
 * row in BeneficiaryAdapter. It reads the row's OTP and, once location is known, builds an MRREQ
 * XML request, wraps it in a SOAP envelope and posts it to AppService.asmx, with the reply going
 * to a DMRCMNBMTSendListener for that row. Mode 1 comes from RecipientAdapter. It inflates an OTP
 * footer into that adapter, wires cancel, submit and resend, requests an OTP for the record's
 * number and shows a bottom dialog. State passes through public fields of the adapters and of the
 * sending activity.
 */
package com.solritra.dmrcmnmoneytransfer.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.ClickDispatcher;
import com.norvalia.BasePage;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.solritra.dmrcmnmoneytransfer.Beans.SplitItem;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSendListener;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;
import com.solritra.dmrcmnmoneytransfer.SenderPrefs;
import com.solritra.dmrcmnmoneytransfer.StringResources;
import com.solritra.nppmoneytransfer.LayoutIds;
import com.solritra.nppmoneytransfer.NPPBasePage;
import com.solritra.nppmoneytransfer.NPPMTSend;
import com.solritra.nppmoneytransfer.ViewIds;
import com.solritra.nppmoneytransfer.Beans.RecipientRecord;
import com.solritra.nppmoneytransfer.adapter.OtpClickListener;
import com.solritra.nppmoneytransfer.adapter.RecipientAdapter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * All four fields are final and set once in a constructor. The mode field alone decides how
 * onClick casts adapter and payload, so a listener is only ever used with the adapter type that
 * built it.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * 0 from the beneficiary-row constructor and 1 from the recipient constructor. onClick sends
     * every value other than 0 to the recipient branch.
     */
    public final int mode;
    public final RecyclerView.Adapter adapter;
    /**
     * A BeneficiaryViewHolder in mode 0 or a RecipientRecord in mode 1. onClick casts it without
     * an instanceof check.
     */
    public final Object payload;
    /**
     * Adapter position captured at bind time. In mode 0 it indexes context.pendingItems and is
     * passed to the response listener; in mode 1 it indexes localAdapter.items.
     */
    public final int position;

    /**
     * Mode 0 constructor, called from BeneficiaryAdapter.onBindViewHolder for each row's transfer
     * button.
     */
    public ActionClickListener(BeneficiaryAdapter adapter, BeneficiaryViewHolder payload, int position) {
        this.mode = 0;
        this.adapter = adapter;
        this.payload = payload;
        this.position = position;
    }

    /**
     * Mode 1 constructor. Its parameters come in a different order from the mode 0 constructor, so
     * the two can't be confused by overload resolution.
     */
    public ActionClickListener(RecipientAdapter adapter, int position, RecipientRecord payload) {
        this.mode = 1;
        this.adapter = adapter;
        this.position = position;
        this.payload = payload;
    }

    /** @noinspection ExtractMethodRecommender*/
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                BeneficiaryViewHolder holder =
                    (BeneficiaryViewHolder) payload;
                String otp1 = holder.otpInput.getText().toString();
                // Only a zero-length field counts as missing. The text is not trimmed, so a field
                // holding only spaces passes and is sent.
                boolean isOtp = otp1.isEmpty();
                if (isOtp) {
                    Context context1 = ((BeneficiaryAdapter) adapter).context;
                    String isMsg =
                        context1.getResources().getString(StringResources.msg_otp);
                    // An empty OTP stops here with an error dialog. Nothing is cleared and no
                    // request is made.
                    BasePage.showMessageDialog(CommonIds.error, context1, isMsg);
                } else {
                    // Cleared before the location check. If location is missing or the send fails,
                    // the user must type the OTP again.
                    holder.otpInput.clearText();
                    com.google.zxing.pdf417.decoder.f session =
                        ((BeneficiaryAdapter) adapter).sessionInfo;
                    // The sending activity and the BAMT and TTYP values are read from the
                    // adapter's sessionInfo object. This happens before the try block, so a null
                    // sessionInfo is not caught below.
                    DMRCMNBMTSend context = (DMRCMNBMTSend) session.e;
                    String networkCode = (String) session.c;
                    int amt1 = session.b;
                    ArrayList value = DMRCMNBMTSend.beneficiaryList;
                    try {
                        // Location details must be present before sending the transfer
                        if (!com.norvalia.SessionGlobals.longitude.isEmpty() &&
                            !com.norvalia.SessionGlobals.latitude.isEmpty() &&
                            !com.norvalia.SessionGlobals.accuracy.isEmpty()) {
                            // Shown before the request is built. The catch block dismisses it if
                            // building or posting throws.
                            BasePage.showProgressDialog(context);
                            String senderNumber =
                                com.norvalia.SessionGlobals.mobileNo.trim();
                            String password =
                                com.norvalia.SessionGlobals.smsPin.trim();
                            SenderPrefs prefsHelper = context.prefsHelper;
                            String pref =
                                SenderPrefs.senderMobNoKey;
                            // The CM element comes from the saved sender-mobile preference. An
                            // unset key yields an empty CM element rather than an error.
                            String mobileNp =
                                prefsHelper.preferences.getString(pref, "");
                            String recipient = context.selectedBeneficiary.recipientNo;
                            // AMT is the amount of the split item at this row's position, not a
                            // total. BATCHNO and OTPREF come from fields of the sending activity.
                            String actualTransferAmt =
                                "" + ((SplitItem) context.pendingItems.get(position)).amount;
                            String baseTransferAmt = networkCode;
                            String clientRefId = String.valueOf(context.amountText);
                            String transferType = String.valueOf(amt1);
                            String longitude = com.norvalia.SessionGlobals.longitude;
                            String latitude = com.norvalia.SessionGlobals.latitude;
                            String geoAccuracy = com.norvalia.SessionGlobals.accuracy;
                            String refId = String.valueOf(context.otpReference);
                            String otp = otp1;
                            // KYCTYPE is always sent as 2 and TMOD as APP. BNKPP and SPTP are
                            // static values read at click time.
                            String value1 = String.valueOf(2);
                            String bankPartnerCode =
                                String.valueOf(DMRCMNBMTSend.bankGatewayCode);
                            String servicePartnerCode = String.valueOf(com.google.mlkit.vision.common.internal.c.c_3);
                            String tMode = "APP";
                            // Every value is XML-escaped before insertion, so "A&B" is sent as
                            // "A&amp;B" and cannot break the MRREQ element. PID and GI are always
                            // sent empty.
                            StringBuilder builder =
                                new StringBuilder();
                            builder.append(
                                "<MRREQ>" + "<REQTYPE>DMRTR</REQTYPE><MOBILENO>");
                            builder.append(xmlEscape(senderNumber));
                            builder.append(
                                "</MOBILENO><SMSPWD>");
                            builder.append(xmlEscape(password));
                            builder.append(
                                "</SMSPWD><CM>");
                            builder.append(xmlEscape(mobileNp));
                            builder.append(
                                "</CM><RNO>");
                            builder.append(xmlEscape(recipient));
                            builder.append(
                                "</RNO><AMT>");
                            builder.append(xmlEscape(actualTransferAmt));
                            builder.append(
                                "</AMT><BAMT>");
                            builder.append(xmlEscape(baseTransferAmt));
                            builder.append(
                                "</BAMT><BATCHNO>");
                            builder.append(xmlEscape(clientRefId));
                            builder.append(
                                "</BATCHNO><TTYP>");
                            builder.append(xmlEscape(transferType));
                            builder.append(
                                "</TTYP><LG>");
                            builder.append(xmlEscape(longitude));
                            builder.append(
                                "</LG><LT>");
                            builder.append(xmlEscape(latitude));
                            builder.append(
                                "</LT><GAC>");
                            builder.append(xmlEscape(geoAccuracy));
                            builder.append(
                                "</GAC><PID></PID><OTPREF>");
                            builder.append(xmlEscape(refId));
                            builder.append(
                                "</OTPREF><OTP>");
                            builder.append(xmlEscape(otp));
                            builder.append("</OTP><KYCTYPE>");
                            builder.append(xmlEscape(value1));
                            builder.append(
                                "</KYCTYPE><BNKPP>");
                            builder.append(xmlEscape(bankPartnerCode));
                            builder.append("</BNKPP><SPTP>");
                            builder.append(xmlEscape(servicePartnerCode));
                            builder.append(
                                "</SPTP><GI></GI><TMOD>");
                            builder.append(xmlEscape(tMode));
                            String stringBuilder = builder.append(
                                    "</TMOD></MRREQ>").toString();
                            // The same string names the SOAP operation in the envelope and tags
                            // the network request.
                            String transactionReq =
                                "DMRCMN_TransactionRequest";
                            String soapRequest = BasePage.buildSoapEnvelope(
                                    stringBuilder, transactionReq);
                            // A new client is built on every click. It has 3-minute connect, read
                            // and write timeouts, longer than the library default.
                            OkHttpClient.Builder okHttpClient = new OkHttpClient().newBuilder();
                            TimeUnit timeUnit =
                                TimeUnit.MINUTES;
                            okHttpClient.connectTimeout(3L, timeUnit);
                            okHttpClient.readTimeout(3L, timeUnit);
                            okHttpClient.writeTimeout(3L, timeUnit);
                            OkHttpClient client = new OkHttpClient(okHttpClient);
                            // The body is the envelope encoded with the platform default charset
                            // by getBytes(). The listener receives the sending activity, this
                            // row's position and 1.
                            AndroidNetworking.post(
                                    com.norvalia.AppSettings.baseUrl.concat("AppService.asmx"))
                                .setContentType(
                                    "application/soap+xml").addByteBody(soapRequest.getBytes()).setTag(transactionReq).setPriority(
                                    Priority.HIGH).setOkHttpClient(client).build().getAsString(new DMRCMNBMTSendListener(context, position, 1));
                        } else {
                            // If any of the three location values is empty, no request is sent and
                            // no progress dialog is shown. The activity is asked for location
                            // instead, and the OTP field has already been cleared.
                            context.requestLocation();
                        }
                    } catch (Exception ex) {
                        // Any exception while building or posting is logged, the progress dialog
                        // is dismissed and a generic error dialog is shown on the sending
                        // activity.
                        ex.printStackTrace();
                        BasePage.dismissProgress();
                        DMRCMNBasePage.showErrorDialog(context, context.getResources().getString(StringResourceIds.common_error));
                    }
                }
                break;
            }
            default: {
                // Recipient branch, reached for every mode other than 0.
                RecipientAdapter localAdapter =
                    ((RecipientAdapter) adapter);
                NPPMTSend localActivity = localAdapter.activity;
                try {
                    // Taken from the adapter's current items list. The OTP request further down
                    // uses the payload record captured at bind time instead.
                    String beneficiaryId = ((RecipientRecord) localAdapter.items.get(position)).number;

                    LayoutInflater layoutInflater = (LayoutInflater) localActivity
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Each click inflates a fresh footer and replaces the adapter's footerView,
                    // otpInput and footerText fields. Earlier values are dropped.
                    localAdapter.footerView = layoutInflater.inflate(LayoutIds.npp_otp_custom_layout, null);
                    Button btnCancel = (Button) localAdapter.footerView.findViewById(ViewIds.bottomDialog_cancel);
                    Button btnSubmit = (Button) localAdapter.footerView.findViewById(ViewIds.bottomDialog_submit);
                    localAdapter.otpInput = (SmartInputField) localAdapter.footerView.findViewById(ViewIds.benOTP);
                    localAdapter.footerText = (TextView) localAdapter.footerView.findViewById(ViewIds.resendOTPTxt);
                    btnCancel.setOnClickListener(new ClickDispatcher(localAdapter, 17));
                    // Submit and resend get the same beneficiary id and differ only in the last
                    // argument, 0 or 1.
                    btnSubmit.setOnClickListener(new OtpClickListener(localAdapter, beneficiaryId, 0));
                    localAdapter.footerText.setOnClickListener(new OtpClickListener(localAdapter, beneficiaryId, 1));
                }catch (Exception e){
                    e.printStackTrace();
                    new NPPBasePage();
                    NPPBasePage.showErrorDialog(localActivity, localActivity.getResources().getString(StringResourceIds.common_error));
                }

                String senderMobile = ((RecipientRecord) payload).number;
                // Requests an OTP for the payload record's number before the dialog appears.
                RecipientAdapter.resendOtp(localAdapter, senderMobile);
                com.github.javiersantos.bottomdialogs.a bottomDialog = new com.github.javiersantos.bottomdialogs.a(localAdapter.activity);
                bottomDialog.e = "Add Beneficiary OTP";
                bottomDialog.a(com.norvalia.AppSettings.appIcon);
                bottomDialog.g = false;
                bottomDialog.f = localAdapter.footerView;
                localAdapter.progressView = new com.airbnb.lottie.network.e(bottomDialog);
                Dialog secondDialog = bottomDialog.c;
                // The dialog is shown only when a Dialog instance is present. Otherwise the OTP is
                // still requested but nothing is displayed.
                if (secondDialog != null)
                    secondDialog.show();
                break;
            }
        }
    }

    /**
     * null stays null, and StringBuilder.append then writes the text "null". "&" is replaced
     * first, so "<" becomes "&lt;" rather than "&amp;lt;".
     */
    private static String xmlEscape(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
            .replace("'", "&apos;");
    }
}
