/*
 * Routes every click from many unrelated screens and adapters through one View.OnClickListener.
 * The constructor stores a target object and a case number, and onClick casts the target to the
 * type that case expects and runs one action: closing or reloading screens, opening a discount
 * screen, posting a wallet top-up request, opening a payment checkout, checking a voucher
 * purchase, or starting a money-transfer login or send. The caller must pair each target with the
 * right case, because a target of the wrong type throws ClassCastException only when the view is
 * clicked. Any case number above 16 falls to the default branch, which expects a RecipientAdapter.
 */
package com.norvalia.AdapterLib;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.norvalia.RequestTextHelpers;

import com.norvalia.BasePage;
import com.norvalia.RPPGCommon;
import com.norvalia.ResultCallback;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dradazo.DiscountMatrix;
import com.dradazo.RZPG.RZPGOnlineTopup;
import com.dradazo.giftCard.PaymentOpenListener;
import com.dradazo.giftCard.ResponseHandler;
import com.dradazo.giftCard.VoucherDetailsActivity;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.TransactionCardPagerAdapter;
import com.solritra.dmrcmnmoneytransfer.DmrcmnSendClickListener;
import com.solritra.dmrcmnmoneytransfer.OtpRequestListener;
import com.solritra.dmrcmnmoneytransfer.RecipientClickListener;
import com.solritra.dmrcmnmoneytransfer.ResponseDispatcher;
import com.solritra.nppmoneytransfer.adapter.RecipientAdapter;
import com.razorpay.Checkout;

import org.json.JSONObject;

