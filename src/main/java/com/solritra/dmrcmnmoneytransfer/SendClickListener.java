/*
 * Handles the send button on the money-transfer screen. It checks that NEFT or IMPS is enabled in
 * stored preferences, that an amount was entered and that the entered PIN matches the session SMS
 * PIN, then picks mode code 1 for IMPS or 2 for NEFT. Unless the value read from c_3 equals "2",
 * it posts a DMRCMN_GetTransactionCharge SOAP request built from session, preference and
 * beneficiary data, and hands the response to a callback. Otherwise it resets the screen's split
 * state, breaks the amount into items no larger than a per-mode cap, and lists them in a
 * confirmation dialog whose buttons are wired to listeners on the screen. Everything it writes
 * goes onto the DMRCMNBMTSend instance it was built with.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.DialogDismissListener;
import com.norvalia.ViewIds;
import com.norvalia.LayoutIds;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.ColorRes;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleResIds;
import com.solritra.dmrcmnmoneytransfer.Beans.RecipientDetail;
import com.solritra.dmrcmnmoneytransfer.Beans.SplitItem;
import com.solritra.dmrcmnmoneytransfer.adapter.BeneficiaryAdapter;

/**
 * Field values are read on each click rather than at construction, so the same listener always
 * sees the current text in both inputs.
 */
public final class SendClickListener implements View.OnClickListener {
    private final DMRCMNBMTSend send;
    private final SmartInputField amountField;
    private final SmartInputField pinField;
    private final RadioButton impsRadio;
    /**
     * Only the split path reads this recipient; the charge request takes its recipient number from
     * the screen's selectedBeneficiary instead.
     */
    private final RecipientDetail details;

    public SendClickListener(DMRCMNBMTSend screen, SmartInputField amount, SmartInputField pin, RadioButton imps, RecipientDetail recipient) {
        this.send = screen;
        this.amountField = amount;
        this.pinField = pin;
        this.impsRadio = imps;
        this.details = recipient;
    }

