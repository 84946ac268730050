/*
 * Builds the all-services menu screen and handles what comes back from fingerprint (RD service)
 * capture apps and UPI payment apps. onCreate compares c.R with c.S and fills the same
 * RecyclerViews with one of two layouts. One is fixed member, top-up and settlement grids. The
 * other shows menus from c.e_2, c.F, c.G, locally built lists and a search grid over all of them.
 * onPageControl starts one of three SOAP requests depending on its tag. The bottomSheet field is
 * shared state: showUpiSheet sets it, onActivityResult reads its devicePkg and unusedText2 and
 * hands finished captures to its submitKyc, and onPageControl clears it. A successful 1001
 * device-info result makes the activity launch capture 1002 itself.
 */
package com.dradazo;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.NamedValue;
import com.norvalia.MenuConfig;
import com.norvalia.ModuleViewIds;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.ecommerce.modulelib.SpanLayoutManager;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.norvalia.FieldHelpers;
import com.dradazo.Beans.listview_data;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.Interfaces.novitypaysdkControl;
import com.dradazo.adapter.AdapterComplaint;
import com.dradazo.adapter.AdapterHomeIcon;
import com.dradazo.adapter.AdapterHomeTopIcon;
import com.dradazo.upiCollectDialog.UPICollectBottomSheet;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AllMenuActivity extends BaseActivity implements novitypaysdkControl {
    public RecyclerView topRecycler;
    public RecyclerView secondRecycler;
    public RecyclerView homeRecycler;
    public RecyclerView rv_RequestFund;
    public RecyclerView rv_search;
    public RecyclerView rvAePS;
    public CardView cvTravels, cvAEPS, cv_recharge, cv_fund, cv_utility, cv_money_tranfer;
    public TextView moneyTransText;
    public TextView rechText;
    public TextView utilText;
    public TextView textMember, textTopup;

    public ImageView back;

    /**
     * These three lists are created and filled only in the c.R < c.S branch of onCreate; otherwise
     * they stay null.
     */
    public ArrayList homeIconItems;
    public ArrayList topupItems;
    public ArrayList settlementItems;
    /**
     * Reset in onCreate, then filled only in the service-menu branch as the concatenation of every
     * visible menu, in the order e_2, G, F, menuItems, aeps_menu; it backs the search grid.
     */
    public ArrayList allItems = new ArrayList();
    public RecyclerView recyclerViewTravelsTop;
    public RelativeLayout rl_text_travel;
    /**
     * Holds the optional add-balance and money-transfer entries first, then everything in c.f_2.
     * It is never cleared, so it relies on each activity instance running onCreate once.
     */
    public final ArrayList menuItems = new ArrayList<>();
    public AdapterHomeTopIcon adapterSearched;
    /**
     * Static, so it outlives this activity and is shared between instances; onCreate clears it
     * before refilling so repeated screens do not duplicate AEPS entries.
     */
    public static final ArrayList aeps_menu = new ArrayList<>();
    public EditText et_search;
    /**
     * Filled once in onCreate with one or two top-up entries depending on the same c.R/c.S
     * comparison used for the layout.
     */
    public final ArrayList complaintItems = new ArrayList<>();

    public NestedScrollView scroll_menu;
    /**
     * Linear search through a fixed-size list view of the array using String.equals. For example,
     * services {"415","462"} with value "462" returns true. A null array makes Arrays.asList throw
     * NullPointerException, and a null value matches only a null element.
     */
    public static boolean containsValue(final String[] array, final String value) {
        final List<String> list = Arrays.asList(array);
        return list.contains(value);
    }
    /**
     * Returns the Base64 (no line breaks) SHA-256 digest of a constant byte string, so every call
     * yields the same 44-character text (32 digest bytes encode to 44 chars with padding). If the
     * algorithm lookup or anything else throws, the stack trace is printed and null is returned.
     */
    public static String hashKey() {
        String digest = null;
        try {
            final byte[] salt = "2.5PYNNN".getBytes();
            byte[] hash;
            final MessageDigest digestAlgo = MessageDigest.getInstance("sha256");
            digestAlgo.update(salt);
            hash = digestAlgo.digest();
            digest = Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return digest;
    }
    public final int styrfy = 10923;
    /**
     * The sheet most recently opened by showUpiSheet; onActivityResult reads it, so it must be set
     * before any biometric capture result arrives.
     */
    public UPICollectBottomSheet bottomSheet = null; // UPI Sheet
    public Dialog dialog2 = null;

    /**
     * Creates a fresh UPI collect sheet, records it in bottomSheet before showing it, and gives it
     * an ActivityHolder wrapping this activity. The enum name is stored in the arguments Bundle
     * rather than a field so the fragment can read it again after it is recreated.
     */
    public final void showUpiSheet(final UPICollectBottomSheet.SheetType sheetType) {
        bottomSheet = null;
        final UPICollectBottomSheet sheet = new UPICollectBottomSheet();

        final Bundle bundle = new Bundle();
        bundle.putString("sheet_type", sheetType.name());
        // Arguments must be attached before show(), because a fragment's arguments cannot be
        // replaced once it is added.
        sheet.setArguments(bundle);
        bottomSheet = sheet;
        sheet.utilHelper = new ActivityHolder(AllMenuActivity.this);
        // The sheet is added under the fragment tag "biometric_sheet" via the support fragment
        // manager, so it lives in this activity's fragment state.
        sheet.show(getSupportFragmentManager(), "biometric_sheet");
    }
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) { // Returned from Activity
            if (requestCode == 1001) {
                final BaseBundle responseData = data.getExtras();
                if (responseData != null) {
                    // BaseBundle.getString with a default returns "" instead of null when a key is
                    // missing, so these logs never print "null".
                    Log.i("", "onRDServiceInfoResponse: Device Info: \nDevice = " + responseData.getString("DEVICE_INFO", "") + "\nRDService = " + responseData.getString("RD_SERVICE_INFO", ""));
                    final String info = responseData.getString("RD_SERVICE_INFO", "");
                    // A device-info reply containing NOTREADY ends the flow with an error dialog,
                    // and no capture is started.
                    if (info != null && info.contains("NOTREADY")) {  // NOTREADY: device not connected
                        BasePage.showMessageDialog(CommonIds.error, this, "YOUR DEVICE IS NOT CONNECTED.or Other error Display");
                    } else {
                        // The same key is read again. An empty value, even without NOTREADY,
                        // counts as a failed device query.
                        final String rdServiceInfo = responseData.getString("RD_SERVICE_INFO", "");
                        if (rdServiceInfo == null || rdServiceInfo.isEmpty()) {// no RD service info
                            BasePage.showMessageDialog(CommonIds.error, this, "Other error Display");
                        } else { // Success , fingerprint scan
                            try {
                                // Capture uses the standard UIDAI RD service capture action,
                                // pinned to the package stored on the sheet so the same RD service
                                // that answered device info performs the scan.
                                final Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                intent.setPackage(bottomSheet.devicePkg);
                                final PackageManager pm = this.getPackageManager();
                                pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                                // Contents of <additional_info> from the device info become the custom options
                                String customParams = "";
                                try {
                                    final String deviceInfo = responseData.getString("DEVICE_INFO", "");
                                    // Takes the text between <additional_info> and
                                    // </additional_info>; 17 is the length of the opening tag. For
                                    // example,
                                    // "<d><additional_info><Param/></additional_info></d>" yields
                                    // "<Param/>". A missing opening tag leaves customParams empty.
                                    if (deviceInfo.contains("<additional_info>")) {
                                        customParams = deviceInfo.substring(deviceInfo.indexOf("<additional_info>") + 17);
                                        customParams = customParams.substring(0, customParams.indexOf("</additional_info>"));
                                    }
                                } catch (final Exception e) {
                                    e.printStackTrace();
                                }
                                // PID options sent to the RD app: one fingerprint, 20000 ms
                                // timeout, the wadh value taken from the sheet's unusedText2, and
                                // the extracted params placed inside CustOpts.
                                String externalPidOptions = "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"20000\" wadh=\"" + bottomSheet.unusedText2 + "\" posh=\"UNKNOWN\" env=\"P\"/><CustOpts>" + customParams + "</CustOpts></PidOptions>";
                                try {
                                    intent.putExtra("PID_OPTIONS", externalPidOptions); // App need to Generate PID Options dynamically
                                    intent.setPackage(bottomSheet.devicePkg);
                                    // The capture result comes back to this method under request
                                    // code 1002.
                                    startActivityForResult(intent, 1002);
                                } catch (final ActivityNotFoundException e) {
                                    e.printStackTrace();
                                    externalPidOptions = "EXC: " + e.getMessage();
                                    BasePage.showMessageDialog(CommonIds.error, this, externalPidOptions);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                String externalPidOptions = "EXC: " + e.getMessage();
                                BasePage.showMessageDialog(CommonIds.error, this, externalPidOptions);
                            }
                        }
                    }
                }
            } else if (requestCode == 1002) { // Fingerprint Scan result
                final BaseBundle extras = data.getExtras();
                if (extras != null) {
                    // The capture XML arrives as the PID_DATA extra; an empty string means nothing
                    // was captured.
                    final String response_PID_DATA = extras.getString("PID_DATA", "");
                    if (response_PID_DATA.isEmpty()) {
                        BasePage.showMessageDialog(CommonIds.error, this, "Empty data capture , please try again");
                    } else {
                        // readPidResult yields a pair whose first item is the error code and
                        // second the error text, or null when the XML cannot be parsed; code "0"
                        // means success.
                        androidx.core.util.Pair qldata = com.norvalia.AppHelpers.readPidResult(response_PID_DATA);
                        if (qldata != null) {
                            String errcode = (String) qldata.first;
                            String errinfo = (String) qldata.second;
                            if ("0".equals(errcode)) {
                                byte[] decodedBytes = null;
                                try {
                                    // The whole PID XML is sent as Base64 of its UTF-8 bytes. For
                                    // example, "<PidData/>" becomes "PFBpZERhdGEvPg==".
                                    decodedBytes = response_PID_DATA.getBytes("UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }

                                // The sheet can be null here because onPageControl clears
                                // bottomSheet for the UPI collect tag.
                                if (bottomSheet != null) {
                                    bottomSheet.submitKyc(Base64.encodeToString(decodedBytes, Base64.NO_WRAP));
                                }
                            } else {
                                BasePage.showMessageDialog(CommonIds.error, this, errinfo);
                            }
                        } else {
                            BasePage.showMessageDialog(CommonIds.error, this, "Failed to parse XML Data");
                        }
                    }

                }
            } else if (requestCode == 1003) {

                // Same parse-and-submit path as 1002, but the XML is read from the "response"
                // extra.
                final BaseBundle extras = data.getExtras();
                if (extras != null) {
                    final String response_Data = extras.getString("response", "");
                    if (response_Data.isEmpty()) {
                        BasePage.showMessageDialog(CommonIds.error, this, "Empty data capture , please try again");
                    } else {
                        androidx.core.util.Pair qldata = com.norvalia.AppHelpers.readPidResult(response_Data);
                        if (qldata != null) {
                            String errcode = (String) qldata.first;
                            String errinfo = (String) qldata.second;
                            if ("0".equals(errcode)) {
                                byte[] decodedBytes = null;
                                try {
                                    decodedBytes = response_Data.getBytes("UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }

                                // Unlike the 1002 branch, this call is made without checking
                                // bottomSheet for null.
                                bottomSheet.submitKyc(Base64.encodeToString(decodedBytes, Base64.NO_WRAP));
                            } else {
                                BasePage.showMessageDialog(CommonIds.error, this, errinfo);
                            }
                        } else {
                            BasePage.showMessageDialog(CommonIds.error, this, "Failed to parse XML Data");
                        }
                    }
                }

            } else if (requestCode == 121) {
                // The current sheet is copied to a local, so the dismiss below acts on the sheet
                // that was open when the result arrived.
                final UPICollectBottomSheet sheet = bottomSheet;
                final String upiResponse = data.getStringExtra("response");
                // Success is any response containing "success" in any letter case, or the exact
                // text "Status=00". For example, "txnId=9&Status=00" passes, while "Status=01"
                // shows the failure toast.
                if (upiResponse != null
                        && (upiResponse.toLowerCase().contains("success") || upiResponse.contains("Status=00"))) {
                    Toast.makeText(this, "Transaction Successful!", Toast.LENGTH_LONG).show();
                    if (sheet != null) {
                        sheet.dismiss();
                    }
                    // Returning early keeps the failure toast below from also appearing after a
                    // success.
                    return;
                }
                Toast.makeText(this, "Transaction Failed Or Cancelled", Toast.LENGTH_LONG).show();
            }
        } else { // Could not return from Activity
            // Non-OK results from the device-info and capture apps each get their own retry
            // message.
            if (requestCode == 1001) {
                BasePage.showMessageDialog(CommonIds.error, this, "Device Info Failed! , please try again");
            } else if (requestCode == 1002) {
                BasePage.showMessageDialog(CommonIds.error, this, "Fingerprint capture failed! , please try again");
            }
        }
    }

    /**
     * Asks the server for the user's UPI ATM KYC status. The XML packet, with request type NPPUAKS
     * plus the session mobile number and PIN, is wrapped in a SOAP envelope for method
     * NPP_UPIATMKYCStatus and posted to AppService.asmx. When offline it returns without any
     * message, and any thrown exception is only printed.
     */
    public final void fetchUpiAtmKycStatus() {
        try {
            if (BasePage.isNetworkConnected(this)) {
                BasePage.showProgressDialog(this);

                final StringBuilder packet = new StringBuilder();
                packet.append("<MRREQ>");
                packet.append("<REQTYPE>").append("NPPUAKS").append("</REQTYPE>");
                packet.append("<MOBILENO>").append(com.norvalia.SessionGlobals.mobileNo).append("</MOBILENO>");
                packet.append("<SMSPWD>").append(com.norvalia.SessionGlobals.smsPin).append("</SMSPWD>");
                packet.append("</MRREQ>");

                final String methodName = "NPP_UPIATMKYCStatus";
                final String URL = com.norvalia.AppSettings.baseUrl.concat("AppService.asmx");
                final String envelope = BasePage.buildSoapEnvelope(packet.toString(), methodName);

                // The method name doubles as the AndroidNetworking request tag, so the request can
                // be found or cancelled by that name; the reply goes to KycResponseListener.
                AndroidNetworking.post(URL)
                        .setContentType("application/soap+xml")
                        .addByteBody(envelope.getBytes())
                        .setTag(methodName)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new KycResponseListener(this));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each add-money gateway is listed when any one of its three service codes is present, in the
     * order online wallet, ZackPay, online top-up. For example, services {"320","438"} gives two
     * entries: online wallet and online top-up. onCreate only checks whether the result is empty.
     */
    public final ArrayList buildAddMoneyItems() {
        final ArrayList items = new ArrayList();

        if (containsValue(com.norvalia.SessionGlobals.services, "220")
                || containsValue(com.norvalia.SessionGlobals.services, "320")
                || containsValue(com.norvalia.SessionGlobals.services, "435")) {

            items.add(new listview_data(CommonIds.addmoney,
                    getResources().getString(StringResourceIds.onlinewallet)));
        }

        if (containsValue(com.norvalia.SessionGlobals.services, "226")
                || containsValue(com.norvalia.SessionGlobals.services, "326")
                || containsValue(com.norvalia.SessionGlobals.services, "479")) {

            items.add(new listview_data(CommonIds.addmoney,
                    getResources().getString(StringResourceIds.zackPay)));
        }
        if (containsValue(com.norvalia.SessionGlobals.services, "223")
                || containsValue(com.norvalia.SessionGlobals.services, "323")
                || containsValue(com.norvalia.SessionGlobals.services, "438")) {
            items.add(new listview_data(CommonIds.addmoney,
                    getResources().getString(StringResourceIds.onlinetopup)));
        }

        return items;
    }


    /**
     * Lists up to two money-transfer entries, for services 415 and 462 in that order; onCreate
     * uses it only to decide whether to show the money-transfer tile.
     */
    public final ArrayList buildMoneyTransferItems() {

        final ArrayList items = new ArrayList();

        if (containsValue(com.norvalia.SessionGlobals.services, "415")) {

            items.add(new listview_data(CommonIds.ic_money_trans, getResources().getString(StringResourceIds.mtransfer)));
        }
        if (containsValue(com.norvalia.SessionGlobals.services, "462")) {

            items.add(new listview_data(CommonIds.ic_money_trans, getResources().getString(StringResourceIds.mtransfer2)));
        }

        return items;
    }


    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All views below are looked up in this layout, so it must contain every id used; a
        // missing one gives a null field and a crash when it is used.
        setContentView(LayoutResources.activity_utility_menu);

        // Installs the crash handler only if one is not already in place, so recreating the
        // activity does not stack a new handler each time.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {

            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        showTitleBar(getResources().getString(StringResourceIds.lbl_all_service));
        back = findViewById(ModuleViewIds.back);

        topRecycler = findViewById(ViewIds.home_recycler_view_top);
        secondRecycler = findViewById(ViewIds.home_recycler_view_one);

        homeRecycler = findViewById(ViewIds.home_recycler_view);

        moneyTransText = findViewById(ViewIds.text_mt);
        rechText = findViewById(ViewIds.text_recharge);
        utilText = findViewById(ViewIds.text_utility);
        et_search = findViewById(ViewIds.et_search);
        scroll_menu = findViewById(ViewIds.scroll_menus);
        textMember = findViewById(ViewIds.txtmember);
        textTopup = findViewById(ViewIds.texttopup);
        recyclerViewTravelsTop = findViewById(ViewIds.travel_recycler_view);
        rv_RequestFund = findViewById(ViewIds.rv_fund_req);
        rv_search = findViewById(ViewIds.rv_search);
        cvTravels = findViewById(ViewIds.cv_travels);
        rvAePS = findViewById(ViewIds.rvAeps);
        cvAEPS = findViewById(ViewIds.cvAeps);
        cv_recharge = findViewById(ViewIds.cv_recharge);
        cv_fund = findViewById(ViewIds.cv_fund);
        cv_utility = findViewById(ViewIds.cv_utility);
        cv_money_tranfer = findViewById(ViewIds.cv_money_trans);
        rl_text_travel = findViewById(ViewIds.rltxt_travel);
        // The back arrow is handled by a shared listener class, selected by mode 4.
        back.setOnClickListener(new ActionClickListener2(this, 4));

        // Re-created here so that search items from an earlier state are not carried over.
        allItems = new ArrayList();

        // Chooses between the two layouts; the same comparison later decides the top-up entries.
        // In this branch the travel and utility sections are hidden and the member and top-up
        // headings are shown.
        if (com.google.mlkit.vision.common.internal.c.R < com.google.mlkit.vision.common.internal.c.S) {


            cvTravels.setVisibility(View.GONE);
            rl_text_travel.setVisibility(View.GONE);
            utilText.setVisibility(View.GONE);
            rechText.setVisibility(View.GONE);
            moneyTransText.setVisibility(View.VISIBLE);
            textTopup.setVisibility(View.VISIBLE);
            textMember.setVisibility(View.VISIBLE);

            // Fixed entries for registration, member list and outstanding; they reuse topRecycler,
            // which the other branch fills with c.e_2 instead.
            homeIconItems = new ArrayList();
            listview_data item = new listview_data(CommonIds.registration, getResources().getString(StringResourceIds.txt_Registration));
            homeIconItems.add(item);

            item = new listview_data(CommonIds.member_list, getResources().getString(StringResourceIds.lbl_memberlst));
            homeIconItems.add(item);
            item = new listview_data(CommonIds.ic_outstanding, getResources().getString(StringResourceIds.moutstanding));
            homeIconItems.add(item);

            AdapterHomeIcon myAdapterHome = new AdapterHomeIcon(this, homeIconItems);
            GridLayoutManager gridlayoutmngr = new SpanLayoutManager(3, 3);
            topRecycler.setLayoutManager(gridlayoutmngr);
            FieldHelpers.useDefaultAnimator(topRecycler);

            topRecycler.setAdapter(myAdapterHome);
            topupItems = new ArrayList();

            item = new listview_data(CommonIds.topup_transfer, getResources().getString(StringResourceIds.txt_topup));
            topupItems.add(item);
            item = new listview_data(CommonIds.memberdebit, getResources().getString(StringResourceIds.txt_mdebit));
            topupItems.add(item);
            item = new listview_data(CommonIds.topup_status, getResources().getString(StringResourceIds.trnstatus));
            topupItems.add(item);
            item = new listview_data(CommonIds.voucher, getResources().getString(StringResourceIds.txt_voucher));
            topupItems.add(item);
            item = new listview_data(CommonIds.voucher_summary, getResources().getString(StringResourceIds.txt_vouchersummary));
            topupItems.add(item);
            item = new listview_data(CommonIds.topup_receive_list, getResources().getString(StringResourceIds.topuprequestlist));
            topupItems.add(item);

            AdapterHomeIcon myAdapter = new AdapterHomeIcon(this, topupItems);
            GridLayoutManager gridlayoutmngr2 = new SpanLayoutManager(3, 4);
            secondRecycler.setLayoutManager(gridlayoutmngr2);
            FieldHelpers.useDefaultAnimator(secondRecycler);
            secondRecycler.setAdapter(myAdapter);

            // Built on each creation. Only the add-balance entry depends on services, and it
            // checks six codes, a different set from the nine that buildAddMoneyItems checks.
            settlementItems = new ArrayList();

            if (containsValue(com.norvalia.SessionGlobals.services, "220") || containsValue(com.norvalia.SessionGlobals.services, "320")
                    || containsValue(com.norvalia.SessionGlobals.services, "223") || containsValue(com.norvalia.SessionGlobals.services, "323")
                    || containsValue(com.norvalia.SessionGlobals.services, "226") || containsValue(com.norvalia.SessionGlobals.services, "326")) {

                item = new listview_data(CommonIds.addmoney, getResources().getString(StringResourceIds.cmn_add_balance));
                settlementItems.add(item);
            }

            // The AEPS settlement entry is added without any service check.
            item = new listview_data(CommonIds.aeps_settlement, getResources().getString(StringResourceIds.aeps_settelment));
            settlementItems.add(item);

            AdapterHomeIcon myAdapterHome3 = new AdapterHomeIcon(this, settlementItems);
            GridLayoutManager gridlayoutmngr3 = new SpanLayoutManager(3, 5);
            homeRecycler.setLayoutManager(gridlayoutmngr3);
            FieldHelpers.useDefaultAnimator(homeRecycler);
            homeRecycler.setAdapter(myAdapterHome3);

            // This layout has no search, so no text watcher is attached.
            et_search.setVisibility(View.GONE);

        } else {
            et_search.setVisibility(View.VISIBLE);
            rl_text_travel.setVisibility(View.VISIBLE);
            utilText.setVisibility(View.VISIBLE);
            rechText.setVisibility(View.VISIBLE);
            textMember.setVisibility(View.GONE);
            textTopup.setVisibility(View.GONE);
            moneyTransText.setVisibility(View.VISIBLE);

            // Menu data is built and loaded only when any of e_2, F or f_2 is still null, so later
            // screens reuse what is already loaded.
            if (com.google.mlkit.vision.common.internal.c.e_2 == null
                    || com.google.mlkit.vision.common.internal.c.F == null
                    || com.google.mlkit.vision.common.internal.c.f_2 == null) {
                MenuConfig.buildMenuData();
                MenuConfig.loadMenus();
            }
            // The add-balance and money-transfer tiles come before the loaded f_2 entries; the
            // helper lists decide only whether each tile appears, and their items are not added
            // here.
            if (com.google.mlkit.vision.common.internal.c.f_2 != null) {

                if (!(buildAddMoneyItems().isEmpty())) {

                    final NamedValue mainMenu = new NamedValue();
                    mainMenu.name = getResources().getString(StringResourceIds.cmn_add_balance);
                    mainMenu.count = CommonIds.addmoney;

                    menuItems.add(mainMenu);
                }
                if (!(buildMoneyTransferItems().isEmpty())) {

                    final NamedValue mainMenu = new NamedValue();
                    mainMenu.name = getResources().getString(StringResourceIds.common_mtrans);
                    mainMenu.count = CommonIds.ic_money_trans;

                    menuItems.add(mainMenu);
                }
                menuItems.addAll(com.google.mlkit.vision.common.internal.c.f_2);
            }
            // Each section card is shown only when its source list has entries, and its grid gets
            // a fresh adapter over that list.
            if (!com.google.mlkit.vision.common.internal.c.e_2.isEmpty()) {
                cv_recharge.setVisibility(View.VISIBLE);
                AdapterHomeTopIcon myAdapterHome = new AdapterHomeTopIcon(this, com.google.mlkit.vision.common.internal.c.e_2);
                GridLayoutManager gridlayoutmngr = new SpanLayoutManager(3, 6);
                topRecycler.setLayoutManager(gridlayoutmngr);
                FieldHelpers.useDefaultAnimator(topRecycler);
                topRecycler.setAdapter(myAdapterHome);
            } else {
                cv_recharge.setVisibility(View.GONE);
            }
            if (!com.google.mlkit.vision.common.internal.c.F.isEmpty()) {
                cv_utility.setVisibility(View.VISIBLE);
                AdapterHomeTopIcon myAdapterHome2 = new AdapterHomeTopIcon(this, com.google.mlkit.vision.common.internal.c.F);
                GridLayoutManager gridlayoutmngr2 = new SpanLayoutManager(3, 7);
                secondRecycler.setLayoutManager(gridlayoutmngr2);
                FieldHelpers.useDefaultAnimator(secondRecycler);
                secondRecycler.setAdapter(myAdapterHome2);
            } else {
                cv_utility.setVisibility(View.GONE);
            }


            if (!com.google.mlkit.vision.common.internal.c.G.isEmpty()) {
                cvTravels.setVisibility(View.VISIBLE);
                AdapterHomeTopIcon myAdapterTravels = new AdapterHomeTopIcon(this, com.google.mlkit.vision.common.internal.c.G);
                GridLayoutManager gridlayoutmngrTravels = new SpanLayoutManager(3, 8);
                recyclerViewTravelsTop.setLayoutManager(gridlayoutmngrTravels);
                FieldHelpers.useDefaultAnimator(recyclerViewTravelsTop);
                recyclerViewTravelsTop.setAdapter(myAdapterTravels);

            } else {
                cvTravels.setVisibility(View.GONE);
            }
            if (!menuItems.isEmpty()) {
                cv_money_tranfer.setVisibility(View.VISIBLE);
                AdapterHomeTopIcon myAdapterHome4 = new AdapterHomeTopIcon(this, menuItems);
                // Only this grid gets a dialog-menu click listener, which receives this activity.
                myAdapterHome4.setOnDialogMenuCLickListener(new HomeMenuDialogListener(this));
                final SpanLayoutManager gridlayoutmngr4 = new SpanLayoutManager(3, 9);
                homeRecycler.setLayoutManager(gridlayoutmngr4);
                FieldHelpers.useDefaultAnimator(homeRecycler);
                homeRecycler.setAdapter(myAdapterHome4);
            } else {
                cv_money_tranfer.setVisibility(View.GONE);
            }
            // Cleared before refilling because the list is static. Both entries share the aeps
            // icon id and differ only by title: service 424 gives AEPS and 482 gives live AEPS.
            aeps_menu.clear();
            if (containsValue(com.norvalia.SessionGlobals.services, "424")) {
                NamedValue item = new NamedValue();
                item.count = CommonIds.aeps;
                item.name = getResources().getString(StringResourceIds.aeps);
                aeps_menu.add(item);
            }
            if(containsValue(com.norvalia.SessionGlobals.services, "482")){
                NamedValue item = new NamedValue();
                item.count = CommonIds.aeps;
                item.name = getResources().getString(StringResourceIds.live_aeps);
                aeps_menu.add(item);
            }
            if (!aeps_menu.isEmpty()) {
                cvAEPS.setVisibility(View.VISIBLE);
                AdapterHomeTopIcon myAdapterAeps = new AdapterHomeTopIcon(this, aeps_menu);
                GridLayoutManager gridlayoutmngrAeps = new SpanLayoutManager(3, 1);
                rvAePS.setLayoutManager(gridlayoutmngrAeps);
                FieldHelpers.useDefaultAnimator(rvAePS);
                rvAePS.setAdapter(myAdapterAeps);
            } else {
                cvAEPS.setVisibility(View.GONE);
            }

            // The search source is a separate list holding the same item objects as the section
            // grids, so filtering it leaves the section grids unchanged.
            allItems.addAll(com.google.mlkit.vision.common.internal.c.e_2);
            allItems.addAll(com.google.mlkit.vision.common.internal.c.G);
            allItems.addAll(com.google.mlkit.vision.common.internal.c.F);
            allItems.addAll(menuItems);
            allItems.addAll(aeps_menu);

            adapterSearched = new AdapterHomeTopIcon(AllMenuActivity.this, allItems);
            GridLayoutManager gridlayoutmngr5 = new GridLayoutManager(rv_search.getContext(), 3);
            rv_search.setLayoutManager(gridlayoutmngr5);
            FieldHelpers.useDefaultAnimator(rv_search);
            rv_search.setAdapter(adapterSearched);
            // The watcher is attached last, after adapterSearched holds the combined list it works
            // with.
            et_search.addTextChangedListener(new SearchTextWatcher(this, 0));
        }

        String topUpReceiveTitle = getResources().getString(StringResourceIds.topuprcv);
        // In the service layout only the top-up request entry is listed; the member layout also
        // gets the received top-up list.
        if (com.google.mlkit.vision.common.internal.c.R >= com.google.mlkit.vision.common.internal.c.S) {
            complaintItems.add(new listview_data(CommonIds.topup, getResources().getString(StringResourceIds.topuprequest)));
        } else {

            complaintItems.add(new listview_data(CommonIds.topup, getResources().getString(StringResourceIds.topuprequest)));
            complaintItems.add(new listview_data(CommonIds.topup_receive_list, topUpReceiveTitle));
        }

        // The fund card is hidden even though its grid is still filled below.
        cv_fund.setVisibility(View.GONE);

        final AdapterComplaint adapter = new AdapterComplaint(this, complaintItems);
        final GridLayoutManager gridlayout = new GridLayoutManager(rv_RequestFund.getContext(), 3);

        rv_RequestFund.setLayoutManager(gridlayout);
        FieldHelpers.useDefaultAnimator(rv_RequestFund);
        rv_RequestFund.setAdapter(adapter);
    }


    @Override
    public final void onPageControl(String tag) {
        if (tag.equals(getString(StringResourceIds.novUpiCollect))) {
            bottomSheet = null;
            fetchUpiAtmKycStatus();

        } else if (tag.equals(getString(StringResourceIds.aeps))) {

            // Unlike the other two paths, going offline here shows the check-internet message
            // instead of doing nothing.
            if (!BasePage.isNetworkConnected(this)) {
                String checkinternet = getResources().getString(StringResourceIds.checkinternet);
                BasePage.showMessageDialog(CommonIds.error, this, checkinternet);
            } else {
                BasePage.showProgressDialog(this);
                // The packet carries request type AEP, the session mobile number and PIN, for SOAP
                // method AEPSParameter, which is also the request tag.
                com.norvalia.RequestTextHelpers.withBodyAndTag(
                        com.norvalia.RequestTextHelpers.endSoapEnvelope(new StringBuilder("<MRREQ><REQTYPE>AEP</REQTYPE><MOBILENO>")
                                .append(com.norvalia.SessionGlobals.mobileNo).append("</MOBILENO><SMSPWD>"),
                                com.norvalia.SessionGlobals.smsPin, "</SMSPWD></MRREQ>", "AEPSParameter"),
                        com.norvalia.RequestTextHelpers.post(com.norvalia.AppSettings.baseUrl, "OtherService.asmx",
                                "application/soap+xml"),
                        "AEPSParameter")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new ResponseHandler2(this, 5));
            }
        } else {

            try {
                if (BasePage.isNetworkConnected(this)) {
                    BasePage.showProgressDialog(this);
                    // Each pair of dashes in the push token becomes one dash, scanning left to
                    // right without overlap. For example, "ab--cd" becomes "ab-cd", and "a---b"
                    // becomes "a--b".
                    final String deviceId = com.norvalia.SessionGlobals.pushToken.replace("--", "-");
                    final String URL = com.norvalia.AppSettings.baseUrl.concat("OtherService.asmx");
                    final String methodName = "NWLA_GetAccessKey";
                    // The access-key packet adds the cleaned device id as DID to the usual mobile
                    // number and PIN fields, under request type NWGAK.
                    final String raw = "<MRREQ>" +
                            "<REQTYPE>" +
                            "NWGAK" +
                            "</REQTYPE>" +
                            "<MOBILENO>" +
                            com.norvalia.SessionGlobals.mobileNo +
                            "</MOBILENO>" +
                            "<SMSPWD>" +
                            com.norvalia.SessionGlobals.smsPin +
                            "</SMSPWD>" +
                            "<DID>" +
                            deviceId +
                            "</DID>" +
                            "</MRREQ>";
                    final String envelope = BasePage.buildSoapEnvelope(raw, methodName);

                    // Posted as a SOAP 1.2 body tagged with the method name; the handler is built
                    // with the original tag, 20 and false.
                    AndroidNetworking.post(URL)
                            .setContentType("application/soap+xml")
                            .addByteBody(envelope.getBytes())
                            .setTag(methodName)
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new com.google.android.datatransport.runtime.backends.f(this, tag, 20, false));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
