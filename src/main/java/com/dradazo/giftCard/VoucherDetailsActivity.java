/*
 * Shows one gift card chosen earlier, loads its full details from the back-end, and starts the
 * purchase and payment flow. onCreate reads the Voucher extra, binds the views, and sends a GGCD
 * SOAP request. The reply is parsed on a worker thread into the str* fields, and
 * populateVoucherDetails then turns them into either a free amount field with bounds or a row of
 * fixed-amount chips. buildPurchaseRequest writes the GCTRN XML from the form fields, and
 * startPurchase Base64-encodes it and hands it to PaymentRequest. The Checkout payment callbacks
 * report the outcome through transactionStatusUpdate, and every finished path returns to HomePage.
 */
package com.dradazo.giftCard;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import com.norvalia.AdapterLib.ClickDispatcher;
import com.norvalia.AsyncLib.TopupRequestList2;
import com.norvalia.BasePage;
import com.norvalia.ClickHandler;
import com.norvalia.PaymentRequest;
import com.norvalia.RPPGCommon;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.bumptech.glide.Glide;
import com.example.commonutils.ColorRes;
import com.example.commonutils.CommonIds;
import com.example.commonutils.FontResources;
import com.example.commonutils.StringResourceIds;
import com.dradazo.BaseActivity;
import com.dradazo.LayoutResources;
import com.dradazo.ViewIds;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import fr.arnaudguyon.xmltojson.XmlToJson;

/**
 * Implements the Checkout result listener, so payment success or failure is delivered to the two
 * onPayment methods of this activity.
 */
public class VoucherDetailsActivity extends BaseActivity implements PaymentResultWithDataListener {

    public Voucher selectedVoucher;
    public ImageView voucherImage;
    public TextView categoryView, voucherNameView, discountView, amountView, payableAmountView, rtDiscountView;
    public LinearLayout denominationLayout;
    public SmartInputField amountInput, nameInput, mobileInput, emailInput;
    public Button purchaseButton;
    public CardView detailsCard;
    /**
     * Filled from the GGCD reply on the worker thread and read afterwards by
     * populateVoucherDetails. They start as "" so nothing reads null before the reply arrives.
     */
    public String strVoucherTitle = "", strImageUrl = "", strCategory = "", strDiscount = "", strDenoList = "", strAmtRange = "", strAmtRangeYesNo = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(LayoutResources.activity_voucher_details);
        // Preloads Checkout resources before any purchase can begin.
        Checkout.preload(getApplicationContext());
        selectedVoucher = (Voucher) getIntent().getParcelableExtra("selectedVoucher");


