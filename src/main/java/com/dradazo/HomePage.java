/*
 * Runs the home screen. onCreate sets the title, installs a crash handler once and registers a
 * local balance receiver. It then runs one-time start-up work, chosen by comparing two parsed
 * member types, and shows the fragment named by the backpage extra, or home when that extra is
 * absent or empty. Several methods send a SOAP request to an OtherService.asmx endpoint with the
 * session mobile number and SMS PIN, show the progress dialog, and hand the reply to a listener
 * picked by a numeric code. Gateway SDK success or failure is reported back as status 1 or 2
 * through updateDkycResponse. An activity result with request code 1236 can trigger a balance
 * refresh.
 */
package com.dradazo;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvalia.AsyncLib.KycDocumentHandler;
import com.norvalia.AsyncLib.TransactionRequestTask;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.LocationPermissionActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.ColorRes;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.Fragment.HomeFragment;
import com.dradazo.Fragment.ProfileFragment;
import com.dradazo.Fragment.ReportFragment;
import com.dradazo.Fragment.SupportFragment;
import com.dradazo.Interfaces.clearControl;
import com.dradazo.Interfaces.novitypaysdkControl;

import in.torvenor.sdk.gateway.Torvenor;
import in.torvenor.sdk.gateway.event.model.GatewayEvent;
import in.torvenor.sdk.gateway.interfaces.TorvenorSuccessFailureInterface;
import in.torvenor.sdk.gateway.model.TorvenorConfig;
import in.torvenor.sdk.gateway.model.TorvenorSdkResponse;
import in.torvenor.sdk.gateway.model.TorvenorTheme;

import java.util.ArrayList;
import java.util.Objects;

import me.ibrahimsn.lib.NiceBottomBar;

/**
 * This is the home screen that hosts the bottom-bar fragments. It also handles clear and
 * page-control callbacks and receives Torvenor SDK results, which it reports back through
 * updateDkycResponse.
 */
public class HomePage extends BaseActivity implements clearControl, novitypaysdkControl, TorvenorSuccessFailureInterface {
    /**
     * Set to 2.0 in onCreate before both checkAppVersion calls receive it; it is static, so every
     * instance sees the last value written.
     */
    public static double commissionA;
    public static final MutableLiveData balanceLiveData = new MutableLiveData<>();
    public static final ArrayList sharedList = new ArrayList<>();
    public Integer statusBarColor;
    public String sessionKey;
    public String accessKey;
    /**
     * Created in onCreate and used there to clear and re-query the OperatorList table.
     */
    public com.norvalia.HelperLib.DatabaseHelper dbhand2;
    public NiceBottomBar bottomBarLayout;
    public final int PAGE_CODE;
    /**
     * Value of the backpage intent extra; in onCreate it picks the first fragment and the active
     * bottom-bar item.
     */
    public String backPagefrm;
    /** The balance line GetBalance last answered (ResultDispatcher case 7). */
    public String balanceText;
    /**
     * Final and assigned only in the constructor, so the REQID that onSuccess and onFailure send
     * never changes.
     */
    public final String requestId;
    /**
     * Registered for the home_bal_update local broadcast in onCreate and onResume, and
     * unregistered in onPause.
     */
    public final BalanceNewsReceiver balanceReceiver;

    public HomePage() {
        PAGE_CODE = 10923;
        backPagefrm = "";
        new Torvenor();
        new TorvenorTheme();
        new TorvenorConfig();
        requestId = "";
        balanceReceiver = new BalanceNewsReceiver();
    }

