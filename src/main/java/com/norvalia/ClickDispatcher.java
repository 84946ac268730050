/*
 * Routes a click to one of sixteen numbered handlers or a default, chosen by the integer kind
 * fixed at construction. One listener class therefore serves bill-payment confirmation, payment
 * web dialogs, order cancellation, image viewing, terminal reports, voucher selection, receipts,
 * OTP and beneficiary requests, and dialog callbacks across several screens. Each handler casts
 * target and argument to the types its kind expects and works on their fields directly, so whoever
 * creates the dispatcher must pair each kind with matching objects. The network handlers build an
 * XML request, wrap it with BasePage.buildSoapEnvelope and post it with AndroidNetworking, handing
 * the response to a callback object that holds this dispatcher.
 */
package com.norvalia;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.norvalia.AdapterLib.MultiTypeListAdapter;
import com.norvalia.AdapterLib.MultiViewAdapter;
import com.norvalia.AdapterLib.ReportListAdapter;
import com.norvalia.BeansLib.ApiResult;
import com.norvalia.customView.SmartInputField;
import com.norvalia.dialogs.PaymentWebDialog;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.ecommerce.modulelib.EcommReport;
import com.ecommerce.modulelib.ProductBuy;
import com.dradazo.BackgroundTask;
import com.dradazo.BaseActivity;
import com.dradazo.FinoMATM_Rptinput;
import com.dradazo.FinoMatmEntry;
import com.dradazo.StatementEntry;
import com.dradazo.StringResourceIds;
import com.dradazo.TransactionViewHolder;
import com.dradazo.giftCard.VoucherDetailsActivity;
import com.dradazo.upiCollectDialog.UpiTransaction;
import com.solritra.dmrcmnmoneytransfer.Beans.RecipientSummary;
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;
import com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.TransactionCardPagerAdapter;
import com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.TransactionItem;
import com.solritra.dmrcmnmoneytransfer.DMRCMNReportList;
import com.solritra.dmrcmnmoneytransfer.SenderPrefs;
import com.solritra.dmrcmnmoneytransfer.adapter.MultiModeAdapter;
import com.solritra.dmrcmnmoneytransfer.adapter.ReportViewHolder;
import com.solritra.nppmoneytransfer.ActionCallback;
import com.solritra.nppmoneytransfer.Beans.RecipientDetails;
import com.solritra.nppmoneytransfer.NPPAddRecipient;
import com.solritra.nppmoneytransfer.NPPBasePage;
import com.solritra.nppmoneytransfer.NPPMTSendResponseListener;