    @Override
    public void onClick(View view) {
        String modeLabel;
        int modeCode;
        // Either status flag being non-zero lets the transfer go ahead. When both are missing or
        // zero (default 0), the else branch at the end shows a service-unavailable message.
        if (send.prefsHelper.preferences.getInt(SenderPrefs.neftStatusKey, 0) != 0 || send.prefsHelper.preferences.getInt(SenderPrefs.impsStatusKey, 0) != 0) {
            String amount = com.norvalia.FieldHelpers.text(amountField);
            String pin = com.norvalia.FieldHelpers.text(pinField);
            // Only emptiness is checked here; text that is not a number reaches parseDouble on the
            // split path and ends in the NumberFormatException handler.
            if (amount.isEmpty()) {
                DMRCMNBasePage.showErrorDialog(send, "Kindly Enter Amount");
                return;
            }
            // Exact string comparison against the PIN held in SessionGlobals; a mismatch stops
            // before any request or dialog.
            if (!pin.equals(com.norvalia.SessionGlobals.smsPin)) {
                DMRCMNBasePage.showErrorDialog(send, "Kindly Check SMS Pin");
                return;
            }
            // Anything other than a checked IMPS radio, including neither radio checked, is
            // treated as NEFT.
            if (impsRadio.isChecked()) {
                modeCode = 1;
                modeLabel = "IMPS";
            } else {
                modeCode = 2;
                modeLabel = "NEFT";
            }
            // The same c_3 value is sent below as SPTP, so the request path never sends "2" there.
            if (!com.google.mlkit.vision.common.internal.c.c_3.equals("2")) {
                try {
                    BasePage.showProgressDialog(send);
                    String senderNumber = com.norvalia.SessionGlobals.mobileNo;
                    String senderPin = com.norvalia.SessionGlobals.smsPin;
                    String senderPhone = send.prefsHelper.preferences.getString(SenderPrefs.senderMobNoKey, "");
                    String recipientId = send.selectedBeneficiary.recipientNo;
                    String serviceType = com.google.mlkit.vision.common.internal.c.c_3;
                    String latitude = com.norvalia.SessionGlobals.latitude;
                    String longitude = com.norvalia.SessionGlobals.longitude;
                    String gacValue = com.norvalia.SessionGlobals.accuracy;
                    // The amount goes into AMT as the raw field text. BNKPP carries the static
                    // bankGatewayCode that SpinnerSelectListener sets when a bank is chosen.
                    String requestData = "<MRREQ><REQTYPE>DMRGTC</REQTYPE><MOBILENO>" + senderNumber + "</MOBILENO><SMSPWD>" + senderPin + "</SMSPWD>"
                            + "<CM>" + senderPhone + "</CM><RNO>" + recipientId + "</RNO>"
                            + "<AMT>" + amount + "</AMT><MODE>" + modeCode + "</MODE>"
                            + "<SPTP>" + serviceType + "</SPTP><LT>" + latitude + "</LT>"
                            + "<LG>" + longitude + "</LG><GAC>" + gacValue + "</GAC>"
                            + "<BNKPP>" + DMRCMNBMTSend.bankGatewayCode + "</BNKPP></MRREQ>";

                    // The method name used for the envelope is reused as the request tag, so
                    // AndroidNetworking can find or cancel the call by that tag.
                    String requestBody = BasePage.buildSoapEnvelope(requestData, "DMRCMN_GetTransactionCharge");
                    AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("AppService.asmx"))
                            .setContentType("application/soap+xml")
                            .addByteBody(requestBody.getBytes())
                            .setTag("DMRCMN_GetTransactionCharge")
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new androidx.core.content.res.d(this.send, modeCode, amount, 5));
                } catch (Exception ex) {
                    // Only failures while building or queuing the request land here. The progress
                    // dialog shown above is dismissed so the screen is not left blocked.
                    BasePage.dismissProgress();
                    ex.printStackTrace();
                }
            } else {
                String recipientName = details.recipientName;
                String bankLabel = details.bankName;
                String accountNumber = details.accountNo;
                String mobileNo = details.mobile;
                String message = send.lastMessage;
                try
                {
                    // Clears the previous attempt's index, amount text and items, so rows from an
                    // earlier dialog do not carry over.
                    send.selectedIndex = 0;
                    send.amountText = "0";
                    send.pendingItems.clear();

                    Button cancelOnPage;
                    Button submitButton;
                    TextView nameText, bankText, accountText, mobileText, modeText;
                    RecyclerView recyclerView;

                    send.dialog = new Dialog(send);
                    send.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    send.dialog.setContentView(LayoutResources.dmrcmn_split_trnconf_dialog);
                    // Back presses and outside taps do not close this dialog; only code such as
                    // the button listeners set below can close it.
                    send.dialog.setCancelable(false);

                    submitButton = send.dialog.findViewById(IdResources.btnSubmit);
                    cancelOnPage = send.dialog.findViewById(IdResources.btn_cancel);
                    recyclerView = send.dialog.findViewById(IdResources.rvlist_sendotp);
                    nameText = send.dialog.findViewById(IdResources.text_name);
                    mobileText = send.dialog.findViewById(IdResources.txt_mobileno);
                    modeText = send.dialog.findViewById(IdResources.txt_mode);
                    accountText = send.dialog.findViewById(IdResources.txt_accno);
                    bankText = send.dialog.findViewById(IdResources.txt_bank);

                    nameText.setText(": " + recipientName);
                    bankText.setText(": " + bankLabel);
                    accountText.setText(": " + accountNumber);
                    mobileText.setText(": " + mobileNo);
                    modeText.setText(": " + modeLabel);


                    // Throws NumberFormatException for non-numeric text; that exception is caught
                    // by the handler at the end of this block.
                    send.feeAmount = Double.parseDouble(amount);
                    // The per-item cap depends on the mode: IMPS uses minAmount and NEFT uses
                    // maxAmount.
                    if(modeLabel.equals("IMPS")) {send.commissionAmount = send.minAmount;} else{ send.commissionAmount = send.maxAmount;}

                    double remainingValue = send.feeAmount;
                    double itemValue;


                    // Split the amount into slab-sized items plus any remainder
                     if (send.feeAmount >= send.commissionAmount)
                    {
                        // Number of full-cap items. With 12000 and a cap of 5000 this is 2,
                        // leaving 2000 for one more item, so three rows; 10000 gives exactly two
                        // rows and no remainder item.
                        int itemListEntries = (int)(send.feeAmount/send.commissionAmount);

                        for(int i=0; i< itemListEntries; i++)
                        {
                            itemValue= send.commissionAmount;
                            remainingValue = remainingValue-send.commissionAmount;
                            SplitItem nextItem = new SplitItem();
                            nextItem.amount = itemValue;
                            nextItem.message=message;
                            nextItem.processed=false;
                            nextItem.failed=false;
                            nextItem.remark="";
                            send.pendingItems.add(nextItem);
                        }
                        // The remainder item is added only when something is left over after the
                        // full items, such as the 2000 in the example above.
                        if(remainingValue!=0)
                        {
                            SplitItem itemEntry = new SplitItem();
                            itemEntry.amount =  remainingValue;
                            itemEntry.message=message;
                            itemEntry.processed=false;
                            itemEntry.failed=false;
                            itemEntry.remark="";
                            send.pendingItems.add(itemEntry);
                        }
                    }
                    else
                    {
                        // An amount below the cap becomes one item of the whole amount, e.g. 3000
                        // against a cap of 5000.
                        itemValue= send.feeAmount;
                        send.feeAmount = send.feeAmount -send.feeAmount;
                        SplitItem itemEntry = new SplitItem();
                        itemEntry.amount = itemValue;
                        itemEntry.message=message;
                        itemEntry.processed=false;
                        itemEntry.failed=false;
                        itemEntry.remark="";
                        send.pendingItems.add(itemEntry);
                    }

                    // The adapter is built over the screen's own pendingItems list, so the items
                    // built above are what it shows.
                    send.beneficiaryListAdapter = new BeneficiaryAdapter(send, send.pendingItems, LayoutResources.dmrcmn_split_row);
                    recyclerView.setLayoutManager(new NonScrollingLinearLayoutManager(send));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(send.beneficiaryListAdapter);
                    // The adapter's sessionInfo is built from the screen, mode code, raw amount
                    // and cancel button.
                    send.beneficiaryListAdapter.sessionInfo = new com.google.zxing.pdf417.decoder.f(send, modeCode, amount, cancelOnPage);

                    // Codes 9 here and 11 on cancel select the action inside the shared
                    // DmrcmnSendClickListener.
                    submitButton.setOnClickListener(new DmrcmnSendClickListener(send, 9));

                    cancelOnPage.setVisibility(View.VISIBLE);
                    cancelOnPage.setOnClickListener(new DmrcmnSendClickListener(send, 11));

                    send.dialog.show();

                } catch (ClassCastException | NumberFormatException e) {
                    e.printStackTrace();
                   String toastMessage = send.getResources().getString(StringResourceIds.error_occured);
                   int noErrorDetail= CommonIds.error;
                   try {
                       BasePage.dismissProgress();
                       LayoutInflater inflater = LayoutInflater.from(send);
                       View dialogView = inflater.inflate(LayoutIds.dialog_toast, null);
                       ImageView dialogIcon = dialogView.findViewById(ViewIds.dialogIcon);
                       TextView dialogMessage = dialogView.findViewById(ViewIds.dialogMessage);
                       Button dialogOkButton = dialogView.findViewById(ViewIds.dialogOkButton);
                       dialogMessage.setText(toastMessage);
                       // The icon is set only for a non-zero drawable id. Because noErrorDetail is
                       // fixed to CommonIds.error, the contactus tint applies only if those two
                       // ids are equal.
                       if (noErrorDetail != 0) {
                           dialogIcon.setImageDrawable(ContextCompat.getDrawable(send, noErrorDetail));
                       }

                       if (noErrorDetail == CommonIds.contactus)
                           dialogIcon.setColorFilter(ColorRes.colorPrimaryApp);
                       android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(send, StyleResIds.CustomDialogTheme);

                       dialogBuilder.setView(dialogView);
                       dialogBuilder.setCancelable(false);

                       final android.app.AlertDialog dialog = dialogBuilder.create();
                       // A fully transparent window background, so only the inflated layout's own
                       // drawing shows.
                       dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
                       dialog.setCancelable(false);
                       dialogOkButton.setOnClickListener(new DialogDismissListener(dialog, 1));

                       dialog.show();
                   } catch (Exception ex) {
                       ex.printStackTrace();
                   }
                }
            }
        } else {
            DMRCMNBasePage.showErrorDialog(send, "Temporary Services Not Available");
        }
    }
}