    /**
     * Sends the NWGAK request and passes its reply to HomePageResponseListener with code 2. When
     * offline it does nothing and shows no message, unlike onClearControl.
     */
    public final void getAccessKey() {
        try {
            if (BasePage.isNetworkConnected(this)) {
                BasePage.showProgressDialog(this);
                // Each "--" in the push token becomes "-", scanning left to right without
                // re-checking the result: "a--b" gives "a-b", but "a---b" gives "a--b".
                String replace = com.norvalia.SessionGlobals.pushToken.replace("--", "-");
                String buildSoapEnvelope = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>NWGAK</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><DID>" + replace + "</DID></MRREQ>", "NWLA_GetAccessKey");
                AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("OtherService.asmx")).setContentType("application/soap+xml").addByteBody(buildSoapEnvelope.getBytes()).setTag("NWLA_GetAccessKey").setPriority(Priority.HIGH).build().getAsString(new HomePageResponseListener(this, 2));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Reports a gateway SDK result. i goes into STATUS (onSuccess passes 1, onFailure 2), str into
     * REQID and str2 into MSG, and the same i is handed to the reply callback. The mobile number
     * and PIN are trimmed here, unlike in the other requests in this class. When offline, nothing
     * is sent.
     */
    public final void updateDkycResponse(int i, String str, String str2) {
        try {
            if (BasePage.isNetworkConnected(this)) {
                BasePage.showProgressDialog(this);
                String buildSoapEnvelope = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>DKRU</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD><REQID>" + str + "</REQID><STATUS>" + i + "</STATUS><MSG>" + str2 + "</MSG></MRREQ>", "GetDKYC_ResponseUpdate");
                AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("OtherService.asmx")).setContentType("application/soap+xml").addByteBody(buildSoapEnvelope.getBytes()).setTag("GetDKYC_ResponseUpdate").setPriority(Priority.HIGH).build().getAsString(new androidx.core.provider.j(this, i));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Replaces whatever the fragment container holds with a new HomeFragment; no back-stack entry
     * is added.
     */
    public final void loadHomeFragment() {
        HomeFragment homeFragment = new HomeFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction aVar = supportFragmentManager.beginTransaction();
        aVar.replace(ViewIds.container_frag, homeFragment, null);
        aVar.commit();
    }

    /**
     * Shows a cancelable popup with no title; its close icon dismisses it through
     * DismissClickListener with code 1.
     */
    public final void showPopupDialog() {
        Dialog dialog = new Dialog(this, ThemeIds.AdvertisementDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_popup);
        dialog.setCancelable(true);
        ImageView imageView = (ImageView) dialog.findViewById(ViewIds.ivcancel);
        ImageView imageView2 = (ImageView) dialog.findViewById(ViewIds.ivPopupImg);
        imageView.setOnClickListener(new DismissClickListener(dialog, 1));
        ((RequestBuilder) ((RequestBuilder) Glide.with(this).load("https://www.b2b.merchant.example/Admin/Images/Front/slider/1/PopUpImg.png").diskCacheStrategy(DiskCacheStrategy.NONE)).placeholder(getDrawable(CommonIds.imagenotavailable))).into(imageView2);
        dialog.show();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only results with request code 1236 that carry data are handled. The StatusCode and
        // Message extras are shown together in an error-styled dialog, whatever their values.
        if (i == 1236 && intent != null) {
            String str = intent.getStringExtra("StatusCode") + " - " + intent.getStringExtra("Message");
            BasePage.showMessageDialog(CommonIds.error, this, str);
            // If StatusCode is not "102" and the Message extra is missing, the refresh is
            // skipped.
            if (!Objects.equals(intent.getStringExtra("StatusCode"), "102") && !Objects.toString(intent.getStringExtra("Message"), "").contains("Success")) {
                return;
            }
            try {
                if (BasePage.isNetworkConnected(this)) {
                    // Reaching here means StatusCode was "102" or Message contained "Success",
                    // matched case-sensitively. For example, "101" with "Txn Success" refreshes,
                    // but "101" with "success" does not. The GetBalance reply goes to
                    // ResultDispatcher with code 7.
                    new TransactionRequestTask(this, new ResultDispatcher(this, 7), "", 0.0d, 0, "", "", "FALSE").execute("GetBalance");
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                Crashlytics.logException(e2);
            }
        }
    }

    @Override
    public final void onClearControl() {
        // Without a network, the AEP request is not sent and the checkinternet message is shown
        // instead.
        if (!BasePage.isNetworkConnected(this)) {
            String string = getResources().getString(StringResourceIds.checkinternet);
            BasePage.showMessageDialog(CommonIds.error, this, string);
            return;
        }
        BasePage.showProgressDialog(this);
        // The request is assembled through RequestTextHelpers from the mobile number, the SMS PIN
        // and the AEPSParameter name, and its reply goes to HomePageResponseListener with code 0.
        com.norvalia.RequestTextHelpers.withBodyAndTag(com.norvalia.RequestTextHelpers.endSoapEnvelope(new StringBuilder("<MRREQ><REQTYPE>AEP</REQTYPE><MOBILENO>").append(com.norvalia.SessionGlobals.mobileNo).append("</MOBILENO><SMSPWD>"), com.norvalia.SessionGlobals.smsPin, "</SMSPWD></MRREQ>", "AEPSParameter"), com.norvalia.RequestTextHelpers.post(com.norvalia.AppSettings.baseUrl, "OtherService.asmx", "application/soap+xml"), "AEPSParameter").setPriority(Priority.HIGH).build().getAsString(new HomePageResponseListener(this, 0));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.homepage);
        // The instanceof check keeps a recreated activity from installing another ExceptionHandler
        // over the one already set.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        // Back presses are routed through LocationPermissionActivity.addBackPressedCallback to
        // HomePageResponseListener with code 4.
        LocationPermissionActivity.addBackPressedCallback(this, new HomePageResponseListener(this, 4));
        String title = com.norvalia.StringJoin.appendAndGet(new StringBuilder(), com.norvalia.SessionGlobals.firmName, "");
        BasePage.titleView.setText("" + title);
        // A TextView set to marquee ellipsizing scrolls its text only while selected, so this lets
        // a long firm name scroll.
        BasePage.titleView.setSelected(true);
        BasePage.titleView.setSingleLine(true);
        bbpsIcon.setVisibility(View.GONE);
        backIcon.setVisibility(View.GONE);
        drawerIcon.setVisibility(View.VISIBLE);
        new SessionManage(this);
        getPhotoDirectory();
        ComponentName componentName = new ComponentName(this, NetworkStateReceiver.class);
        // The two 1s are COMPONENT_ENABLED_STATE_ENABLED and DONT_KILL_APP, so
        // NetworkStateReceiver is enabled without killing the app process.
        getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
        this.dbhand2 = new com.norvalia.HelperLib.DatabaseHelper(this);
        // First registration; onResume unregisters the receiver and registers it again.
        BasePage.registerLocalReceiver(this, this.balanceReceiver, "home_bal_update");
        commissionA = 2.0d;
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(ViewIds.rootLayout);
        this.bottomBarLayout = (NiceBottomBar) findViewById(ViewIds.bottomBar);
        try {
            // c.R and c.S change only when both member types are non-empty. If a value is not an
            // integer, a toast reports it and the field it would have set keeps its earlier value.
            // For example, memberType "5" with retailerMemberType "3" sets them to 5 and 3.
            if (!com.norvalia.SessionGlobals.memberType.equalsIgnoreCase("") && !com.norvalia.SessionGlobals.retailerMemberType.equalsIgnoreCase("")) {
                com.google.mlkit.vision.common.internal.c.R = Integer.parseInt(com.norvalia.SessionGlobals.memberType);
                com.google.mlkit.vision.common.internal.c.S = Integer.parseInt(com.norvalia.SessionGlobals.retailerMemberType);
            }
        } catch (NumberFormatException e2) {
            e2.printStackTrace();
            Crashlytics.logException(e2);
            Toast.makeText(this, getResources().getString(StringResourceIds.numberformaterror), Toast.LENGTH_LONG).show();
        }
        try {
            // This comparison picks one of two start-up paths. When c.R is at least c.S (5 and 3),
            // the isActive path runs; otherwise (3 and 5), the isEnabled path with the popup runs.
            // Each path clears its flag after its work, so later onCreate calls skip it unless the
            // flag is set again.
            if (com.google.mlkit.vision.common.internal.c.R >= com.google.mlkit.vision.common.internal.c.S) {
                if (BaseActivity.isActive) {
                    fetchNews(this);
                    // The OperatorList table is cleared and then queried. When the query returns
                    // null or no rows, KycDocumentHandler's dispatchRequest runs, and the cursor
                    // is closed either way.
                    this.dbhand2.deleteTable("OperatorList");
                    Cursor queryAll = this.dbhand2.queryAll("OperatorList");
                    if (queryAll == null || queryAll.getCount() == 0) {
                        new KycDocumentHandler(this, new com.google.firebase.heartbeatinfo.e(23)).dispatchRequest();
                    }
                    if (queryAll != null) {
                        queryAll.close();
                    }
                    checkAppVersion(this, commissionA);
                    BaseActivity.isActive = Boolean.FALSE;
                }
            } else if (BaseActivity.isEnabled) {
                showPopupDialog();
                fetchNews(this);
                try {
                    // This call has its own catch, so a failure here is logged and checkAppVersion
                    // and the flag reset still run.
                    new com.airbnb.lottie.manager.a(this, new com.google.mlkit.common.internal.model.a(23)).c();
                } catch (Exception e3) {
                    e3.printStackTrace();
                    Crashlytics.logException(e3);
                }
                checkAppVersion(this, commissionA);
                BaseActivity.isEnabled = Boolean.FALSE;
            }
        } catch (Exception e4) {
            e4.printStackTrace();
            Crashlytics.logException(e4);
        }
        try {
            // Kept in its own try so that a failure here does not stop the bottom bar from being
            // wired below.
            loadStates(this);
        } catch (Exception e5) {
            e5.printStackTrace();
        }
        this.backPagefrm = getIntent().getStringExtra("backpage");
        // Taps on bottom-bar items are handled by HomePageFragmentSwitcher.
        this.bottomBarLayout.setOnItemSelected(new HomePageFragmentSwitcher(this));
        String str = this.backPagefrm;
        if (str != null && !str.isEmpty()) {
            String str2 = this.backPagefrm;
            str2.getClass();
            // Item indexes are 0 home, 1 report, 2 support and 3 profile. Any other non-empty
            // value matches no case, so no fragment is loaded and no item is made active here.
            switch (str2) {
                case "support":
                    this.bottomBarLayout.setActiveItem(2);
                    SupportFragment supportFragment = new SupportFragment();
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction aVar = supportFragmentManager.beginTransaction();
                    aVar.replace(ViewIds.container_frag, supportFragment, null);
                    aVar.commit();
                    break;
                case "report":
                    this.bottomBarLayout.setActiveItem(1);
                    ReportFragment reportFragment = new ReportFragment();
                    FragmentManager supportFragmentManager2 = getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction aVar2 = supportFragmentManager2.beginTransaction();
                    aVar2.replace(ViewIds.container_frag, reportFragment, null);
                    aVar2.commit();
                    break;
                case "profile":
                    this.bottomBarLayout.setActiveItem(3);
                    ProfileFragment profileFragment = new ProfileFragment();
                    FragmentManager supportFragmentManager3 = getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction aVar3 = supportFragmentManager3.beginTransaction();
                    aVar3.replace(ViewIds.container_frag, profileFragment, null);
                    aVar3.commit();
                    break;
                case "home":
                    this.bottomBarLayout.setActiveItem(0);
                    loadHomeFragment();
                    break;
                default:
                    break;
            }
        } else {
            this.bottomBarLayout.setActiveItem(0);
            loadHomeFragment();
        }
    }

    @Override
    public final void onFailure(TorvenorSdkResponse torvenorSdkResponse) {
        // Prefixing "" turns a null message into the text "null"; failure is reported as status 2.
        String message = "" + torvenorSdkResponse.getMessage();
        updateDkycResponse(2, this.requestId, message);
    }

    @Override
    public final void onPageControl(String str) {
        // The etrav page sends GETRP under the SOAP method GetETRAVPara, with no network check
        // first, and hands the reply to HomePageResponseListener with code 3. Every other page
        // value takes the access-key path below.
        if (str.equals(getString(StringResourceIds.etrav))) {
            String soapEnvelope = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>GETRP</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD></MRREQ>", "GetETRAVPara");
            BasePage.showProgressDialog(this);
            com.norvalia.RequestTextHelpers.withBodyAndTag(soapEnvelope, AndroidNetworking.post("https://b2b.merchant.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml"), "GetETRAVPara").setPriority(Priority.HIGH).build().getAsString(new HomePageResponseListener(this, 3));
            return;
        }
        this.statusBarColor = Integer.valueOf(getResources().getColor(ColorRes.statusBarColor));
        getAccessKey();
    }

    @Override
    public final void onPause() {
        // Pairs with the registration in onResume; BasePage.dismissProgress runs before the
        // activity pauses.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.balanceReceiver);
        BasePage.dismissProgress();
        super.onPause();
    }

    @Override
    public final void onResume() {
        // LocalBroadcastManager records each registration separately, so unregistering first keeps
        // a single registration even though onCreate registered the receiver before the first
        // onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.balanceReceiver);
        BasePage.registerLocalReceiver(this, this.balanceReceiver, "home_bal_update");
        super.onResume();
    }

    @Override
    public final void onSuccess(TorvenorSdkResponse torvenorSdkResponse) {
        // this.dialog is inherited. Any open dialog is closed before the success is reported with
        // status 1.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        String message = "" + torvenorSdkResponse.getMessage();
        updateDkycResponse(1, this.requestId, message);
    }

    @Override
    public final void onUpdateEvent(GatewayEvent gatewayEvent) {
    }

    @Override
    public final void selectCall(int i) {
        // The access-key request goes out only when longitude, latitude and accuracy are all
        // non-empty. Otherwise, fetchCurrentLocation runs with HomePageResponseListener code 1,
        // and no request is sent from here.
        if (!com.norvalia.SessionGlobals.longitude.isEmpty() && !com.norvalia.SessionGlobals.latitude.isEmpty() && !com.norvalia.SessionGlobals.accuracy.isEmpty()) {
            this.statusBarColor = Integer.valueOf(getResources().getColor(ColorRes.statusBarColor));
            getString(StringResourceIds.live_services);
            getAccessKey();
            return;
        }
        fetchCurrentLocation(new HomePageResponseListener(this, 1));
    }
}
