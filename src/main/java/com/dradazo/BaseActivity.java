/*
 * Shared activity base that wires home-screen setup, broadcast receivers and several server
 * requests for the recharge screens. setupHomeLayout installs the crash handler, registers the
 * token receiver and sets the report date range to today. onResume and onPause register and
 * unregister the token and refresh receivers in pairs. Logout goes through AppController's Volley
 * queue, news and forgot-PIN go out as AndroidNetworking SOAP posts, and recharges are handed to
 * TransactionRequestTask with a ResponseHandler. The dialog helpers build wallet, payment-option
 * and operator pickers, and the wallet and payment pickers keep state in the static fields
 * selectedWallet and paymentDialog.
 */
package com.dradazo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.AsyncLib.TransactionRequestTask;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.SoapRequest;
import com.norvalia.customView.CustomEditText;
import com.norvalia.docReader.DialogClickListener;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.ColorRes;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleResIds;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.OprGridViewAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class BaseActivity extends BasePage {

    public static Boolean isEnabled = true;
    public static Boolean isActive = true;
    public static final MutableLiveData refreshLiveData = new MutableLiveData<>();
    public static String pendingTitle, pendingMessage;
    /** STCODE of the last news reply (StringResponseHandler mode 0). */
    public static String statusCode;

    public String lastMessage;
    public static ArrayList newsList;
    public Object pendingObject;
    public Calendar calendar;
    public String pendingText, pendingValue;

    public Dialog dialog;
    public SessionManage sessionManager;
    public RecyclerView recyclerView;
    public StringBuilder requestBuilder;
    /**
     * Two DrawerMenuReceiver instances share this activity and differ only by mode. Mode 0 is
     * registered locally under "token_send", and mode 1 is registered with the system under
     * "ACTION_REFRESH_DATA" in onResume.
     */
    public final DrawerMenuReceiver tokenReceiver = new DrawerMenuReceiver(this, 0);
    public final DrawerMenuReceiver refreshReceiver = new DrawerMenuReceiver(this, 1);

    /**
     * Static, so the last dialog built by showPaymentOptions stays reachable from other classes
     * after that method returns.
     */
    public static AlertDialog paymentDialog;
    public static final String baseUrl = "https://b2b.rechargehub.example/";
    /**
     * One-based wallet choice; showWalletDialog subtracts one to get the checked row, so the
     * default 1 pre-selects the first entry.
     */
    public static int selectedWallet = 1;

    @Override
    public final void setupHomeLayout() {
        super.setupHomeLayout();
        // The instanceof check keeps an ExceptionHandler that is already installed, so opening the
        // home layout again does not replace it.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(BaseActivity.this,
                    "BaseActivity"));
        }

        BasePage.registerLocalReceiver(this, tokenReceiver ,"token_send");

        calendar = Calendar.getInstance();
        TransactionReportInput.fromYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1: on 5 March the from-date fields become the
        // year, 3 and 5.
        TransactionReportInput.fromMonth = calendar.get(Calendar.MONTH) + 1;
        TransactionReportInput.fromDay = calendar.get(Calendar.DAY_OF_MONTH);

        // The to-date copies the from-date, so the report range starts as a single day, today.
        TransactionReportInput.toYear = TransactionReportInput.fromYear;
        TransactionReportInput.toMonth = TransactionReportInput.fromMonth;
        TransactionReportInput.toDay = TransactionReportInput.fromDay;
        logoutIcon.setOnClickListener(new ActionClickListener2(this, 8));
    }


    public static void logout(Context mContext) {
        // The LOGOUT request carries the session's mobile number, SMS PIN and trimmed login log id
        // in that tag order. Each helper receives the builder plus the tag text that closes its
        // element and opens the next one. loginLogId must be non-null, or trim() throws before any
        // request is sent.
        StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>LOGOUT</REQTYPE><MOBILENO>");

        com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
        com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><LOGINLOGID>");
        builder.append(com.norvalia.SessionGlobals.loginLogId.trim()).append("</LOGINLOGID></MRREQ>");

        final String requestBody = builder.toString();

        // The progress dialog opens before the request is queued. A LogoutCallback is passed as
        // both the success and the error listener, so it receives either outcome.
        BasePage.showProgressDialog(mContext);
        SoapRequest strReq = new SoapRequest(
                new LogoutCallback(mContext),
                new LogoutCallback(mContext),
                requestBody);
        strReq.setRetryPolicy(new com.android.volley.e(60000));
        AppController.getInstance().addToRequestQueue(strReq, "Logout");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // tokenReceiver is registered here as well as in setupHomeLayout, and onPause unregisters
        // it, so each resume restores it after a pause.
        if (tokenReceiver != null) {
            BasePage.registerLocalReceiver(this, tokenReceiver, "token_send");
        }
        // from API 33 the receiver has to be registered with an export flag
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_NOT_EXPORTED limits delivery of ACTION_REFRESH_DATA to broadcasts from this
            // app.
            registerReceiver(refreshReceiver, 
                new IntentFilter("ACTION_REFRESH_DATA"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(refreshReceiver, 
                new IntentFilter("ACTION_REFRESH_DATA"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (tokenReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
        }
        // refreshReceiver is registered in every onResume. unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not currently registered, so this call
        // relies on onPause following that onResume.
        unregisterReceiver(refreshReceiver);
    }

    // requests the news list
    public final void fetchNews(HomePage mContext) {
        // newsList is replaced with an empty list before the network check. When offline, or when
        // an exception is thrown, the list stays empty and no request or message follows.
        requestBuilder = new StringBuilder();
        newsList = new ArrayList();

        try {
            if (isNetworkConnected(mContext)) {

                // buildSoapEnvelope wraps the GNL request for the GetNewsList method, and the same
                // name becomes the request tag that AndroidNetworking can cancel by. mobileNo and
                // smsPin must be non-null for trim(); otherwise the exception reaches the catch
                // below and is only printed.
                final String requestBody = buildSoapEnvelope("<MRREQ><REQTYPE>GNL</REQTYPE><MOBILENO>"
                        + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>"
                        + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD></MRREQ>", "GetNewsList");

                AndroidNetworking.post("https://b2b.rechargehub.example/mRechargeWSA/service.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(requestBody.getBytes())
                        .setTag("GetNewsList")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new StringResponseHandler(this, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showWalletDialog(Context mContext, CharSequence[] keysArray) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, StyleResIds.MyAlertDialogTheme);
        
        // Custom title with icon
        builder.setTitle("💼 Select Wallet");
        
        // Not cancelable, so back presses and outside taps do not close it; only the OK and Cancel
        // buttons do.
        builder.setCancelable(false);
        
        // Set selected wallet
        builder.setSingleChoiceItems(keysArray, selectedWallet - 1, new DialogChoiceListener(0));
        
        // Buttons with emoji
        builder.setPositiveButton("✅ OK", new DialogClickListener(mContext, 4));
        builder.setNegativeButton("❌ Cancel", new DialogChoiceListener(1));

        // Handle wallet selection
        DialogInterface.OnClickListener listener = new ChoiceClickListener(0);
        // AlertDialog.Builder keeps only the latest setSingleChoiceItems call, so
        // ChoiceClickListener mode 0 is the listener that receives row taps. The checked row is
        // again selectedWallet - 1.
        builder.setSingleChoiceItems(keysArray, selectedWallet - 1, listener);

        // Create and show dialog
        AlertDialog alert = builder.create();
        alert.show();
        
        // Customize button text colors
        Button positiveBtn = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveBtn.setTextColor(ContextCompat.getColor(mContext, ColorRes.colorPrimaryApp));
        
        Button negativeBtn = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeBtn.setTextColor(ContextCompat.getColor(mContext, ColorRes.colorAccentApp));
    }




    // sends a recharge request when the network is available
    public final void submitRecharge(Context mContext, String mobileNo, double amount, String opCode, String vendorCode, String rechargeType) {
        try {
            if (BasePage.isNetworkConnected(mContext)) {
                // A ResponseHandler built with this activity runs in mode 0, which shows the
                // result dialog on this activity. vendorCode is the only argument passed to
                // execute().
                new TransactionRequestTask(mContext, new ResponseHandler(this, mContext), mobileNo, amount, 0, opCode, rechargeType, "TRUE").execute(vendorCode);
            } else {
                // Offline, nothing is sent and only a short toast tells the user.
                Toast.makeText(mContext, getResources().getString(StringResourceIds.checkinternet), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Failures while starting the task are printed and reported to Crashlytics without
            // telling the user.
            e.printStackTrace();
            Crashlytics.logException(e);
        }

    }

    // submit recharge and report the result to the given holder
    public final void submitRechargeWithCallback(Context context, String mobileNo,
            double amount, String optional, String opCode, RechargeResultHolder listener) {
        
        try {
            if (BasePage.isNetworkConnected(context)) {
                // The RechargeResultHolder constructor selects ResponseHandler mode 1, so the
                // outcome is shown through the holder instead of this activity. Compared with
                // submitRecharge, optional takes the slot where opCode goes there and opCode takes
                // the rechargeType slot. The execute() argument here is always "MobileRecharge".
                new TransactionRequestTask(context, new ResponseHandler(context, listener),
                    mobileNo, amount, 0, optional, opCode, "TRUE").execute("MobileRecharge");
            } else {
                Toast.makeText(context, getResources().getString(StringResourceIds.checkinternet), Toast.LENGTH_SHORT).show();
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    public final void hideKeyboard(Activity activity) {
        // The focused view comes from the given activity, but the input method service is taken
        // from this activity. Nothing happens when no view has focus.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // forgot sms pin request
    public final void forgotSmsPin() {

        try {
            if (BasePage.isNetworkConnected(this)) {
                // The progress dialog opens only when a request will actually be sent. Offline, an
                // error dialog is shown instead of the toast the recharge methods use.
                BasePage.showProgressDialog(this);

                final String requestBody = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>FORSMS</REQTYPE><MOBILENO>"
                        + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>"
                        + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD></MRREQ>", "ForgotSMSPin");

                // Unlike fetchNews, which posts to a fixed address, this one builds the address
                // from AppSettings.baseUrl. The reply goes to StringResponseHandler mode 1.
                AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("service.asmx"))
                        .setContentType("application/soap+xml")
                        .addByteBody(requestBody.getBytes())
                        .setTag("ForgotSMSPin")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new StringResponseHandler(this, 1));
            } else {
                String message = getResources().getString(StringResourceIds.checkinternet);
                BasePage.showMessageDialog(CommonIds.error, this, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    public final void showPaymentOptions(Context mContext, String strmobileno, double dbamount, String ccf12, String accessMode, String selTyp) {

        // The wallet entry puts the value of com.norvalia.SessionGlobals.balance after "Rs ".
        CharSequence[] keysArray = {"Wallet Rs "+com.norvalia.SessionGlobals.balance, "Online Payment"};

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,StyleResIds.MyAlertDialogTheme);

        builder.setTitle("Select Payment Option");

        // Checked item -1 leaves both rows unselected, and the dialog has no buttons. Each tap on
        // Wallet (row 0) or Online Payment (row 1) reaches PaymentOptionListener along with all
        // the recharge details passed in here.
        builder.setSingleChoiceItems(keysArray, -1, new PaymentOptionListener(this, mContext, strmobileno,
                dbamount, ccf12, accessMode, selTyp));
        // Each call overwrites the static paymentDialog with the new dialog.
        paymentDialog = builder.create();
        paymentDialog.show();
    }

    public final void showOperatorSheet(Context mContext,ArrayList moprlist,String setOprName, OprGridViewAdapter.OnOprSelectListener listener) {
        
        // Inflated with a null parent because the bottom sheet supplies the container when
        // setContentView is called.
        View sheetView = getLayoutInflater().inflate(LayoutResources.dialog_oprator_list, null);
        RecyclerView opList = (RecyclerView) sheetView.findViewById(ViewIds.rv_operator);
        TextView none = (TextView) sheetView.findViewById(ViewIds.none);
        CustomEditText searchField = (CustomEditText) sheetView.findViewById(ViewIds.dialog_et_operator);

        BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(sheetView);

        // Clearing the Material bottom-sheet container's background lets the inflated layout's own
        // background show. The null check covers a sheet without that container.
        FrameLayout container = (FrameLayout) sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (container != null) container.setBackground(null);

        // A null or empty list shows the "none" text and hides the list. The adapter is still
        // built and attached below in both cases.
        if (moprlist == null || moprlist.isEmpty()) {
            none.setVisibility(View.VISIBLE);
            opList.setVisibility(View.GONE);
        } else {
            none.setVisibility(View.GONE);
            opList.setVisibility(View.VISIBLE);
        }

        // OprSelectDismissListener carries both the caller's listener and the sheet, so a
        // selection handler has access to both.
        OprGridViewAdapter adapter = new OprGridViewAdapter(
                (Context) mContext,
                LayoutResources.gridview_operator_row,
                moprlist,
                setOprName,
                true,
                new OprSelectDismissListener(listener, sheet)
        );

        opList.setHasFixedSize(false);
        opList.setLayoutManager(new LinearLayoutManager(opList.getContext()));
        opList.setAdapter(adapter);

        // Each text change in the search field goes to OperatorFilterWatcher, which holds the full
        // moprlist and the adapter.
        searchField.addTextChangedListener(new OperatorFilterWatcher(moprlist, adapter));

        sheet.show();
    }

}