/** Click listener that runs the action selected by {@code caseId} on {@code target}. */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch that onClick runs. It is fixed at construction and never changes.
     */
    public final int caseId;
    /**
     * Held as a plain Object and cast inside each case, so its real type must match what the
     * chosen caseId expects.
     */
    public final Object target;

    /**
     * Nothing checks here that target suits caseId. A mismatch only shows up as a
     * ClassCastException on click.
     */
    public ClickDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    // Always dispatches to case 0, whatever index is passed.
    public ClickDispatcher(ItemArrayAdapter target, int caseId) {
        this.caseId = 0;
        this.target = target;
    }

    /**
     * Replaces the five XML special characters with entity references so text can sit inside an
     * element. For example, A&B becomes A&amp;B. A null value throws NullPointerException.
     */
    private static String escapeXml(String value) {
        // The buffer starts at the input's length. Each entity adds characters, so the builder
        // grows past this as needed.
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default: out.append(c); break;
            }
        }
        return out.toString();
    }

    @Override
    public final void onClick(View view) {
        // Used as the REM value of the top-up request in case 6 when the remarks field is empty.
        String noRemarks = "";
        Object target = this.target;
        switch (caseId) {
            // Only casts target, so the click has no effect beyond a ClassCastException when
            // target is not an ItemArrayAdapter.
            case 0:
                ((ItemArrayAdapter) target).getClass();
                break;
            case 1:
                ((RPPGCommon.OnPaymentInitListener)((com.cashfree.pg.api.a) target).secondary).onPaymentDone();
                break;
            case 2:
                {
                    com.ecommerce.modulelib.CartResponseListener cart = (com.ecommerce.modulelib.CartResponseListener) target;
                    BottomSheetDialogFragment sheet = cart.listener;
                    // The sheet may be null. The cart view is rebuilt either way.
                    if (sheet != null) {
                        sheet.dismiss();
                    }
                    com.ecommerce.modulelib.CartActivity.setupCartView(cart.cartActivity);
                    break;
                }
            case 3:
                ((com.ecommerce.modulelib.EcommReport) ((ResultCallback) target).target).finish();
                break;
            case 4:
                ((com.ecommerce.modulelib.EcommReport) ((com.google.firebase.platforminfo.c) target).b_3).loadReport();
                break;
            case 5:
                // The screen opens only when AppHelpers.allowClick returns true. Otherwise the
                // click does nothing.
                if (com.norvalia.AppHelpers.allowClick()) {
                    Fragment fragment;
                    Intent intent = new Intent((fragment = (com.dradazo.Fragment.HomeFragment) target).requireActivity(), DiscountMatrix.class);
                    // DiscountMatrix receives the string "0" under the "type" key.
                    intent.putExtra("type", "0");
                    fragment.startActivity(intent);
                    // The slide animation is applied after startActivity, so it covers the change
                    // to the new screen.
                    fragment.requireActivity().overridePendingTransition(com.example.commonutils.AnimRes.pull_in_right, com.example.commonutils.AnimRes.push_out_left);
                }
                break;
            case 6:
                {
                    RZPGOnlineTopup topup = (RZPGOnlineTopup) target;
                    boolean empty = com.norvalia.FieldHelpers.isEmpty(topup.amountInput);
                    double defaultAmount = 0.0;
                    // A value of zero or below shows "Enter Amount". Non-numeric text, such as a
                    // lone ".", counts as 0 and shows it too.
                    double entered;
                    try {
                        entered = !empty ? Double.parseDouble(topup.amountInput.getText().toString()) : 0.0;
                    } catch (NumberFormatException e) {
                        entered = 0.0;
                    }
                    if (entered <= 0.0) {
                        BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, topup, "Enter Amount");
                    } else {
                        // With wallets equal to 2, the radio button picks plan 1 "Regular" or plan
                        // 2 "DMR". With any other value the plan is always 1 "Regular".
                        if (com.norvalia.SessionGlobals.wallets == 2) {
                            if( topup.regularRadio.isChecked()) {
                                topup.planCode = "1";
                                topup.planName = "Regular";
                            } else {
                                topup.planCode = "2";
                                topup.planName = "DMR";
                            }
                        } else {
                            topup.planCode = "1"; topup.planName = "Regular";
                        }
                        // Reads the field again. Because entered was above zero, the same text
                        // already parsed, so amount matches entered unless the text changed in
                        // between.
                        double amount = !com.norvalia.FieldHelpers.isEmpty(topup.amountInput)
                                ? Double.parseDouble(topup.amountInput.getText().toString())
                                : defaultAmount;
                        String remarks = !com.norvalia.FieldHelpers.isEmpty(topup.remarksInput)
                                ? topup.remarksInput.getText().toString()
                                : noRemarks;
                        // Builds the request XML in order: request type, mobile number, trimmed
                        // SMS pin, amount, wallet type and remarks. StringBuilder.append writes a
                        // double such as 250 as "250.0".
                        StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>RPPGTRN</REQTYPE><MOBILENO>");
                        RequestTextHelpers.appendBoth(builder, com.norvalia.SessionGlobals.mobileNo, "</MOBILENO><SMSPWD>");
                        StringBuilder builder1 = builder.append(com.norvalia.SessionGlobals.smsPin.trim()).append("</SMSPWD><TOPUPAMT>").append(amount).append("</TOPUPAMT><WTYPE>");
                        // The remarks go through escapeXml before they are placed in REM, so Tom's
                        // becomes Tom&apos;s. The whole request is then wrapped in a SOAP envelope
                        // named RPPG_Transaction.
                        String envelope = BasePage.buildSoapEnvelope(com.norvalia.StringJoin.appendFourAndGet(topup.planCode, "</WTYPE><REM>", escapeXml(remarks), "</REM></MRREQ>", builder1), "RPPG_Transaction");
                        // The progress dialog is shown before the post is built and sent.
                        BasePage.showProgressDialog(topup);
                        // Posts the envelope as application/soap+xml with high priority. The
                        // response string goes to a callback built from topup and the number 1.
                        RequestTextHelpers.withBodyAndTag(envelope, AndroidNetworking.post("https://b2b.recharge.example/mRechargeWSA/DMRService.asmx").setContentType("application/soap+xml"),"RPPG_Transaction").setPriority(Priority.HIGH)
                                .build().getAsString(new com.journeyapps.barcodescanner.f((Object) topup, 1));
                    }
                    break;
                }
            case 7:
                {
                    // The target of the f target holds the topup screen that opens checkout.
                    RZPGOnlineTopup topup = (RZPGOnlineTopup) ((com.journeyapps.barcodescanner.f) target).getTarget();
                    int defaultMode = RZPGOnlineTopup.defaultMode;
                    topup.getClass();
                    // Each checkout option is copied from a field of the topup screen. Every put
                    // and the open call sit inside the try, so a failure at any step ends in the
                    // toast below.
                    Checkout checkout = new Checkout();
                    checkout.setKeyID(topup.mobileNo);
                    try {
                        JSONObject options = new JSONObject();
                        options.put("name", topup.responseMessage);
                        options.put("description", topup.payerEmail);
                        options.put("image", topup.payerName);
                        options.put("currency", topup.statusCode);
                        options.put("amount", topup.transactionId);
                        // send_sms_hash is a boolean, while retry is sent as the string "false".
                        options.put("send_sms_hash", false);
                        options.put("order_id", topup.payerPhone);
                        options.put("retry", "false");
                        JSONObject prefill = new JSONObject();
                        prefill.put("email", topup.paymentMethod);
                        prefill.put("name", topup.bankReference);
                        prefill.put("contact", topup.paymentTime);
                        options.put("prefill", prefill);
                        JSONObject notes = new JSONObject();
                        notes.put("fieldname", topup.upiId);
                        options.put("notes", notes);
                        JSONObject theme = new JSONObject();
                        theme.put("color", topup.orderId);
                        options.put("theme", theme);
                        // The method option is an object whose upi entry is true.
                        options.put("method", new JSONObject().put("upi", true));
                        checkout.open(topup, options);
                    } catch (Exception e) {
                        // Shows the exception's message in a short toast and prints the stack
                        // trace. The click then ends without any further step.
                        Toast.makeText(topup, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    break;
                }
            case 8:
                {
                    VoucherDetailsActivity activity = (VoucherDetailsActivity) target;
                    // Bounds apply only when amountIsRange is "1" and the range splits on "-" into
                    // at least two parts. With "100-500", 50 and 600 are rejected while 100 and
                    // 500 pass, and an empty field gets an error. parseInt throws on text such as
                    // "150.5" or " 100".
                    if (activity.strAmtRangeYesNo.equalsIgnoreCase("1")) {
                        if (activity.strAmtRange.contains("-")) {
                            String[] ss = activity.strAmtRange.split("-");
                            if (ss.length > 1) {
                                String text = activity.amountInput.getText();
                                if (text.isEmpty()) {
                                    activity.amountInput.setError("Please select voucher amount");
                                    return;
                                }
                                if (Integer.parseInt(text) < Integer.parseInt(ss[0])) {
                                    activity.amountInput.setError("Amount should be greater than " + ss[0]);
                                    return;
                                }
                                if (Integer.parseInt(text) > Integer.parseInt(ss[1])) {
                                    activity.amountInput.setError("Amount should be less than " + ss[1]);
                                    return;
                                }
                            }
                        }
                    } else if(!activity.amountInput.validate(true)) {
                        activity.amountInput.setError("Please select voucher amount");
                        return;
                    }

                    // The buyer fields are checked in order: name, mobile, email. Only the first
                    // failing field gets an error, and the purchase dialog is not shown.
                    if(!activity.nameInput.validate(true)) {
                        activity.nameInput.setError("Please provide buyer's name");
                    } else if (!activity.mobileInput.validate(true)) {
                        activity.mobileInput.setError("Please provide buyer's mobile no.");
                    } else if (!activity.emailInput.validate(true)) {
                        activity.emailInput.setError("Please provide buyer's email ID");
                    } else {
                        // Example: amount text "1000" with discount "5" gives discount 1000 * 5 /
                        // 100 = 50.0 and payable 950.0. The message then shows ₹50.0 and ₹950.0.
                        // parseDouble throws on text that is not a number.
                        double amount = Double.parseDouble(activity.amountInput.getText());
                        double discount = amount * Double.parseDouble(activity.selectedVoucher.discount) / 100;
                        double payable = Double.parseDouble(activity.amountInput.getText()) - discount;
                        String message = "Voucher Amount : ₹" + activity.amountInput.getText() + "\nDiscount(Flat " + activity.selectedVoucher.discount + "%) : ₹" + discount +
                                "\n" +
                                "----------------------" +
                                "\nPayable Amount : ₹" + payable +
                                "\n\n Are you sure want to purchase voucher?";
                        // The confirm dialog gets the summary message. PaymentOpenListener
                        // receives this dispatcher and the payable amount for the next step.
                        com.norvalia.DialogHelpers.confirm(activity, com.norvalia.StringJoin.join(message, ""), new PaymentOpenListener(this, payable));
                    }

                    break;
                }
            case 9:
                ((VoucherDetailsActivity) ((ResponseHandler) target).target).openHomePage();
                break;
            case 10:
                ((com.solritra.dmrcmnmoneytransfer.Interface.OnSearchListener) ((TransactionCardPagerAdapter) ((com.google.android.datatransport.runtime.backends.f) target).c_3).context).onSearch(0);
                break;
            case 11:
                ((OtpRequestListener) target).activity.showRegistrationDialog(((OtpRequestListener) target).otpType);
                break;
            case 12:
                // Passes the target's a field as the send screen and its c field as a String, with
                // its b field, an empty string and 0 as the remaining arguments.
                com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend.sendMoneyRequest((com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend) ((androidx.core.content.res.d) target).a, (String) ((androidx.core.content.res.d) target).c, ((androidx.core.content.res.d) target).b, "", 0);
                break;
            case 13:
                // As in case 5, the report screen closes only when allowClick returns true.
                if (com.norvalia.AppHelpers.allowClick()) {
                    ((com.solritra.dmrcmnmoneytransfer.DMRCMNReportList) target).finish();
                }
                break;
            case 14:
                {
                    ResponseDispatcher response = (ResponseDispatcher) target;
                    ((DmrcmnSendClickListener) response.owner).activity.senderMobileInput.setText((String) response.payload);
                    DMRCMNBMTSend.customerLogin(((DmrcmnSendClickListener) response.owner).activity, (String) response.payload);
                    break;
                }
            case 15:
                {
                    com.google.firebase.sessions.CallbackDispatcher callback = (com.google.firebase.sessions.CallbackDispatcher) target;
                    ((RecipientClickListener) callback.target).recipient.setResult(android.app.Activity.RESULT_OK);
                    ((RecipientClickListener) callback.target).recipient.finish();
                    break;
                }
            case 16:
                {
                    com.journeyapps.barcodescanner.ResponseDispatcher dispatcher = (com.journeyapps.barcodescanner.ResponseDispatcher) target;
                    ((RecipientClickListener) dispatcher.getTarget()).recipient.setResult(android.app.Activity.RESULT_OK);
                    ((RecipientClickListener) dispatcher.getTarget()).recipient.finish();
                    break;
                }
            default:
                ((RecipientAdapter) target).otpInput.setText("");
                ((RecipientAdapter) target).progressView.f();
                break;
        }
    }
}
