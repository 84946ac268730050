/*
 * Builds and runs a dynamic bill-payment form for one service chosen through the launching Intent.
 * onCreate reads the service extras, shows the service logo and the balance, and posts a
 * UB_GetFieldList SOAP request whose reply goes to a callback object. The form is assembled by
 * addLabel, addFieldRow and addMasterSpinner, which append views to detailContainer tagged "FIELD"
 * + code or "spinner" + code. collectFieldData, validateAndEncodeFields and resetFields walk
 * fieldBeans in order, find each view by that tag and write a "code|value$code|value" string into
 * fieldData, which submitPayment sends along with the amount. showBillDialog and updateTotal keep
 * the bill total and the after-CCF total in step, and the Razorpay callbacks and payment listeners
 * refresh the balance and reset the form once a payment is reported.
 */
package com.norvalia;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.ItemArrayAdapter;
import com.norvalia.AdapterLib.MultiViewAdapter;
import com.norvalia.AsyncLib.TopupRequestList2;
import com.norvalia.AsyncLib.TransactionRequestTask;
import com.norvalia.BeansLib.ApiResult;
import com.norvalia.BeansLib.AmountItem;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.customView.CustomEditText;
import com.norvalia.customView.DigitsOnlyFilter;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.ColorRes;
import com.example.commonutils.CommonIds;
import com.example.commonutils.FontIds;
import com.example.commonutils.StringResourceIds;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OSerDynamicDetail extends LocationPermissionActivity implements
        PaymentResultWithDataListener {
    /**
     * Zero value that PayUCheckoutListener copies into a local result code in its failure and
     * error callbacks.
     */
    public static final int NONE_CODE = 0;
    /**
     * serviceId is sent as SID in the field-list request and is used in the logo file path;
     * serviceName goes into the "PG ... Payment" text of the top-up request. When the Intent is
     * present, onCreate overwrites both with getStringExtra, which yields null for an absent
     * extra, so the "" default does not survive.
     */
    public String serviceId, serviceName = "";
    /**
     * submitPayment finds the amount EditText inside detailContainer by this tag. If no view
     * matches, getText is called on null, and submitPayment, which has no try block, throws
     * NullPointerException.
     */
    public String amountFieldTag;
    public final BasePage basePage = new BasePage();
    public String response;
    /**
     * Raw list of ApiResult, one per form field, in form order. A secondText of "master" or
     * "choice" makes the field a spinner, and anything else makes it a text field. thirdText is
     * the field code used in view tags and in fieldData, and firstText is the label used in
     * messages. isEnabled turns on the empty checks and the summary lines, firstNumber == 1 marks
     * the field submitPayment reads as mno, and secondNumber == 1 makes validateAndEncodeFields
     * send "1" for the field.
     */
    public ArrayList fieldBeans;
    /**
     * Every addMasterSpinner call replaces this buffer. Lookups that read this buffer therefore
     * index the list of the spinner added last, by spinner position.
     */
    public MessageBuffer masterList;
    /**
     * Container of every dynamic label, row and spinner. All tag lookups in the encoders search
     * this view, so a field that was not added here cannot be found.
     */
    public LinearLayout detailContainer;
    /**
     * Encoded form values; for example, codes 101 and 102 with values "abc" and "G" give
     * "101|abc$102|G". It is written by collectFieldData, validateAndEncodeFields and resetFields.
     * submitPayment trims it into the request extra, so it must be set first or trim() throws on
     * null.
     */
    public String fieldData;
    /**
     * billDialog and the total, CCF and after-CCF views below are reassigned by each
     * showBillDialog call to views of the newest dialog. updateTotal writes to those views, so
     * showBillDialog must have run first.
     */
    public Dialog billDialog;
    /**
     * Filled by showBillDialog with one AmountItem per charge, taking its title from AMTNM and its
     * amount from AMTVAL, and shown in the dialog's list.
     */
    public ArrayList al_bill_amount;
    /**
     * Replaced by updateTotal with the very list it was given, not a copy.
     */
    public ArrayList<String> selectedCharges = new ArrayList<String>();
    public EditText et_total_amount, et_amount_ccf;
    public TextView tv_amount_after_ccf;
    /**
     * Holds the raw BAMT string from the bill. updateTotal parses it as a decimal, so it may carry
     * paise.
     */
    public String lastAmount = "", base_amount;
    public String amountSummary;
    /**
     * opCode comes from the "opcode" extra and is passed on in the top-up request. proPrefix, from
     * "pre", is shown as the header title and is compared with the gPlayCard string in
     * addFieldRow.
     */
    public String opCode, proPrefix;
    public Button submitButton, infoButton;
    public ImageView ser_image;
    public File cacheDir;
    /**
     * pointText is set by addFieldRow to the label of the most recent hidden default field.
     */
    public TextView fetchDetailsView, pointText;
    public TextView homeBalanceTextView;

    /**
     * Converts dp to whole pixels using the display density. The cast truncates, so 7 dp at
     * density 2.0 gives 14 px, and 3 dp at density 1.5 gives 4.5, returned as 4.
     */
    public static int dpToPx(final float dp, OSerDynamicDetail activity) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.oser_detail_layout);

        if (getIntent() != null) {
            serviceId = getIntent().getStringExtra("serid");
            serviceName = getIntent().getStringExtra("serName");
            proPrefix = getIntent().getStringExtra("pre");
            opCode = getIntent().getStringExtra("opcode");
            getIntent().getStringExtra("back");
            getIntent().getStringExtra("backpage");
        }
        // Preloads Razorpay Checkout early. Results of a Razorpay payment come back through
        // onPaymentSuccess and onPaymentError below.
        Checkout.preload(getApplicationContext());

        ImageView ivBack = (ImageView) findViewById(ViewIds.back);
        ImageView bbpsImage = findViewById(ViewIds.iv_bbps);
        ImageView ivNotification = findViewById(ViewIds.iv_notification);
        ImageView ivMenu = findViewById(ViewIds.iv_menu);

        ivMenu.setVisibility(View.GONE);
        ivNotification.setVisibility(View.GONE);
        bbpsImage.setVisibility(View.VISIBLE);


        fetchDetailsView=(TextView) findViewById(ViewIds.tv_fetch_details);
        // The back, info and submit buttons share DetailActionListener and are told apart by the
        // int 0, 1 or 2.
        ivBack.setOnClickListener(new DetailActionListener(this, 0));


        TextView ivToolbarTitle = (TextView) findViewById(ViewIds.title);

        homeBalanceTextView = (TextView) findViewById(ViewIds.homebal);
       TextView hometxt = (TextView) findViewById(ViewIds.hometitle);
        hometxt.setText(proPrefix);
        TextView al_balance_holder = homeBalanceTextView;
        // Shows the rupees string followed by the cached SessionGlobals.balance in the header.
        com.norvalia.RequestTextHelpers.appendAndShow(new StringBuilder().append(getResources().getString(StringResourceIds.rupees))
                .append(""), com.norvalia.SessionGlobals.balance, al_balance_holder);
        RecyclerView navigationMenuView = (RecyclerView) findViewById(ViewIds.lasttrn);

        new DatabaseHelper(this);


        detailContainer = (LinearLayout) findViewById(ViewIds.detail_container);
        submitButton = (Button) findViewById(ViewIds.btnSubmit);
        infoButton = (Button) findViewById(ViewIds.btninfo);
        ser_image = (ImageView) findViewById(ViewIds.opr_image);
        final BasePage help = basePage;
        cacheDir = help.getPhotoDirectory();
        StringBuilder mypath = new StringBuilder();
        // The logo path is built from the photo directory, AppSettings.appName, serviceId and
        // ".jpg", so each service has its own cached image file.
        com.norvalia.RequestTextHelpers.appendPath(cacheDir, mypath, "/");
        String img_path = com.norvalia.StringJoin.appendAndGet(
                mypath.append(com.norvalia.AppSettings.appName).append("/"), serviceId, ".jpg");
        File imagePath = new File(img_path);
        // A cached logo is loaded at 80 by 80 pixels. Otherwise the not-available image is shown
        // and downloadServiceLogo is called for serviceId; any exception from that is only
        // printed, so the screen still opens.
        if (imagePath.exists()) {
            Picasso.get().load(imagePath).resize(80,
                    80).centerInside().
                    placeholder(CommonIds.imagenotavailable).error(CommonIds.imagenotavailable).into(ser_image);
        }
        else
        {
            try {
                Picasso.get().load(CommonIds.imagenotavailable).resize(80,
                        80).centerInside().
                        placeholder(CommonIds.imagenotavailable).error(CommonIds.imagenotavailable).into(ser_image);

                help.downloadServiceLogo(serviceId, "0", "960");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        infoButton.setOnClickListener(new DetailActionListener(this, 1));
        submitButton.setOnClickListener(new DetailActionListener(this, 2));
        try {


            // Without a network the field list is never requested, so the form stays empty on this
            // visit.
            if (!BasePage.isNetworkConnected(OSerDynamicDetail.this)) {
                String myreqString = getResources().getString(StringResourceIds.checkinternet);
                BasePage.showMessageDialog(CommonIds.error, OSerDynamicDetail.this, myreqString);
            } else {

                BasePage.showProgressDialog(OSerDynamicDetail.this);
                // mobileNo and smsPin are trimmed here, so a null value throws into the catch
                // below after the progress dialog has already been shown.
                final String myreqString = "<MRREQ><REQTYPE>UBGFL</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD><SID>" + serviceId + "</SID></MRREQ>";
                final String methodName = "UB_GetFieldList";

                // The request XML is wrapped in a SOAP envelope for UB_GetFieldList and posted as
                // application/soap+xml to service.asmx under baseUrl. The tag lets the networking
                // library cancel the request by name, and the reply string goes to the callback
                // built with this activity and 19.
                final String envelope = BasePage.buildSoapEnvelope(myreqString, methodName);
                AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("service.asmx"))
                        .setContentType("application/soap+xml")
                        .addByteBody(envelope.getBytes())
                        .setTag("UB_GetFieldList")
                        .setPriority(Priority.HIGH)
                        .build().getAsString(new com.google.mlkit.common.model.d(OSerDynamicDetail.this, 19));

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Validates and encodes the form in fieldBeans order and returns true with fieldData set. It
     * returns false, after showing a message, at the first enabled text field that is empty or
     * enabled spinner left at position 0. Any exception, such as one caused by a missing view,
     * shows a generic error and returns false.
     */
    public static boolean collectFieldData(OSerDynamicDetail cActivity)
    {
        EditText et = null;
        String tag;
        StringBuilder fs = new StringBuilder();
        try
        {
            ViewGroup formContainer = cActivity.detailContainer;
            for (int i = 0; i < cActivity.fieldBeans.size(); i++)
            {
                final ApiResult fieldBean = (ApiResult) cActivity.fieldBeans.get(i);
                Spinner s_er = null;
                // The type test ignores case, so "Master" and "CHOICE" also make a spinner.
                if (fieldBean.secondText.equalsIgnoreCase("master")||fieldBean.secondText.equalsIgnoreCase("choice")) {
                    tag = "spinner" + fieldBean.thirdText;
                    s_er = (Spinner) formContainer.findViewWithTag(tag);
                } else {
                    tag = "FIELD" + fieldBean.thirdText;
                    et = (EditText) formContainer.findViewWithTag(tag);
                    if (((ApiResult) cActivity.fieldBeans.get(i)).isEnabled) {
                        // If no EditText carries the tag, et is null and this call throws, which
                        // ends in the generic error dialog.
                        if (et.getText().toString().isEmpty()) {

                            String saMsg = "Enter " + fieldBean.firstText;
                            BasePage.showMessageDialog(CommonIds.error, cActivity, saMsg);
                            return false;
                        }
                    }
                }
                if (fieldBean.secondText.equalsIgnoreCase("master")||fieldBean.secondText.equalsIgnoreCase("choice")) {
                    if (fieldBean.isEnabled) {
                        // Position 0 is treated as "nothing chosen", so the spinner's list is
                        // expected to start with the placeholder entry.
                        if (s_er.getSelectedItemPosition() == 0) {


                            String saMsg = "Select " + ((ApiResult) cActivity.fieldBeans.get(i)).firstText;
                            BasePage.showMessageDialog(CommonIds.error, cActivity, saMsg);
                            return false;
                        }
                    }
                    // A spinner contributes its code and the second value of the selected adapter
                    // item. For example, code 55 with a selected item whose second is "G" gives
                    // "55|G$".
                    fs.append(fieldBean.thirdText);
                    fs.append("|");
                    MessageBuffer mess = cActivity.masterList;
                    int position = s_er.getSelectedItemPosition();
                    // The spinner position indexes the spinner's own adapter list directly.
                    StringPair messagePair = (StringPair) ((ItemArrayAdapter) s_er.getAdapter()).items.get(position);
                    fs.append(messagePair.second);
                    fs.append("$");
                } else {
                    fs.append(((ApiResult) cActivity.fieldBeans.get(i)).thirdText);
                    fs.append("|");
                    fs.append(et.getText().toString());
                    fs.append("$");
                }
            }
            String fdp = fs.toString();
            // Dropping the last character removes the trailing "$", so "101|abc$55|G$" becomes
            // "101|abc$55|G". With no fieldBeans the builder is empty, so substring(0, -1) throws,
            // and the method reports the generic error and returns false.
            int length = fs.length() - 1;
            fdp = fdp.substring(0, length);
            cActivity.fieldData = fdp;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            String saMsg = "Error Occurred - Get Field Data";
            BasePage.showMessageDialog(CommonIds.error, cActivity, saMsg);
            return false;
        }
    }

    /**
     * Clears every enabled text field and moves every enabled spinner back to position 0. It then
     * re-encodes the cleared form into fieldData without any validation. Errors are only printed
     * and shown in a dialog, and nothing is returned.
     */
    public static void resetFields(OSerDynamicDetail cActivity) {
        EditText et = null;
        String tag;
        StringBuilder fs = new StringBuilder();
        try
        {
            LinearLayout formContainer = cActivity.detailContainer;
            for (int i = 0; i < cActivity.fieldBeans.size(); i++)
            {
                final ApiResult fieldBean = (ApiResult) cActivity.fieldBeans.get(i);
                Spinner s_er = null;
                if (fieldBean.secondText.equalsIgnoreCase("master") || fieldBean.secondText.equalsIgnoreCase("choice")) {
                    tag = "spinner" + fieldBean.thirdText;
                    s_er = (Spinner) formContainer.findViewWithTag(tag);
                } else {
                    tag = "FIELD" + fieldBean.thirdText;
                    et = (EditText) formContainer.findViewWithTag(tag);
                    if (((ApiResult) cActivity.fieldBeans.get(i)).isEnabled) {
                        if (et.getText().toString().length() > 0) {
                            et.setText("");
                        }
                    }
                }
                if (fieldBean.secondText.equalsIgnoreCase("master") || fieldBean.secondText.equalsIgnoreCase("choice")) {
                    if (fieldBean.isEnabled) {
                        if (s_er.getSelectedItemPosition() > 0) {
                            s_er.setSelection(0);
                        }

                    }
                    fs.append(fieldBean.thirdText);
                    fs.append("|");
                    MessageBuffer mess = cActivity.masterList;
                    int ks = s_er.getSelectedItemPosition();

                    // Unlike the other encoders, this one takes the value from masterList.messages
                    // rather than from the spinner's own adapter, at the spinner's position. A
                    // disabled spinner keeps its position, and a position past the end of that
                    // list throws into the catch.
                    StringPair messagePair = (StringPair) mess.messages.get(ks);
                    fs.append(messagePair.second);
                    fs.append("$");
                } else {
                    fs.append(((ApiResult) cActivity.fieldBeans.get(i)).thirdText);
                    fs.append("|");


                    fs.append(et.getText().toString());
                    fs.append("$");
                }
            }
            String fdp = fs.toString();
            int length = fs.length() - 1;
            fdp = fdp.substring(0, length);
            cActivity.fieldData = fdp;
        } catch (Exception e) {
            e.printStackTrace();
            String msg = "Error Occured - Get Field Data";
            BasePage.showMessageDialog(CommonIds.error, cActivity, msg);
        }
    }

    /**
     * Appends an unstyled TextView with the given text to detailContainer; any failure is only
     * printed.
     */
    public static void addLabel(OSerDynamicDetail parent, String labelText) {
        try {
            TextView tv = new TextView(parent);

            tv.setText(labelText);

            LinearLayout ll = parent.detailContainer;
            ll.addView(tv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one vertical row of a styled label and a single-line CustomEditText and appends it to
     * detailContainer. The field is tagged "FIELD" + fCode, except that an fCode of "FIELDPIN" is
     * used as the tag unchanged; a bean with code "PIN" then finds it through its "FIELD" + code
     * lookup. Any exception is printed and the row is not added.
     */
    public static void addFieldRow(OSerDynamicDetail cActivity, String labelText, String fCode, int dataType, int maxLength, int isDefault, int startFocus) {
        int padding_in_dp;
        TextView textView;
        String nid = "";

        try {
            LinearLayout fl = new LinearLayout(cActivity);

            fl.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            final float tscal;
            int textSize;

            // The size is 7 dp turned into pixels and set in pixels, so it follows the display
            // density but not the user's font scale.
            tscal = 7;

            textSize = OSerDynamicDetail.dpToPx(tscal, cActivity);

            padding_in_dp = OSerDynamicDetail.dpToPx(3, cActivity);

            TextView tv = new TextView(cActivity) ;

            tv.setText(labelText);
            tv.setTextColor(cActivity.getColor(ColorRes.colorPrimaryApp));
            // Resources.getFont needs API level 26 or higher.
            final Typeface typeface = cActivity.getResources().getFont(FontIds.poppins_semi_bold);
            final Typeface tbold = Typeface.create(typeface, Typeface.NORMAL);
            tv.setTypeface(tbold);

            tv.setPadding(0,padding_in_dp, 0, padding_in_dp);

            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            tv.setAllCaps(true);
            CustomEditText et = new CustomEditText(cActivity);

            et.storedValue = "";
            et.context = cActivity;
            et.applyAttributes(null);
            if (fCode.equals("FIELDPIN")) {
                et.setTag(fCode);
            } else {
                et.setTag("FIELD".concat(fCode));
            }
            // A null label leaves nid empty and skips the date branch. The mobile check below then
            // calls toLowerCase on the label and throws, so no row is added.
            if (labelText != null) {
                nid = labelText.toLowerCase();
            }
            // Date fields open a picker instead of taking typed input
            if (nid.contains("date") || nid.contains("dob") || nid.contains("birth")) {
                // TYPE_NULL and the disabled focus keep the soft keyboard closed. Taps go to
                // ClickHandler2, which receives the field and its label.
                et.setInputType(InputType.TYPE_NULL);
                et.setFocusable(false);
                et.setFocusableInTouchMode(false);
                et.setCursorVisible(false);
                et.setLongClickable(false);
                et.setClickable(true);
                et.setOnClickListener(new ClickHandler2(cActivity, et, labelText, 0));
            } else {
                et.setInputType(dataType);
            }


            // Labels mentioning mobile, phone or contact no also get DigitsOnlyFilter. Every field
            // gets LengthFilter(maxLength), and a maxLength of 0 blocks all input.
            if (labelText.toLowerCase().contains("mobile") || labelText.toLowerCase().contains("phone") ||
                    labelText.toLowerCase().contains("contact no")) {
                et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength), new DigitsOnlyFilter()});
            } else {
                et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }

            et.setMaxLines(1);

            // isDefault == 1 hides the field and its label unless proPrefix equals the gPlayCard
            // string, and a null proPrefix throws here. The hidden EditText stays in the
            // container, so an enabled hidden field that is empty still stops collectFieldData
            // with its "Enter" message.
            if (isDefault == 1) {
                if (!cActivity.proPrefix.equalsIgnoreCase(cActivity.getResources().getString(StringResourceIds.gPlayCard))) {

                    et.setVisibility(View.GONE);
                    cActivity.pointText = tv;
                    tv.setVisibility(View.GONE);
                }
            }
            // The focused field also gets a runnable, built with the field, posted to run 500 ms
            // later.
            if (startFocus == 1) {
                et.requestFocus();
                et.postDelayed(new androidx.core.widget.b(et, 5), 500L);
            }
            final int textPadding_in_dp = OSerDynamicDetail.dpToPx(5, cActivity);

            final int textPadding_in_dp_tb = OSerDynamicDetail.dpToPx(10, cActivity);

            // Inner padding is 5 dp on the left and right and 10 dp on the top and bottom.
            et.setPadding(textPadding_in_dp, textPadding_in_dp_tb, textPadding_in_dp, textPadding_in_dp_tb);

            textView = tv;


            et.setLayoutParams(lp);


            fl.setPadding(0, textPadding_in_dp, 0, textPadding_in_dp);

            fl.addView(textView);
            fl.addView(et);

            LinearLayout ll = cActivity.detailContainer;
            ll.addView(fl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a label and a spinner tagged "spinner" + fCode, then requests the option list for that
     * code with UB_GetMasterList. The spinner's adapter shares the list object of the new
     * masterList, so anything put in masterList.messages appears in this spinner. Later calls give
     * masterList a new buffer, but older spinners keep their own lists through their adapters.
     */
    public static void addMasterSpinner(final OSerDynamicDetail cActivity, String label, String fCode) {
        try {
            String labelText;
            cActivity.masterList = new MessageBuffer(0);
            labelText = label;
            TextView textView = new TextView(cActivity);
            String catText = "" + labelText;
            textView.setText(catText);
            textView.setTextColor(cActivity.getColor(ColorRes.colorPrimaryApp));
            final Typeface typeface = cActivity.getResources().getFont(FontIds.poppins_semi_bold);
            final Typeface tbold = Typeface.create(typeface, Typeface.NORMAL);
            textView.setTypeface(tbold);
            textView.setAllCaps(true);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            textView.setLayoutParams(lp);

            cActivity.detailContainer.addView(textView, lp);

            final Spinner sr = new Spinner(cActivity);

            sr.setTag("spinner" + fCode);

            int rowRes = LayoutIds.listview_raw;
            ArrayList messageData = cActivity.masterList.messages;
            final ItemArrayAdapter itemArrayAdapter = new ItemArrayAdapter(cActivity, rowRes, 1);
            // The adapter is tied to masterList.messages because the reference is assigned here,
            // not a copy of the list.
            itemArrayAdapter.items = messageData;
            itemArrayAdapter.layoutId = rowRes;
            sr.setAdapter(itemArrayAdapter);
            sr.setBackground(cActivity.getResources().getDrawable(CommonIds.ic_bg_common_editext_bg, null));

            OSerDynamicDetail.dpToPx(35, cActivity);

            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);

            sr.setLayoutParams(lp1);


            LinearLayout ll = cActivity.detailContainer;
            ll.addView(sr);
            try {
                String messageString;
                // When offline, the spinner keeps an empty list, so getSelectedItemPosition
                // returns -1. validateAndEncodeFields then asks the user to select it, while the
                // other encoders fail on items.get(-1).
                if (!BasePage.isNetworkConnected(cActivity)) {

                    messageString = cActivity.getResources().getString(StringResourceIds.checkinternet);
                    BasePage.showMessageDialog(CommonIds.error, cActivity, messageString);
                } else {


                    final String requestString = "<MRREQ><REQTYPE>UBGML</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD><FID>" + fCode + "</FID></MRREQ>";
                    final String methodName = "UB_GetMasterList";
                    final String envelope = BasePage.buildSoapEnvelope(requestString, methodName);

                    final ANRequest request = AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("service.asmx"))
                            .setContentType("application/soap+xml")
                            .addByteBody(envelope.getBytes())
                            .setTag(methodName)
                            .setPriority(Priority.HIGH)
                            .build();

                    // The reply goes to the callback built with the activity, this adapter, the
                    // label, 12 and false.
                    request.getAsString(new com.cashfree.pg.image_caching.b(cActivity, itemArrayAdapter, labelText, 12, false));

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * On Razorpay success, the payment data JSON is passed to transactionStatusUpdate. When that
     * reports done, the balance is refreshed, a toast is shown, the form is reset and the activity
     * closes.
     */
    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        PaymentRequest.transactionStatusUpdate(this, paymentData.getData().toString(), new RPPGCommon.OnPaymentInitListener() {
            @Override
            public void onPaymentDone() {
                OSerDynamicDetail activity = OSerDynamicDetail.this;
                activity.fetchBalance();
                Toast.makeText(activity, "Operation Performed, Check Status", Toast.LENGTH_LONG).show();

                resetFields(activity);
                activity.finish();
            }

            @Override
            public void onPaymentInit() {

            }
        });
        // Runs as soon as transactionStatusUpdate returns, whether or not onPaymentDone has run
        // yet.
        Checkout.clearUserData(this);

    }


    /**
     * Sends the encoded form and the amount as a top-up request: through the payment gateway when
     * isPg is true, and as a plain top-up otherwise. It needs fieldData from an earlier encoder
     * call, a non-empty amount field and a non-empty field marked firstNumber == 1. Both done
     * callbacks refresh the balance and reset the form but leave the activity open.
     */
    public static void submitPayment(final OSerDynamicDetail cActivity, boolean isPg) {
        EditText et = null;
        String mno = null;

        String TASX = ((EditText) cActivity.detailContainer
                .findViewWithTag(cActivity.amountFieldTag)).getText().toString();

        ViewGroup formContainer = (ViewGroup) cActivity.findViewById(ViewIds.detail_container);
        // Every bean with firstNumber == 1 overwrites et, so the last such field wins. For
        // example, marked beans at positions 0 and 3 make mno the text of position 3, and if that
        // bean has no view, mno stays null.
        for (int i = 0; i < cActivity.fieldBeans.size(); i++) {
            if (((ApiResult) cActivity.fieldBeans.get(i)).firstNumber == 1) {
                String tag = "FIELD" + ((ApiResult) cActivity.fieldBeans.get(i)).thirdText;
                et = (EditText) formContainer.findViewWithTag(tag);
            }
        }

        if (et!=null) {
            mno = et.getText().toString().trim();
        }
        // With no marked field, or one that is blank after trim, the user sees "Please Fill
        // Required Fields" even if the amount is filled.
        if (mno != null && !mno.isEmpty()) {
            if (TASX.isEmpty()) {
                String msgtxt = "Please Fill The Amount Field";
                BasePage.showMessageDialog(CommonIds.error, cActivity, msgtxt);
            } else {
                // The request carries, in order: mno, the amount text, an empty SMS password,
                // opCode, "PG <serviceName> Payment", the trimmed fieldData and the fixed "32".
                TopupRequestList2 tr = new TopupRequestList2();
                tr.basePage = mno;
                tr.context = TASX;
                tr.smsPassword = "";
                tr.listener = cActivity.opCode;
                tr.bodyValue = com.norvalia.StringJoin.appendAndGet(new StringBuilder("PG "), cActivity.serviceName, " Payment");
                tr.extra = cActivity.fieldData.trim();
                tr.rawValue = "32";


                PaymentRequest paymentRequest = new PaymentRequest(cActivity, tr);
                if(isPg) {
                    paymentRequest.submitPgRequest(new RPPGCommon.OnPaymentInitListener() {
                        @Override
                        public void onPaymentDone() {
                            OSerDynamicDetail activity = cActivity;
                            activity.fetchBalance();
                            Toast.makeText(activity, "Operation Performed, Check Status", Toast.LENGTH_LONG).show();
                            resetFields(activity);
                        }

                        @Override
                        public void onPaymentInit() {

                        }
                    });
                }
                else {
                    paymentRequest.topup(new RPPGCommon.OnPaymentInitListener() {
                        @Override
                        public void onPaymentDone() {
                            OSerDynamicDetail activity = cActivity;
                            activity.fetchBalance();
                            Toast.makeText(activity, "Operation Performed, Check Status", Toast.LENGTH_LONG).show();
                            resetFields(activity);
                        }

                        @Override
                        public void onPaymentInit() {

                        }
                    });
                }

            }
        } else {
            String msg = "Please Fill Required Fields";
            BasePage.showMessageDialog(CommonIds.error, cActivity, msg);
        }
    }

    /**
     * On Razorpay failure, the error description rather than payment data goes to
     * transactionStatusUpdate. Its done callback refreshes the balance and resets the form, but
     * unlike onPaymentSuccess the activity stays open.
     */
    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        PaymentRequest.transactionStatusUpdate(this, s, new RPPGCommon.OnPaymentInitListener() {
            @Override
            public void onPaymentDone() {
                OSerDynamicDetail activity = OSerDynamicDetail.this;
                activity.fetchBalance();
                Toast.makeText(activity, "Operation Performed, Check Status", Toast.LENGTH_LONG).show();

                resetFields(activity);
            }

            @Override
            public void onPaymentInit() {

            }
        });
        Checkout.clearUserData(OSerDynamicDetail.this);
    }


    /**
     * Returns readable "label: value" lines for enabled fields only, such as "Consumer No:
     * 123\nPlan: G", with the last newline cut. There is no try block, so a missing view, an empty
     * adapter or a form with no enabled field throws to the caller; the last case fails through
     * substring(0, -1).
     */
    public static String buildFieldSummary(OSerDynamicDetail cActivity) {
        EditText et;
        String tag;
        StringBuilder fs = new StringBuilder();
        // s_er lives outside the loop, but it is set in the same pass that reads it, so a spinner
        // from an earlier field is never used.
        Spinner s_er = null;
        final ViewGroup formContainer = (ViewGroup) cActivity.findViewById(ViewIds.detail_container);
        for (int i = 0; i < cActivity.fieldBeans.size(); i++) {
            final ApiResult fieldBean = (ApiResult) cActivity.fieldBeans.get(i);
            if (fieldBean.secondText.equalsIgnoreCase("master")||fieldBean.secondText.equalsIgnoreCase("choice")) {
                tag = "spinner" + fieldBean.thirdText;
                s_er = (Spinner) formContainer.findViewWithTag(tag);
            } else {
                tag = "FIELD" + fieldBean.thirdText;

                et = (EditText) formContainer.findViewWithTag(tag);
                if (fieldBean.isEnabled) {
                    fs.append(fieldBean.firstText).append(": ");
                    fs.append(et.getText().toString()).append("\n");
                }
            }
            if (fieldBean.secondText.equalsIgnoreCase("master")||fieldBean.secondText.equalsIgnoreCase("choice")) {
                if (fieldBean.isEnabled) {
                    fs.append(fieldBean.firstText).append(": ");
                    MessageBuffer mess = cActivity.masterList;
                    int ks = s_er.getSelectedItemPosition();
                    StringPair messagePair = (StringPair) ((ItemArrayAdapter) s_er.getAdapter()).items.get(ks);

                    fs.append(messagePair.second).append("\n");
                }

            }
        }
        String fdp = fs.toString();
        int length = fs.length() - 1;
        fdp = fdp.substring(0, length);
        return fdp;
    }

    /**
     * Uses different rules from collectFieldData. An enabled spinner fails only when its position
     * is negative, so position 0 is accepted, and an enabled text field is checked only when
     * secondNumber is 0. Fields with secondNumber == 1 are always sent as "1" whatever was typed;
     * for example, code 7 gives "7|1$".
     */
    public static boolean validateAndEncodeFields(OSerDynamicDetail cActivity) {
        EditText et;
        String tag;
        StringBuilder fs = new StringBuilder();
        try {
            ViewGroup formContainer = (ViewGroup) cActivity.detailContainer;
            for (int i = 0; i < cActivity.fieldBeans.size(); i++) {
                final ApiResult fieldBean = (ApiResult) cActivity.fieldBeans.
                        get(i);
                final Spinner s_er;
                tag = "FIELD" + fieldBean.thirdText;
                // For spinner beans this lookup finds nothing and et stays null; this causes no
                // error because the spinner branches never read et.
                et = (EditText) formContainer.findViewWithTag(tag);
                if (fieldBean.secondText.equalsIgnoreCase("master")||fieldBean.secondText.equalsIgnoreCase("choice")) {
                    tag = "spinner" + fieldBean.thirdText;
                    s_er = (Spinner) formContainer.findViewWithTag(tag);
                    if (fieldBean.isEnabled) {
                        if (s_er.getSelectedItemPosition() < 0) {
                            final String saMsg =
                                    "Select " + fieldBean.firstText;
                            BasePage.showMessageDialog(CommonIds.error, cActivity, saMsg);

                            return false;
                        }
                    }
                } else {
                    if (((ApiResult) cActivity.fieldBeans.get(i)).isEnabled && fieldBean.secondNumber == 0) {
                        if (et.getText().toString().length() <= 0) {
                            final String saMsg = "Enter " + fieldBean.firstText;
                            BasePage.showMessageDialog(CommonIds.error, cActivity, saMsg);

                            return false;
                        }
                    }
                }
                if (fieldBean.secondText.equalsIgnoreCase("master")||fieldBean.secondText.equalsIgnoreCase("choice")) {
                    // Looks the spinner up again by the same tag, so sp is the same view as s_er.
                    final Spinner sp = (Spinner) formContainer.findViewWithTag("spinner" + fieldBean.thirdText);
                    fs.append(fieldBean.thirdText);
                    fs.append("|");
                    MessageBuffer mess = cActivity.masterList;
                    int ks = sp.getSelectedItemPosition();
                    StringPair labelValue = (StringPair) ((ItemArrayAdapter) sp.getAdapter()).items.get(ks);
                    fs.append(labelValue.second);
                    fs.append("$");
                } else {
                    if (fieldBean.secondNumber == 1) {
                        fs.append(((ApiResult) cActivity.fieldBeans.get(i)).thirdText);
                        fs.append("|");
                        fs.append("1");
                        fs.append("$");
                    } else {
                        fs.append(((ApiResult) cActivity.fieldBeans.get(i)).thirdText);
                        fs.append("|");

                        fs.append(et.getText().toString());
                        fs.append("$");
                    }
                }
            }
            // Removes the trailing "$" as collectFieldData does, including the caught failure when
            // fieldBeans is empty.
            String fdp = fs.toString();
            int length = fs.length() - 1;
            fdp = fdp.substring(0, length);
            cActivity.fieldData = fdp;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            String saMsg = "Error Occured - Get Field Data";
            BasePage.showMessageDialog(CommonIds.error, cActivity, saMsg);
            return false;
        }
    }

    /**
     * Fills a new bill dialog from the bill JSON, lists the charges and wires up the CCF field and
     * the pay button; each call replaces billDialog and the total views. A missing key throws
     * JSONException, which is caught, so the dialog is still shown with only the fields set before
     * that key.
     */
    public static void showBillDialog(final OSerDynamicDetail cActivity, JSONObject jsonObject, JSONArray charges, String title) {
        cActivity.billDialog = new Dialog(cActivity);
        cActivity.billDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        cActivity.billDialog.setContentView(LayoutIds.billavnue_layout);
        cActivity.billDialog.setCancelable(true);
        TextView peopleTextView = (TextView) cActivity.billDialog.findViewById(ViewIds.billername);
        TextView bookedCabView = (TextView) cActivity.billDialog.findViewById(ViewIds.customername);
        TextView billDateView = (TextView) cActivity.billDialog.findViewById(ViewIds.billdate);
        TextView billPeriod = (TextView) cActivity.billDialog.findViewById(ViewIds.billperiod);
        TextView billNumber = (TextView) cActivity.billDialog.findViewById(ViewIds.billnumber);
        TextView dueDate = (TextView) cActivity.billDialog.findViewById(ViewIds.duedate);
        cActivity.et_total_amount = (EditText) cActivity.billDialog.findViewById(ViewIds.tvtotalamount);
        RecyclerView mRecyclerView = (RecyclerView) cActivity.billDialog.findViewById(ViewIds.rvchekbox);
        cActivity.tv_amount_after_ccf = (TextView) cActivity.billDialog.findViewById(ViewIds.tvamountafterccf);
        cActivity.et_amount_ccf = (EditText) cActivity.billDialog.findViewById(ViewIds.etamountccf);
        Button bt_payment = (Button) cActivity.billDialog.findViewById(ViewIds.button4);
        try {

            peopleTextView.setText(jsonObject.getString("Biller-Name"));
            bookedCabView.setText(jsonObject.getString("Customer-Name"));
            billDateView.setText(jsonObject.getString("Bill-Date"));
            billPeriod.setText(jsonObject.getString("Bill-Period"));
            billNumber.setText(jsonObject.getString("Bill-Number"));
            dueDate.setText(jsonObject.getString("DueDate"));
            cActivity.et_total_amount.setText(jsonObject.getString("BAMT"));
            cActivity.base_amount = jsonObject.getString("BAMT");
            cActivity.al_bill_amount = new ArrayList();
            // With no charges, the list gets no adapter and al_bill_amount stays empty.
            if (charges.length() > 0) {
                for (int i = 0; i < charges.length(); i++) {
                    JSONObject jsonObject1 = charges.getJSONObject(i);
                    AmountItem bibill_amount = new AmountItem();
                    bibill_amount.title = jsonObject1.getString("AMTNM");
                    bibill_amount.amount = jsonObject1.getString("AMTVAL");
                    cActivity.al_bill_amount.add(bibill_amount);
                }
                ArrayList messageData = cActivity.al_bill_amount;
                int rowRes = LayoutIds.billavenue_row;
                final MultiViewAdapter itemArrayAdapter = new MultiViewAdapter();
                itemArrayAdapter.context = new ArrayList<>();
                itemArrayAdapter.listener = cActivity;
                itemArrayAdapter.layoutRes = rowRes;
                itemArrayAdapter.items = messageData;
                mRecyclerView.setHasFixedSize(false);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
                mRecyclerView.setLayoutManager(mLayoutManager);
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                mRecyclerView.setAdapter(itemArrayAdapter);
            }
            cActivity.et_amount_ccf.addTextChangedListener(new MultiTextWatcher(cActivity, 0));
            // The after-CCF text starts as BAMT parsed as a double, so "500" shows as "500.0" and
            // "12000000" as "1.2E7", while updateTotal later writes plain decimals. A non-numeric
            // BAMT throws NumberFormatException, which the JSONException catch does not handle.
            double v_text = Double.parseDouble(cActivity.et_total_amount.getText().toString());
            cActivity.tv_amount_after_ccf.setText(String.valueOf(v_text));
            ClickDispatcher listener = new ClickDispatcher(0, cActivity, title);
            bt_payment.setOnClickListener(listener);


        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        cActivity.billDialog.show();
    }

    /**
     * Recomputes the total as base plus every selected charge. The CCF value is added when
     * RequestTextHelpers.isBlank(et_amount_ccf) is false. For example, base 500 with charges "20" and "30" gives 550, and
     * a CCF of 10 gives 560; a base of 120.50 with a charge of "20" gives 140.50.
     */
    public final void updateTotal(ArrayList<String> charges) {
        // Parses the field base_amount, which showBillDialog sets; it is null before that call,
        // and parsing it then throws. The local variable shadows the field, so the field keeps the
        // bill's base value across calls.
        BigDecimal base_amount = new BigDecimal(this.base_amount);
        // Restarting from the base on every call stops charges from an earlier selection being
        // counted twice.
        et_total_amount.setText(base_amount.toPlainString());
        if (!charges.isEmpty()) {
            for (int i = 0; i < charges.size(); i++) {
                // Every entry must parse as a number, or NumberFormatException is thrown, which
                // this method does not catch.
                base_amount = base_amount.add(new BigDecimal(charges.get(i)));
                et_total_amount.setText(base_amount.toPlainString());
                // Each pass recomputes the after-CCF text from the running total, so only the
                // value from the last charge remains. A CCF text that is not a plain decimal, such
                // as "1,0", throws NumberFormatException.
                if (!com.norvalia.RequestTextHelpers.isBlank(et_amount_ccf)) {
                    BigDecimal ccf = new BigDecimal(et_amount_ccf.getText().toString());
                    BigDecimal totc = new BigDecimal(et_total_amount.getText().toString());
                    BigDecimal total = totc.add(ccf);
                    tv_amount_after_ccf.setText(total.toPlainString());
                } else if (com.norvalia.RequestTextHelpers.isBlank(et_amount_ccf)) {
                    BigDecimal tot = new BigDecimal(et_total_amount.getText().toString());
                    tv_amount_after_ccf.setText(tot.toPlainString());
                }
            }
        } else if (com.norvalia.RequestTextHelpers.isBlank(et_amount_ccf)) {
            BigDecimal tot = new BigDecimal(et_total_amount.getText().toString());
            tv_amount_after_ccf.setText(tot.toPlainString());
        } else {
            BigDecimal ccf = new BigDecimal(et_amount_ccf.getText().toString());
            BigDecimal totc = new BigDecimal(et_total_amount.getText().toString());
            BigDecimal total = totc.add(ccf);
            tv_amount_after_ccf.setText(total.toPlainString());
        }
        // Keeps the caller's list itself, so later changes to that list show up in
        // selectedCharges.
        selectedCharges = charges;
    }

    /**
     * Starts a GetBalance task whose result goes to a ResultCallback built with this activity and
     * 1. When offline, nothing happens and no message is shown. Exceptions are printed and sent to
     * Crashlytics.
     */
    public final void fetchBalance() {
        try {
            if (BasePage.isNetworkConnected(this)) {
                new TransactionRequestTask(this, new ResultCallback(this, 1), "", 0.0, 0, "", "", "FALSE").execute("GetBalance");
                return;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
    }



}