        // Without a voucher only an error dialog is shown. No views are bound and no request is
        // sent.
        if (selectedVoucher == null) {
            BasePage.showMessageDialog(CommonIds.error, VoucherDetailsActivity.this, "Something went wrong, please Go Back And Try Again");
        } else {
            showTitleBar(selectedVoucher.name + "");
            voucherImage = findViewById(ViewIds.ivVoucher);
            categoryView = findViewById(ViewIds.tvCategory);
            voucherNameView = findViewById(ViewIds.tvVoucherName);
            discountView = findViewById(ViewIds.tvDiscount);
            denominationLayout = findViewById(ViewIds.llDenomination);
            amountInput = findViewById(ViewIds.etVouAmount);
            nameInput = findViewById(ViewIds.etName);
            mobileInput = findViewById(ViewIds.etMobile);
            emailInput = findViewById(ViewIds.etEmail);
            purchaseButton = findViewById(ViewIds.btnPurchase);
            detailsCard = findViewById(ViewIds.cvDetails);
            amountView = findViewById(ViewIds.tvAmount);
            payableAmountView = findViewById(ViewIds.tvPayableAmount);
            rtDiscountView = findViewById(ViewIds.tvRtDisc);
            TextView discLblView = findViewById(ViewIds.tvDiscountLbl);
            // For a discount of "5" the label reads "Discount(Flat 5%)".
            discLblView.setText("Discount(Flat " + selectedVoucher.discount + "%)");

            // The buyer fields are prefilled from the session. They stay editable, and
            // buildPurchaseRequest reads whatever text they hold at purchase time.
            nameInput.setText(com.norvalia.SessionGlobals.firstName + " " + com.norvalia.SessionGlobals.lastName);
            mobileInput.setText(com.norvalia.SessionGlobals.mobileNo + " ");
            emailInput.setText(com.norvalia.SessionGlobals.email + " ");

            // The purchase click goes through ClickDispatcher with code 8. It is attached before
            // the details request starts, so the button responds while the request is still
            // running.
            purchaseButton.setOnClickListener(new ClickDispatcher(this, 8));

            try {
                if (BasePage.isNetworkConnected(VoucherDetailsActivity.this)) {
                    // The progress dialog shown here is dismissed on every reply path below,
                    // including parse errors and network errors.
                    BasePage.showProgressDialog(VoucherDetailsActivity.this);
                    String requestData = "<MRREQ>" +
                            "<REQTYPE>GGCD</REQTYPE>" +
                            "<MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO>" +
                            "<SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD>" +
                            "<OPCODE>" + selectedVoucher.code + "</OPCODE>" +
                            "</MRREQ>";
                    String url = com.norvalia.AppSettings.baseUrl.concat("AppService.asmx");
                    String soapAction = "GetGCDetails";
                    String envelope = BasePage.buildSoapEnvelope(requestData, soapAction);
                    AndroidNetworking.post(url)
                            .setContentType("application/soap+xml")
                            .addByteBody(envelope.getBytes())
                            .setTag(soapAction)
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new StringRequestListener() {
                                @Override
                                public void onResponse(String response) {
                                    // Parse on a background thread, then update the UI on the main thread
                                    new Thread(() -> {
                                        try {
                                            String jsonParam = response;
                                            XmlToJson myxml = new XmlToJson.Builder(jsonParam).build();

                                            JSONObject resultObject = myxml.toJson().getJSONObject("Document");
                                            String statusCode, statusDesc;
                                            // The status sits either under a nested PROD element
                                            // or directly under Status. Both branches read the
                                            // same STCD and DESC keys.
                                            if (resultObject.getJSONObject("Status").has("PROD")) {
                                                statusCode = resultObject.getJSONObject("Status").getJSONObject("PROD").getString("STCD");
                                                statusDesc = resultObject.getJSONObject("Status").getJSONObject("PROD").getString("DESC");
                                            } else {
                                                statusCode = resultObject.getJSONObject("Status").getString("STCD");
                                                statusDesc = resultObject.getJSONObject("Status").getString("DESC");
                                            }
                                            // A reply counts only when ResponseFor/RES is "Gift"
                                            // and STCD is "0". A non-zero code shows the server's
                                            // DESC, and any other RES shows a generic message.
                                            if ("Gift".equals(resultObject.getJSONObject("ResponseFor").getString("RES"))) {
                                                if (statusCode.equals("0")) {
                                                    Object ggValue = resultObject.getJSONObject("byBrand").getJSONObject("SearchGiftCard").get("GG");
                                                    // A single GG object is wrapped in an array, the
                                                    // same way as in the gift-card list screen.
                                                    JSONArray cardsArray = ggValue instanceof JSONArray ? (JSONArray) ggValue : new JSONArray().put(ggValue);
                                                    // Details come from the first element
                                                    JSONObject cardData = cardsArray.getJSONObject(0);

                                                    // Each getString throws if its key is absent, which
                                                    // leads to the catch below and the "Please Try
                                                    // Again" dialog.
                                                    strCategory = cardData.getString("CATN");
                                                    strVoucherTitle = cardData.getString("COSAP");
                                                    strDiscount = cardData.getString("GWP");
                                                    strImageUrl = cardData.getString("IC");
                                                    strDenoList = cardData.getString("GCGA");
                                                    strAmtRange = cardData.getString("GCRA");
                                                    strAmtRangeYesNo = cardData.getString("ISRG");
                                                    // The fields are written before this lambda is
                                                    // posted, so populateVoucherDetails on the main
                                                    // thread sees the values just parsed.
                                                    runOnUiThread(() -> {
                                                        BasePage.dismissProgress();
                                                        populateVoucherDetails();
                                                    });
                                                } else {
                                                    runOnUiThread(() -> {
                                                        BasePage.dismissProgress();
                                                        BasePage.showMessageDialog(CommonIds.error, VoucherDetailsActivity.this,
                                                                statusDesc);
                                                    });
                                                }
                                            } else {
                                                runOnUiThread(() -> {
                                                    BasePage.dismissProgress();
                                                    BasePage.showMessageDialog(CommonIds.error, VoucherDetailsActivity.this,
                                                            "Something went wrong,\n Please try again later");
                                                });
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            runOnUiThread(() -> {
                                                BasePage.dismissProgress();
                                                BasePage.showMessageDialog(CommonIds.error, VoucherDetailsActivity.this, "Please Try Again");
                                            });
                                        }
                                    }).start();
                                }

                                @Override
                                public void onError(ANError anError) {
                                    BasePage.dismissProgress();
                                    BasePage.showMessageDialog(CommonIds.error, VoucherDetailsActivity.this, "Please Try Again");
                                }
                            });

                }
            } catch (Exception ex) {
                BasePage.dismissProgress();
                ex.printStackTrace();
            }
        }
    }

    public final void populateVoucherDetails() {
        voucherNameView.setText(strVoucherTitle + "");
        // A discount of "0" hides the badge. For "10" the badge reads "Flat 10% Off".
        if (strDiscount.equalsIgnoreCase("0")) {
            discountView.setVisibility(View.GONE);
        } else {
            discountView.setVisibility(View.VISIBLE);
            discountView.setText("Flat " + strDiscount + "% Off");
        }
        categoryView.setText(strCategory + "");
        // Load image with Glide
        Glide.with(this)
                .load(strImageUrl)
                .placeholder(CommonIds.imagenotavailable)
                .centerCrop()
                .into(voucherImage);

        // An ISRG of "1" means any amount within GCRA may be typed in. Any other value means the
        // amount must be one of the GCGA denominations.
        if (strAmtRangeYesNo.equalsIgnoreCase("1")) {
            amountInput.setHint("Amount (" + strAmtRange + ")");
            amountInput.setEnabled(true);

// validation based on range
            if (strAmtRange.contains("-")) {
                // For a GCRA of "100-5000" the split gives ["100", "5000"], so maxDigit is 4 and
                // the field accepts at most four characters. A range without "-" gets no length
                // limit and no watcher.
                String[] range = strAmtRange.split("-");
                int maxDigit;

                if (range.length > 1) {
                    maxDigit = range[1].length(); // length of the upper bound
                    amountInput.setMaxLength(maxDigit);
                }

                // The watcher receives the split bounds, this activity and mode 2.
                amountInput.addTextWatcher(new com.cashfree.pg.ui.hidden.checkout.adapter.InputTextWatcher(range, VoucherDetailsActivity.this, 2));
            }
        } else {
            // For a GCGA of "100,500" the hint reads "Select From (100,500)".
            String buttonHint = "Select From (" + strDenoList + ")";
            amountInput.labelView.setText("Select Amount");
            amountInput.editText.setHint("" + buttonHint);
            // Typing is turned off here, so the amount can only change through the denomination
            // chips' click handling.
            amountInput.setEnabled(false);
            // Inflate denominations
            if (!strDenoList.contains(",")) {
                addDenominationButton(strDenoList);
            } else {
                String[] deno = strDenoList.split(",");
                for (String denominations : deno) {
                    addDenominationButton(denominations);
                }
            }
        }
    }

    /**
     * Adds one tappable chip, followed by a small spacer, to denominationLayout for each call. The
     * amount is used as the chip's text, its tag and its view id. Integer.parseInt therefore needs
     * a plain integer string: "500" gives id 500, and text such as " 500" or "50.5" throws
     * NumberFormatException.
     */
    public final void addDenominationButton(String amount) {

        // 1. Create TextView dynamically
        TextView textView = new TextView(this);
        // set background and padding
        textView.setBackground(getDrawable(CommonIds.bg_radio));
        // Padding is given in raw pixels, not dp.
        textView.setPadding(10, 10, 10, 10);
        textView.setTypeface(ResourcesCompat.getFont(this, FontResources.poppins_medium));
        textView.setText(getString(StringResourceIds.rupees) + amount);
        // ID to tell which one is clicked
        textView.setTag(amount);

        // 2. Numeric view ID taken from the amount
        textView.setId(Integer.parseInt(amount));
        textView.setTextColor(getColor(ColorRes.black));
        // Text size: 7dp converted to pixels
        float letterSpacingPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                7,
                getResources().getDisplayMetrics()
        );
        // 7dp is converted to pixels and then cut to a whole number. At a density of 2.75 that is
        // 19.25, which becomes a text size of 19px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, letterSpacingPx);

        // 3. LayoutParams for the spacer
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 10);

        // 4. Spacer between denominations
        View spacing = new View(this);
        // The spacer is 20×10 raw pixels. One is added after every chip, including the last.
        spacing.setLayoutParams(params);

        // 5. Click listener
        textView.setOnClickListener(new com.norvalia.ClickDispatcher(6, this, textView));

        // 6. Add to parent
        denominationLayout.addView(textView);
        // Chips are only ever appended, so a second call to populateVoucherDetails would add a
        // second set.
        denominationLayout.addView(spacing);
    }

    // Builds the GCTRN purchase request; without the SMS password a #SMSPWD# placeholder is sent
    public final String buildPurchaseRequest(boolean withPassword) {
        // Both branches write the same XML. Only the SMSPWD element differs: the session SMS PIN
        // in one, and the literal #SMSPWD# in the other. The four form fields pass through
        // escapeXml; the session mobile number, PIN and voucher code go in as they are.
        if (withPassword) {
            StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>GCTRN</REQTYPE><MOBILENO>");
            builder.append(com.norvalia.SessionGlobals.mobileNo).append("</MOBILENO><SMSPWD>");
            builder.append(com.norvalia.SessionGlobals.smsPin).append("</SMSPWD><OPCODE>");
            return builder.append(selectedVoucher.code).append("</OPCODE><CNAME>").append(escapeXml(nameInput.getText())).append("</CNAME><CMNO>")
                    .append(escapeXml(mobileInput.getText())).append("</CMNO><CEMAIL>").append(escapeXml(emailInput.getText())).append("</CEMAIL><GCAMT>")
                    .append(escapeXml(amountInput.getText())).append("</GCAMT></MRREQ>").toString();
        }
        StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>GCTRN</REQTYPE><MOBILENO>");
        builder.append(com.norvalia.SessionGlobals.mobileNo).append("</MOBILENO><SMSPWD>#SMSPWD#</SMSPWD><OPCODE>");
        return builder.append(selectedVoucher.code).append("</OPCODE><CNAME>").append(escapeXml(nameInput.getText())).append("</CNAME><CMNO>")
                .append(escapeXml(mobileInput.getText())).append("</CMNO><CEMAIL>").append(escapeXml(emailInput.getText())).append("</CEMAIL><GCAMT>")
                .append(escapeXml(amountInput.getText())).append("</GCAMT></MRREQ>").toString();
    }

    /**
     * String.valueOf turns null into "null". The five XML special characters are escaped, so "A&B
     * <x>" becomes "A&amp;B &lt;x&gt;".
     */
    private static String escapeXml(Object value) {
        // Each character is escaped once and on its own, so text that already contains "&amp;"
        // comes out as "&amp;amp;".
        String text = String.valueOf(value);
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * The request must already be complete XML. It is encoded as UTF-8 and then Base64 with the
     * DEFAULT flag, which puts line breaks into long output. withPassword picks submitPgRequest;
     * otherwise topup is used. The return keeps the two from both running. Either way, a finished
     * payment goes back to HomePage.
     */
    public final void startPurchase(String request, String extraData, boolean withPassword) {
        TopupRequestList2 topupData = new TopupRequestList2();
        topupData.bodyValue = "PG Purchase Voucher";
        String base64encoded = Base64.encodeToString(request.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        // The current mobile field text and the caller's extraData are passed along with the
        // encoded request.
        topupData.basePage = mobileInput.getText();
        topupData.context = extraData;
        topupData.extraData = "32";
        topupData.statusValue = base64encoded;
        topupData.rawValue = "48";
        PaymentRequest paymentRequest = new PaymentRequest(this, topupData);
        if (withPassword) {
            paymentRequest.submitPgRequest(new RPPGCommon.OnPaymentInitListener() {
                @Override
                public void onPaymentInit() {

                }

                @Override
                public void onPaymentDone() {
                    openHomePage();
                }
            });
            return;
        }
        paymentRequest.topup(new RPPGCommon.OnPaymentInitListener() {
            @Override
            public void onPaymentInit() {

            }

            @Override
            public void onPaymentDone() {
                openHomePage();
            }
        });
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        // On success the payment data's JSON text is sent for the status update. The error
        // callback sends Checkout's message string instead. Both clear the Checkout user data
        // afterwards.
        PaymentRequest.transactionStatusUpdate(VoucherDetailsActivity.this, paymentData.getData().toString(), new RPPGCommon.OnPaymentInitListener() {
            @Override
            public void onPaymentInit() {

            }

            @Override
            public void onPaymentDone() {
                openHomePage();
            }
        });
        Checkout.clearUserData(this);
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        PaymentRequest.transactionStatusUpdate(VoucherDetailsActivity.this, s, new RPPGCommon.OnPaymentInitListener() {
            @Override
            public void onPaymentInit() {

            }

            @Override
            public void onPaymentDone() {
                openHomePage();
            }
        });
        Checkout.clearUserData(this);
    }

    public final void openHomePage() {
        Intent myAct = new Intent();
        // The target class name comes from the package name at runtime: for package "a.b" it
        // becomes "a.b.HomePage".
        myAct.setClassName(this.getPackageName(), this.getPackageName() + "." + "HomePage");
        // CLEAR_TOP removes the activities above an existing HomePage, and finish closes this
        // screen as well.
        myAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myAct);
        finish();
    }
}