/** Click listener whose behaviour is chosen by {@code kind}; {@code target} and {@code argument} are the objects the chosen handler works on. */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 15 each have their own case. Any other value
     * takes the default branch, which treats argument as an AlertDialog and target as an
     * ActionCallback.
     */
    public final int    kind;
    /**
     * Cast to a different type in each branch, for example OSerDynamicDetail for kind 0 and
     * DMRCMNBMTSend for kind 9. A target of the wrong type fails with ClassCastException when the
     * click arrives, not at construction.
     */
    public final Object target;
    /**
     * Per-click data whose type depends on kind: a URL string, a view, a list item, a dialog or an
     * id. Kind 0 does not read it.
     */
    public final Object argument;

    /**
     * Stores the three values as given. Nothing is checked here, so a null or mismatched object
     * only surfaces inside onClick.
     */
    public ClickDispatcher(int kind, Object target, Object argument) {
        this.kind = kind; this.target = target; this.argument = argument;
    }

    /**
     * Takes the same three values in a different parameter order. It fills the same fields, so the
     * resulting dispatcher behaves exactly like one built with the first constructor.
     */
    public ClickDispatcher(Object argument, Object target, int kind, boolean argumentFirst) {
        this.kind = kind; this.argument = argument; this.target = target;
    }

    /**
     * The clicked view is not read. Every branch takes its objects from the fields, so the same
     * dispatcher gives the same result whichever view it is attached to.
     */
    @Override public final void onClick(View view) {
        final Object arg = argument;
        switch (kind) {           case 0: {
        // The target's detailContainer holds one EditText tagged "FIELD" plus thirdText, or one
        // Spinner tagged "spinner" plus thirdText, for each ApiResult in fieldBeans. A missing
        // view makes the lookup return null, and the resulting NullPointerException is caught
        // below.
        OSerDynamicDetail imb = ((OSerDynamicDetail) target);
        try {
            View ll;
            ll = imb.detailContainer;
            // Copies the total amount into every field whose bean has secondNumber 1. This runs
            // before the summary loop, so the summary shows the copied total rather than any
            // earlier text in those fields.
            for (int j = 0; j < imb.fieldBeans.size(); j++) {
                EditText et = ll.findViewWithTag("FIELD" + ((ApiResult) imb.fieldBeans.get(j)).thirdText);
                if (((ApiResult) imb.fieldBeans.get(j)).secondNumber == 1) {
                    et.setText(imb.et_total_amount.getText().toString());
                }
            }

            // The summary is a fixed header line followed by one "label:value" line per bean, in
            // fieldBeans order.
            StringBuilder objBuild = new StringBuilder();
            objBuild.append("Please confirm bill payment details");
            objBuild.append("\n");

            for (int i = 0; i < imb.fieldBeans.size(); i++) {
                ApiResult lst;
                lst = (ApiResult) imb.fieldBeans.get(i);

                // Rows of type "master" or "choice" are spinners. The shown value is the second
                // element of the spinner's own list entry at the selected position.
                if (lst.secondText.equalsIgnoreCase("master") || lst.secondText.equalsIgnoreCase("choice")) {
                    Spinner spinner = ll.findViewWithTag("spinner" + lst.thirdText);
                    objBuild.append(lst.firstText);
                    objBuild.append(":");
                    objBuild.append(((StringPair) ((com.norvalia.AdapterLib.ItemArrayAdapter) spinner.getAdapter()).items.get(spinner.getSelectedItemPosition())).second);
                    objBuild.append("\n");
                } else {
                    EditText et = ll.findViewWithTag("FIELD" + lst.thirdText);
                    objBuild.append(lst.firstText);
                    objBuild.append(":");
                    objBuild.append(et.getText().toString());
                    objBuild.append("\n");
                }
                String result = objBuild.toString();
                // Recomputed on each pass, dropping the trailing newline. For a single bean
                // labelled Amount with value 100, the result is the header, a newline, then
                // "Amount:100". If fieldBeans is empty the loop never runs, and lastAmount keeps
                // whatever value it held before.
                imb.lastAmount = result.substring(0, result.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // When an error occurs, the error is shown and the confirmation below is skipped.
            BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, imb, "Error Occurred - Get Field Data");
            break;
        }

        // The confirmation dialog shows lastAmount. SubmitClickListener receives this dispatcher,
        // which gives it access to the same target.
        com.norvalia.DialogHelpers.confirm(imb, imb.lastAmount, new SubmitClickListener(this));
        break;
    }
            case 1: {
        // The payment listener is told first, and then the web dialog opens on the activity taken
        // from the request. arg must be the payment URL string.
        PaymentInitResponseListener objReq = ((PaymentInitResponseListener) target);
        objReq.listener.onPaymentInit();
        LocationPermissionActivity activ = objReq.request.activity;
        PaymentDoneListener okBtn = new PaymentDoneListener(this);
        String dataUrl = (String) arg;

        // PaymentDoneListener wraps this dispatcher and is passed to the dialog together with the
        // URL.
        new PaymentWebDialog(activ, dataUrl, okBtn).show();
        break;
    }
            case 2: {
        // The EcommReport is read from the target's b_3 field. The request uses the id of its
        // currently selectedOrder, with arg as the text passed as the second argument.
        EcommReport ecr = (EcommReport) ((com.airbnb.lottie.network.e) target).b_3;
        ecr.requestCancelOrReturn(ecr.selectedOrder.orderId, (String) arg, "", false);
        break;
    }
            case 3: {
        ImageView iv = (ImageView) arg;
        // The image's tag must hold a decimal integer index. A non-numeric tag throws
        // NumberFormatException before the full-screen view opens.
        int indx = Integer.parseInt(iv.getTag().toString());
        ProductBuy.showFullScreenImages(((ProductBuy) target), indx);
        break;
    }
            case 4: {
        // The whole branch runs only when AppHelpers.allowClick() returns true. Otherwise the
        // click does nothing.
        if (com.norvalia.AppHelpers.allowClick()) {
            BaseActivity objBase = new BaseActivity();
            MultiViewAdapter li = (MultiViewAdapter) target;
            FinoMatmEntry fMy = (FinoMatmEntry) arg;

            // The report URL carries the terminal id of the clicked entry and the session member
            // id as query parameters. It is stored in the static MultiViewAdapter.sharedText.
            MultiViewAdapter.sharedText = "https://b2b.portal.example/fronttest/FMATMTrnRep.aspx?Call=SETR&TID=" + fMy.getTerminalId() + "&MID=" + com.norvalia.SessionGlobals.memberId;

            // BackgroundTask(0) is started, and its static result is then copied into the
            // adapter's listener field. An empty result skips the page load entirely.
            BackgroundTask mlink = new BackgroundTask(0);
            mlink.execute();
            li.listener = BackgroundTask.result;
            if (!li.listener.equals("")) {
                // The page address is the fixed base path with the task result appended. The
                // adapter's context must be a FinoMATM_Rptinput, or the cast throws.
                MultiViewAdapter.defaultText = "https://b2b.portal.example/fronttest/" + li.listener;
                FinoMATM_Rptinput activity = (FinoMATM_Rptinput) li.context;

                // The progress dialog is shown before the page starts loading.
                // ConfigurableWebViewClient in mode 2 receives the adapter and handles the page
                // events.
                BasePage.showProgressDialog(activity);

                WebView wView = new WebView(activity);
                wView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                wView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                wView.getSettings().setJavaScriptEnabled(true);
                wView.getSettings().setAllowContentAccess(true);
                wView.getSettings().setAllowFileAccess(true);
                wView.getSettings().setDatabaseEnabled(true);
                wView.getSettings().setDomStorageEnabled(true);
                wView.getSettings().setLoadWithOverviewMode(false);
                wView.getSettings().setUseWideViewPort(true);

                wView.setWebViewClient(new ConfigurableWebViewClient(li, 2));

                wView.loadUrl(MultiViewAdapter.defaultText);

            }
        }
        break;
    }
            case 5: {
        if (com.norvalia.AppHelpers.allowClick()) {
            // Swaps the charge label for the value label and fills it with the entry's available
            // balance. This happens only when allowClick() permits it.
            TransactionViewHolder mViewHolder = (TransactionViewHolder) arg;
            StatementEntry model = (StatementEntry) target;
            mViewHolder.tvShowCharge.setVisibility(View.GONE);
            mViewHolder.tvTrnCharge.setVisibility(View.VISIBLE);
            mViewHolder.tvTrnCharge.setText(model.getAvailableBalance());

        }
        break;
    }
            case 6: {
        TextView selectedTv = (TextView) arg;
        // The tapped denomination's tag holds its amount as a decimal string. A non-numeric tag
        // throws NumberFormatException.
        double rewardAmount = Double.parseDouble(selectedTv.getTag().toString());
        VoucherDetailsActivity host = (VoucherDetailsActivity) target;

        // ----- Discount Calculation -----
        double rtPercent = Double.parseDouble(host.selectedVoucher.getDiscountPercent());
        // For a tag of "500" and a discount of "2", rtAmount is 2 × 500 / 100 = 10.0 and
        // payableAmount is 500 − 10.0 = 490.0.
        double rtAmount = (rtPercent * rewardAmount) / 100.0;
        double payableAmount = Double.parseDouble(selectedTv.getTag().toString()) - rtAmount;

        // ----- UI Update -----
        host.amountView.setText("" + selectedTv.getTag().toString());
        host.amountInput.setText("" + selectedTv.getTag().toString());

        // Doubles are appended with Java's default formatting. The example above shows "-" plus
        // the rupees string plus "10.0", and the rupees string plus "490.0".
        host.rtDiscountView.setText("-" + host.getString(com.example.commonutils.StringResourceIds.rupees) + rtAmount);
        host.payableAmountView.setText(host.getString(com.example.commonutils.StringResourceIds.rupees) + payableAmount);

        host.detailsCard.setVisibility(View.VISIBLE);

        // ----- Reset previous selection -----
        if (host.denominationLayout.getChildCount() > 0) {
            // Every TextView child is returned to the bg_radio background and black text. The
            // selected view is then highlighted afterwards, so if it is one of these children, its
            // highlight is not undone by the reset.
            for (int i = 0; i < host.denominationLayout.getChildCount(); i++) {
                if (host.denominationLayout.getChildAt(i) instanceof TextView) {

                    host.denominationLayout.getChildAt(i)
                            .setBackground(host.getDrawable(com.example.commonutils.CommonIds.bg_radio));

                    ((TextView) host.denominationLayout.getChildAt(i))
                            .setTextColor(host.getColor(com.example.commonutils.ColorRes.black));
                }
            }
        }

        // ----- Selected Effect -----
        selectedTv.setBackground(host.getDrawable(com.example.commonutils.CommonIds.bg_amount_badge));
        selectedTv.setTextColor(host.getColor(com.example.commonutils.ColorRes.white));

        break;
    }
            case 7: {
        // Builds an HTML receipt for the clicked UPI transaction and renders it in a new WebView.
        // The adapter's owner is used as the Context and must be one.
        com.dradazo.upiCollectDialog.TransactionViewHolder holder = (com.dradazo.upiCollectDialog.TransactionViewHolder) target;
        ReportListAdapter adapter = holder.adapter;
        Context context = (Context) adapter.owner;

        // ConfigurableWebViewClient in mode 6 receives the report adapter and handles this page's
        // events.
        WebView wView = new WebView(context);
        wView.setWebViewClient(new ConfigurableWebViewClient(adapter, 6));

        UpiTransaction item = (UpiTransaction) arg;

        // Every item value placed in the markup goes through ReportListAdapter.escapeHtml. The
        // exception is status, which is only compared with fixed codes and passed to statusLabel.
        String tid = ReportListAdapter.escapeHtml(item.tid);
        String amount = ReportListAdapter.escapeHtml(ReportListAdapter.formatAmount(item.amount));
        String date = ReportListAdapter.escapeHtml(item.date);
        // The local names differ from the fields: utr holds item.txnId and rrn holds
        // item.utr. The rows below are labelled to match the fields.
        String utr = ReportListAdapter.escapeHtml(item.txnId);
        String type = ReportListAdapter.escapeHtml(item.txnType);
        // A null or blank remark is replaced by "N/A" before escaping, so the Remarks section is
        // never empty.
        String remark = ReportListAdapter.escapeHtml(item.remark == null || item.remark.trim().isEmpty() ? "N/A" : item.remark);
        String refNo = ReportListAdapter.escapeHtml(item.details);
        String rrn = ReportListAdapter.escapeHtml(item.utr);
        String message = ReportListAdapter.escapeHtml(item.stsMessage);
        String mobile = ReportListAdapter.escapeHtml(item.mobile);
        String txnStatus = item.status;

        // The status badge colour follows the status code: "1" or "0" is green, "2" is red, "4" is
        // amber, and any other value, null included, is grey. The logo loads from the app's
        // assets, and the app name comes from the string resource.
        String html = "<!DOCTYPE html>"
                + "<html>"
                + "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">"
                + "<style>"

                + "* {"
                + "   box-sizing: border-box;"
                + "}"

                + "body {"
                + "   margin: 0;"
                + "   padding: 16px;"
                + "   background: #F3F6F9;"
                + "   font-family: Arial, Helvetica, sans-serif;"
                + "   color: #1E293B;"
                + "}"

                + ".receipt {"
                + "   max-width: 500px;"
                + "   margin: 0 auto;"
                + "   background: #FFFFFF;"
                + "   border-radius: 18px;"
                + "   overflow: hidden;"
                + "   box-shadow: 0 4px 20px rgba(0,0,0,0.08);"
                + "}"

                + ".header {"
                + "   text-align: center;"
                + "   padding: 24px 20px 20px;"
                + "   border-bottom: 1px solid #E5E7EB;"
                + "}"

                + ".logo {"
                + "   width: 72px;"
                + "   height: 72px;"
                + "   object-fit: contain;"
                + "   margin-bottom: 10px;"
                + "}"

                + ".app-name {"
                + "   font-size: 20px;"
                + "   font-weight: bold;"
                + "   color: #111827;"
                + "   margin-bottom: 4px;"
                + "}"

                + ".receipt-title {"
                + "   font-size: 13px;"
                + "   color: #64748B;"
                + "}"

                + ".amount-section {"
                + "   text-align: center;"
                + "   padding: 24px 15px 20px;"
                + "}"

                + ".amount-label {"
                + "   font-size: 12px;"
                + "   color: #64748B;"
                + "   text-transform: uppercase;"
                + "   letter-spacing: 1px;"
                + "}"

                + ".amount {"
                + "   font-size: 34px;"
                + "   font-weight: bold;"
                + "   color: #111827;"
                + "   margin-top: 6px;"
                + "}"

                + ".status {"
                + "   display: inline-block;"
                + "   margin-top: 12px;"
                + "   padding: 7px 16px;"
                + "   border-radius: 30px;"
                + "   color: #FFFFFF;"
                + "   background: " + ("1".equalsIgnoreCase(txnStatus) || "0".equalsIgnoreCase(txnStatus)
                ? "#16A34A"
                : "2".equalsIgnoreCase(txnStatus)
                ? "#DC2626"
                : "4".equalsIgnoreCase(txnStatus)
                ? "#D97706"
                : "#64748B") + ";"
                + "   font-size: 12px;"
                + "   font-weight: bold;"
                + "   text-transform: uppercase;"
                + "}"

                + ".section {"
                + "   padding: 0 18px 18px;"
                + "}"

                + ".section-title {"
                + "   font-size: 13px;"
                + "   font-weight: bold;"
                + "   color: #111827;"
                + "   padding: 12px 0;"
                + "   border-bottom: 1px solid #E5E7EB;"
                + "}"

                + ".row {"
                + "   display: flex;"
                + "   justify-content: space-between;"
                + "   gap: 20px;"
                + "   padding: 11px 0;"
                + "   border-bottom: 1px solid #F1F5F9;"
                + "}"

                + ".label {"
                + "   flex: 0 0 38%;"
                + "   color: #64748B;"
                + "   font-size: 12px;"
                + "}"

                + ".value {"
                + "   flex: 1;"
                + "   text-align: right;"
                + "   color: #1E293B;"
                + "   font-size: 13px;"
                + "   font-weight: 600;"
                + "   word-break: break-word;"
                + "}"

                + ".message {"
                + "   margin-top: 8px;"
                + "   padding: 12px;"
                + "   background: #F8FAFC;"
                + "   border-radius: 10px;"
                + "   font-size: 12px;"
                + "   color: #475569;"
                + "   line-height: 18px;"
                + "}"

                + ".footer {"
                + "   text-align: center;"
                + "   padding: 18px;"
                + "   background: #F8FAFC;"
                + "   border-top: 1px solid #E5E7EB;"
                + "}"

                + ".footer-title {"
                + "   font-size: 13px;"
                + "   font-weight: bold;"
                + "   color: #334155;"
                + "}"

                + ".footer-text {"
                + "   margin-top: 5px;"
                + "   font-size: 11px;"
                + "   color: #94A3B8;"
                + "}"

                + "</style>"
                + "</head>"

                + "<body>"

                + "<div class=\"receipt\">"

                // HEADER
                + "<div class=\"header\">"
                + "<img class=\"logo\" src=\"file:///android_asset/images/icon.png\" alt=\"Logo\">"
                + "<div class=\"app-name\">" + context.getString(StringResourceIds.app_name) + "</div>"
                + "<div class=\"receipt-title\">Transaction Receipt</div>"
                + "</div>"

                // AMOUNT
                + "<div class=\"amount-section\">"
                + "<div class=\"amount-label\">Transaction Amount</div>"
                + "<div class=\"amount\">₹ " + amount + "</div>"
                + "<div class=\"status\">" + ReportListAdapter.statusLabel(txnStatus) + "</div>"
                + "</div>"

                // TRANSACTION DETAILS
                + "<div class=\"section\">"
                + "<div class=\"section-title\">Transaction Details</div>"
                + ReportListAdapter.htmlRow("Transaction ID", utr)
                + ReportListAdapter.htmlRow("TID", tid)
                + ReportListAdapter.htmlRow("Transaction Type", type)
                + ReportListAdapter.htmlRow("Date & Time", date)
                + ReportListAdapter.htmlRow("Reference No.", refNo)
                + ReportListAdapter.htmlRow("UTR", rrn)
                + "</div>"

                // CUSTOMER DETAILS
                + "<div class=\"section\">"
                + "<div class=\"section-title\">Customer Details</div>"
                + ReportListAdapter.htmlRow("Mobile Number", mobile)
                + "</div>"

                // REMARK
                + "<div class=\"section\">"
                + "<div class=\"section-title\">Remarks</div>"
                + "<div class=\"message\">" + remark + "</div>"
                + "</div>"

                // STATUS MESSAGE
                + "<div class=\"section\">"
                + "<div class=\"section-title\">Status Message</div>"
                + "<div class=\"message\">" + message + "</div>"
                + "</div>"

                // FOOTER
                + "<div class=\"footer\">"
                + "<div class=\"footer-title\">Thank you for using our service</div>"
                + "<div class=\"footer-text\">This is a computer generated receipt.</div>"
                + "</div>"

                + "</div>"
                + "</body>"
                + "</html>";

        // A null base URL is passed. The markup, including the file asset path for the logo, is
        // loaded as UTF-8 text.
        wView.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null);

        break;
    }
            case 8: {
        // Resends the OTP for the clicked transaction's id only when the network is available.
        // Otherwise it shows the check-internet message. Any exception is printed and the click
        // ends.
        TransactionCardPagerAdapter adapter = (TransactionCardPagerAdapter) target;
        try {
            if (BasePage.isNetworkConnected(adapter.context)) {
                TransactionItem record = (TransactionItem) arg;
                TransactionCardPagerAdapter.resendRtoOtp(adapter, record.transactionId);
            } else {
                DMRCMNBasePage lbp = new DMRCMNBasePage();
                lbp.showErrorDialog(adapter.context, adapter.context.getResources().getString(com.example.commonutils.StringResourceIds.checkinternet));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        break;
    }
            case 9: {
        // An empty OTP shows an error dialog and sends nothing. A non-empty OTP shows progress and
        // posts one of two requests.
        String enterOtp = ((SmartInputField) arg).getText().toString();
        if (enterOtp.isEmpty()) {
            ((DMRCMNBMTSend) target).basePage.showErrorDialog(((DMRCMNBMTSend) target), "Kindly Enter OTP");
        } else {
            BasePage.showProgressDialog(((DMRCMNBMTSend) target));
            String requestXML;
            String tag;
            // Stage 1 sends the sender-verification request (DMRSCO) with the sender mobile from
            // the input field and the session location values. Any other stage sends DMRSDBO with
            // the stored sender mobile and pendingBeneficiaryName as RNO.
            if (((DMRCMNBMTSend) target).otpStage == 1) {
                requestXML = "<MRREQ><REQTYPE>DMRSCO</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><CM>" + escapeXml(((DMRCMNBMTSend) target).senderMobileInput.getText().toString()) + "</CM><OTP>" + escapeXml(enterOtp) + "</OTP><LT>" + com.norvalia.SessionGlobals.latitude + "</LT><LG>" + com.norvalia.SessionGlobals.longitude + "</LG><GAC>" + com.norvalia.SessionGlobals.accuracy + "</GAC><SPTP>" + com.google.mlkit.vision.common.internal.c.c_3 + "</SPTP><BNKPP>" + ((DMRCMNBMTSend) target).bankGatewayCode + "</BNKPP></MRREQ>";
                tag = "DMRCMN_SubmitCOTP";
            } else {
                // String.valueOf writes "null" for a null pendingBeneficiaryName. The text is then
                // escaped and sent as it is.
                requestXML = "<MRREQ><REQTYPE>DMRSDBO</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><CM>" + escapeXml(((DMRCMNBMTSend) target).prefsHelper.preferences.getString(SenderPrefs.senderMobNoKey, "")) + "</CM><RNO>" + escapeXml(String.valueOf(((DMRCMNBMTSend) target).pendingBeneficiaryName)) + "</RNO><OTP>" + escapeXml(enterOtp) + "</OTP><SPTP>" + com.google.mlkit.vision.common.internal.c.c_3 + "</SPTP><BNKPP>" + ((DMRCMNBMTSend) target).bankGatewayCode + "</BNKPP></MRREQ>";
                tag = "DMRCMN_SubmitDBOTP";
            }

            // The same tag names the SOAP operation in the envelope and labels the network
            // request.
            String strRequest = BasePage.buildSoapEnvelope(requestXML, tag);
            final String url = com.norvalia.AppSettings.baseUrl + "AppService.asmx";

            // The envelope is posted as a SOAP 1.2 body. The string response goes to a callback
            // built with this dispatcher and mode 19, which is expected to dismiss the progress
            // dialog shown above.
            AndroidNetworking.post(url)
                    .setContentType("application/soap+xml")
                    .addByteBody(strRequest.getBytes())
                    .setTag(tag)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new com.google.zxing.maxicode.decoder.b(this, 19));
        }
        break;
    }
            case 10: {
        // Deletes the beneficiary whose id arrives as the string arg, for the sender mobile saved
        // in SenderPrefs. The adapter's host must be a DMRCMNBMTSend.
        MultiModeAdapter mma = (MultiModeAdapter) target;
        DMRCMNBMTSend act = (DMRCMNBMTSend) mma.host;
        try {
            if (BasePage.isNetworkConnected(act)) {
                // Progress is shown before the request is built. If building or posting throws,
                // the catch below dismisses the progress dialog again.
                BasePage.showProgressDialog(act);
                SenderPrefs prefsHelper = new SenderPrefs(act);
                String strRequest;
                String requestXML = "<MRREQ><REQTYPE>DMRDB</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><CM>" + escapeXml(prefsHelper.preferences.getString(SenderPrefs.senderMobNoKey, "")) + "</CM><RNO>" + escapeXml((String) arg) + "</RNO><SPTP>" + com.google.mlkit.vision.common.internal.c.c_3 + "</SPTP><BNKPP>" + act.bankGatewayCode + "</BNKPP></MRREQ>";
                BasePage lb = new BasePage();
                strRequest = lb.buildSoapEnvelope(requestXML, "DMRCMN_DeleteBeneficiary");

                final String tag = "DMRCMN_DeleteBeneficiary";
                final String url = com.norvalia.AppSettings.baseUrl.concat("AppService.asmx");
                // The response is handed to ResponseHandler with this dispatcher and mode 12.
                AndroidNetworking.post(url)
                        .setContentType("application/soap+xml")
                        .addByteBody(strRequest.getBytes())
                        .setTag(tag)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new com.dradazo.giftCard.ResponseHandler(this, 12));
            } else {
                DMRCMNBasePage lbp = new DMRCMNBasePage();
                lbp.showErrorDialog(act, act.getResources().getString(com.example.commonutils.StringResourceIds.checkinternet));
            }
        } catch (Exception ex) {
            BasePage.dismissProgress();
            ex.printStackTrace();
        }
        break;
    }
            case 11: {
        // The receipt opens against the DMRCMNReportList that owns the clicked holder's adapter.
        DMRCMNBasePage lb = new DMRCMNBasePage();
        TransactionItem resItem = (TransactionItem) arg;
        // An empty bank transaction id prints the primary UTR, id and amount. Otherwise the
        // bank's set is used, while the sender, account, bank and other details stay shared. A
        // null bank transaction id throws here.
        if (resItem.bankTransactionId.isEmpty()) {
            lb.loadReceiptHtml(
                    ((DMRCMNReportList) ((ReportViewHolder) target).adapter.owner),
                    resItem.utr,
                    resItem.transactionId,
                    resItem.customerName,
                    resItem.customerMobile,
                    resItem.receiverName,
                    resItem.bankName,
                    resItem.accountNo,
                    resItem.amount,
                    resItem.date,
                    resItem.status,
                    resItem.mode);
        } else {
            lb.loadReceiptHtml(
                    ((DMRCMNReportList) ((ReportViewHolder) target).adapter.owner),
                    resItem.bankUtr,
                    resItem.bankTransactionId,
                    resItem.customerName,
                    resItem.customerMobile,
                    resItem.receiverName,
                    resItem.bankName,
                    resItem.accountNo,
                    resItem.bankAmount,
                    resItem.date,
                    resItem.status,
                    resItem.mode);
        }
        break;
    }
            case 12: {
        // Fills the add-recipient form from a previously used recipient. The form is filled only
        // when that recipient's bank name matches an entry in the screen's bank list.
        DMRCMNAddRecipient parent = (DMRCMNAddRecipient) ((MultiTypeListAdapter) target).context;
        RecipientSummary objItem = (RecipientSummary) arg;
        String bankName = objItem.bankName;
        String accountNo = objItem.accountNo;
        String recipientName = objItem.name;
        String ifscCode = objItem.ifsc;

        // The picker dialog closes first, whatever the outcome. With an empty bank list nothing is
        // filled and no message is shown.
        parent.recipientDialog.dismiss();
        if (!parent.bankList.isEmpty()) {
            for (int i = 0; i < parent.bankList.size(); i++) {
                // Matching is whole-name equality ignoring case. The first match sets bankId and
                // fills the four fields.
                if (bankName.equalsIgnoreCase(((com.solritra.dmrcmnmoneytransfer.Beans.BankBean) parent.bankList.get(i)).bankName)) {
                    parent.bankId = (((com.solritra.dmrcmnmoneytransfer.Beans.BankBean) parent.bankList.get(i)).bankId);

                    parent.ifscField.setText(ifscCode);
                    parent.accountNumberField.setText(accountNo);
                    parent.recipientNameField.setText(recipientName);
                    parent.bankAutoComplete.setText(((com.solritra.dmrcmnmoneytransfer.Beans.BankBean) parent.bankList.get(i)).bankName);
                    // Returning leaves onClick at once, so the not-found handling below runs only
                    // when no entry matched.
                    return;
                }
            }

            // A bankId of 0 marks that no bank is selected, and the toast asks the user to update
            // the bank.
            parent.bankId = 0;
            Toast.makeText(parent, "Selected Bank Not Found In Our Bank Data, Please Update Bank", Toast.LENGTH_SHORT).show();
        }
        break;
    }
            case 13: {
        ((AlertDialog) arg).dismiss();
        // Closes the dialog, then logs in the customer on the send page held by the listener that
        // the target returns, using that listener's text.
        com.journeyapps.barcodescanner.ResponseDispatcher obj = (com.journeyapps.barcodescanner.ResponseDispatcher) target;
        NPPMTSendResponseListener object = ((NPPMTSendResponseListener) obj.getTarget());
        object.sendPage.customerLogin(object.text);
        break;
    }
            case 14: {
        // Same flow as kind 12 for the NPP screen, but names match when either lower-cased name
        // contains the other. For example, "Alpha Bank" matches a label "alpha bank ltd". An empty
        // name or an empty label matches anything.
        NPPAddRecipient nppAddRecipient = (NPPAddRecipient) ((MultiTypeListAdapter) target).context;
        RecipientDetails objItem = (RecipientDetails) arg;

        String bankName = objItem.bankName;
        String accountNo = objItem.accountNo;
        String recipientName = objItem.name;
        String ifscCode = objItem.ifsc;

        nppAddRecipient.oldBeneficiaryDialog.dismiss();

        if (!nppAddRecipient.bankNames.isEmpty()) {
            boolean bankFound = false;

            // The first matching entry wins, and the loop stops there.
            for (int i = 0; i < nppAddRecipient.bankNames.size(); i++) {

                // either name may contain the other
                if (!bankName.toLowerCase()
                        .contains(((com.solritra.nppmoneytransfer.Beans.BankItem) nppAddRecipient.bankNames.get(i)).label.toLowerCase())
                        && !((com.solritra.nppmoneytransfer.Beans.BankItem) nppAddRecipient.bankNames.get(i)).label.toLowerCase()
                        .contains(bankName.toLowerCase())) {
                    continue;
                }

                bankFound = true;
                // requestCount takes the matched entry's end value. The form is then filled with
                // the recipient's original bank name, not the list label.
                nppAddRecipient.requestCount = (((com.solritra.nppmoneytransfer.Beans.BankItem) nppAddRecipient.bankNames.get(i)).end);

                nppAddRecipient.ifscInput.setText(ifscCode);
                nppAddRecipient.accountNoInput.setText(accountNo);
                nppAddRecipient.recipientNameInput.setText(recipientName);
                nppAddRecipient.autoCompleteTextView.setText(bankName);
                break;
            }

            // With no match, requestCount is reset to 0, the four fields are cleared and an error
            // dialog is shown.
            if (!bankFound) {
                nppAddRecipient.requestCount = 0;
                nppAddRecipient.ifscInput.setText("");
                nppAddRecipient.accountNoInput.setText("");
                nppAddRecipient.recipientNameInput.setText("");
                nppAddRecipient.autoCompleteTextView.setText("");
                NPPBasePage.showErrorDialog(nppAddRecipient, "Bank not matched with current data");
            }
        }

        break;
    }
            case 15: {
        ((AlertDialog) arg).dismiss();
        // Kind 15 and the default branch do the same thing: close the dialog in arg, then call
        // onComplete2 on the target.
        ActionCallback act = (ActionCallback) target;
        act.onComplete2();
        break;
    }
            default: {
        ((AlertDialog) arg).dismiss();
        ((ActionCallback) target).onComplete2();
        break;
    }
        }
    }

    /**
     * Replaces & first, so the &amp;, &lt; and other entities added by the later replacements are
     * not escaped a second time. For example, a&b<c becomes a&amp;b&lt;c. A null value comes back
     * as null, and string concatenation then writes the text "null".
     */
    private static String escapeXml(String value) {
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
