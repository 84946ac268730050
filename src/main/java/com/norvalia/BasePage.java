/*
 * Gives every screen a shared frame and a set of helpers. A subclass calls setContentView, which
 * inflates the basexml frame, places the screen's layout inside it and then runs setupHomeLayout
 * to build the menu and drawer and bind the header views, so the title methods work only after
 * that call. Header views, the progress dialog and lastErrorMessage are static, so all instances
 * share them and they point at whatever the latest activity set up. The other methods read
 * SessionGlobals for credentials and balances, query local tables through DatabaseHelper, queue
 * SOAP requests, show dialogs and render receipts in a WebView.
 */
package com.norvalia;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvalia.BeansLib.ChildUser;
import com.norvalia.BeansLib.FirmBean;
import com.norvalia.BeansLib.GroupPatternBean;
import com.norvalia.BeansLib.OperatorBean;
import com.norvalia.BeansLib.StateBean;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.customView.SmartInputField;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.R;
import com.example.commonutils.SideDrawer;
import com.dradazo.BaseActivity;
import com.dradazo.HomePage;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BasePage extends LocationPermissionActivity {

    /**
     * Shows SessionGlobals.memberCode once setupHomeLayout binds it to tvCode; a null code appears
     * as the text "null" because of the string concatenation.
     */
    public TextView codeView;
    /**
     * Static, so every BasePage instance shares it; setupHomeLayout rebinds it to the hometitle
     * view of the activity that ran last, and the showTitle methods write through it.
     */
    public static TextView titleView ;
    public RelativeLayout baseLayout;
    public LinearLayout balanceLayout;
    public ImageView menuIcon, notificationIcon;
    public ImageView backIcon;
    public RelativeLayout cartLayout;
    /**
     * Static and bound in setupHomeLayout; updateBalanceViews writes the rupee-prefixed
     * SessionGlobals.balance here and skips it while it is still null.
     */
    public static TextView homeBalanceView ;
    /**
     * These four static views come from navHeaderView, which setupHomeLayout inflates separately
     * from the activity frame; updateBalanceViews refreshes discount, outstanding and balance
     * through them.
     */
    public static TextView headerDiscountView;
    public static TextView headerOutstandingView, headerBalanceView;
    public static TextView headerUserNameView;
    public static HashMap requestCache;
    public View navHeaderView;
    /**
     * setupHomeLayout and most loading methods replace this with a new DatabaseHelper, so it
     * refers to the helper of the latest call; loadOperators, loadUtilityOperators and
     * loadOperatorsWithAll close the helper they create.
     */
    public DatabaseHelper dbHelper;
    public TextView cartCountView;
    /**
     * The single progress dialog the class tracks: showProgressDialog stores each new dialog here,
     * and dismissProgress, showMessageDialog and fetchBalance's error path close whatever it
     * refers to at that moment. A dialog replaced here before it was dismissed can no longer be
     * closed through dismissProgress.
     */
    public static Dialog progressDialog;
    /**
     * Holds the reason for the latest failed isSmsPinValid call; a successful check leaves the
     * previous text in place.
     */
    public static String lastErrorMessage = "";
    /**
     * Rebuilt on every setupHomeLayout call with three items whose clicks go to menuClickListener.
     */
    public PowerMenu powerMenu;

    /**
     * Created with this activity during construction, so the same listener instance serves every
     * PowerMenu that setupHomeLayout builds.
     */
    public final PowerMenuClickListener menuClickListener = new PowerMenuClickListener(this);
    public ImageView bbpsIcon, logoutIcon, drawerIcon;
    /**
     * Points at the drawer built by the latest setupHomeLayout call.
     */
    public SideDrawer sideMenu;


    /**
     * Sends an ordinary broadcast limited to this app's package by setPackage, with the page index
     * as the "position" extra. Receivers registered only with LocalBroadcastManager, as
     * registerLocalReceiver does, do not get it.
     */
    public final void sendRefreshBroadcast(int pagePosition) {
        Intent intent = new Intent("ACTION_REFRESH_DATA");
        intent.setPackage(getPackageName());
        intent.putExtra("position", pagePosition);
        sendBroadcast(intent);
    }

    /**
     * Needs setupHomeLayout to have run for this activity, because backIcon, bbpsIcon and
     * drawerIcon are bound there and are null before. setSelected(true) on a single-line view lets
     * a marquee ellipsize, if the layout sets one, scroll a long title.
     */
    public final void showTitleBar(String title){
        titleView.setText(title);
        titleView.setSelected(true);
        titleView.setSingleLine(true);

        bbpsIcon.setVisibility(View.GONE);

        backIcon.setVisibility(View.VISIBLE);
        drawerIcon.setVisibility(View.GONE);
    }

    /**
     * Unlike showTitleBar, it leaves the back icon and the title's selection and line settings as
     * they are and only hides the BBPS and drawer icons.
     */
    public final void showTitleOnly(String title) {
        titleView.setText(title);
        bbpsIcon.setVisibility(View.GONE);
        drawerIcon.setVisibility(View.GONE);

    }

    /**
     * Same as showTitleBar, but it also hides the notification icon and shows the cart layout.
     */
    public final void showTitleBarWithBack(String title){
        titleView.setText(title);
        titleView.setSelected(true);
        titleView.setSingleLine(true);

        bbpsIcon.setVisibility(View.GONE);
        notificationIcon.setVisibility(View.GONE);
        cartLayout.setVisibility(View.VISIBLE);

        backIcon.setVisibility(View.VISIBLE);
        drawerIcon.setVisibility(View.GONE);
    }


    /**
     * Reads each label from the context's resources and stores many of them in static fields of c,
     * so each call overwrites those fields with text in the context's current locale. Returns 11
     * labels in the fixed order below.
     */
    static public String[] getMainMenuLabels(Context context) {
        com.google.mlkit.vision.common.internal.c.Y = context.getResources().getString(R.string.onlinetopup);
        com.google.mlkit.vision.common.internal.c.Z = context.getResources().getString(R.string.onlinewallet);
        com.google.mlkit.vision.common.internal.c.T = context.getResources().getString(R.string.txt_Registration);
        com.google.mlkit.vision.common.internal.c.U = context.getResources().getString(R.string.txt_topup);
        com.google.mlkit.vision.common.internal.c.V_2 = context.getResources().getString(R.string.txt_mdebit);
        com.google.mlkit.vision.common.internal.c.g0 = context.getResources().getString(R.string.txt_voucher);
        String complaintLabel = context.getResources().getString(R.string.txt_complaint);
        String complaintStatusLabel = context.getResources().getString(R.string.txt_complaint_status);
        String reportLabel = context.getResources().getString(R.string.txt_reports);
        com.google.mlkit.vision.common.internal.c.f0 = context.getResources().getString(R.string.txt_vouchersummary);
        String settingLabel = context.getResources().getString(R.string.setting);
        String topupRequestLabel = context.getResources().getString(R.string.topuprequest);
        com.google.mlkit.vision.common.internal.c.e0 = context.getResources().getString(R.string.topuprequestlist);
        com.google.mlkit.vision.common.internal.c.r0 = context.getResources().getString(R.string.redeem);
        com.google.mlkit.vision.common.internal.c.q0 = context.getResources().getString(R.string.trnstatus);
        String kycUploadLabel = context.getResources().getString(R.string.kyc_upload);
        com.google.mlkit.vision.common.internal.c.d0 = context.getResources().getString(R.string.w2wTrans);
        com.google.mlkit.vision.common.internal.c.s0 = context.getResources().getString(R.string.ecommerce);
        // The first ten entries match getWalletMenuLabels in the same order; only the last entry
        // is added here.
        return new String[]{com.google.mlkit.vision.common.internal.c.Z, com.google.mlkit.vision.common.internal.c.Y, com.google.mlkit.vision.common.internal.c.T, com.google.mlkit.vision.common.internal.c.U, com.google.mlkit.vision.common.internal.c.e0,
                com.google.mlkit.vision.common.internal.c.g0, com.google.mlkit.vision.common.internal.c.f0, com.google.mlkit.vision.common.internal.c.V_2, com.google.mlkit.vision.common.internal.c.q0, com.google.mlkit.vision.common.internal.c.r0, com.google.mlkit.vision.common.internal.c.d0};
    }

    /**
     * Like getMainMenuLabels, it updates static fields of c while reading. The result has 12
     * entries, mixing those fields with local strings such as the settlement, Aadhaar, credit-card
     * bill, BBPS and mAtm labels.
     */
    static public String[] getTransferMenuLabels(Context context) {
        com.google.mlkit.vision.common.internal.c.Y = context.getResources().getString(R.string.onlinetopup);
        com.google.mlkit.vision.common.internal.c.Z = context.getResources().getString(R.string.onlinewallet);
        String zackPayLabel = context.getResources().getString(R.string.zackPay);
        com.google.mlkit.vision.common.internal.c.W_2 = context.getResources().getString(R.string.mtransfer);
        com.google.mlkit.vision.common.internal.c.X = context.getResources().getString(R.string.mtransfer2);
        String scanPayLabel = context.getResources().getString(R.string.scanpay);
        com.google.mlkit.vision.common.internal.c.a0 = context.getResources().getString(R.string.live_services);
        String settlementLabel = context.getResources().getString(R.string.aeps_settelment);
        String aadhaarLabel = context.getResources().getString(R.string.live_aaadhaar);
        String ccBillLabel = context.getResources().getString(R.string.live_cc_bill);
        String bbpsLabel = context.getResources().getString(R.string.live_bbps);
        com.google.mlkit.vision.common.internal.c.b0 = context.getResources().getString(R.string.gPlayCard);
        com.google.mlkit.vision.common.internal.c.c0 = context.getResources().getString(R.string.novUpiCollect);
        com.google.mlkit.vision.common.internal.c.d0 = context.getResources().getString(R.string.w2wTrans);
        com.google.mlkit.vision.common.internal.c.B = context.getResources().getString(R.string.panCard);
        String mAtmLabel = context.getResources().getString(R.string.mAtm);

        return new String[]{com.google.mlkit.vision.common.internal.c.W_2, com.google.mlkit.vision.common.internal.c.X,
                settlementLabel, com.google.mlkit.vision.common.internal.c.a0, aadhaarLabel, ccBillLabel,
                bbpsLabel, com.google.mlkit.vision.common.internal.c.b0, com.google.mlkit.vision.common.internal.c.c0,
                com.google.mlkit.vision.common.internal.c.d0, com.google.mlkit.vision.common.internal.c.B, mAtmLabel};
    }

    /**
     * Returns five labels in the order prepaid, DTH, postpaid, electricity, FASTag; the first four
     * are also written to fields of c.
     */
    static public String[] getUtilityLabels(Context context) {
        com.google.mlkit.vision.common.internal.c.o0 = context.getResources().getString(R.string.lbl_prepaid);
        com.google.mlkit.vision.common.internal.c.p0 = context.getResources().getString(R.string.lbl_dth);
        com.google.mlkit.vision.common.internal.c.l0 = context.getResources().getString(R.string.lbl_postpaid);
        com.google.mlkit.vision.common.internal.c.g = context.getResources().getString(R.string.electricity);
        String fasTagLabel = context.getResources().getString(R.string.fasttag);
        return new String[]{com.google.mlkit.vision.common.internal.c.o0, com.google.mlkit.vision.common.internal.c.p0, com.google.mlkit.vision.common.internal.c.l0, com.google.mlkit.vision.common.internal.c.g, fasTagLabel};
    }

    /**
     * Returns five labels in the order bus, flight, train, hotel, cinema.
     */
    static public String[] getTravelLabels(Context context) {
        String etravLabel = context.getResources().getString(R.string.etrav);
        com.google.mlkit.vision.common.internal.c.k0 = context.getResources().getString(R.string.bus_st);
        com.google.mlkit.vision.common.internal.c.i0 = context.getResources().getString(R.string.flightbooking);
        com.google.mlkit.vision.common.internal.c.j0 = context.getResources().getString(R.string.train);
        com.google.mlkit.vision.common.internal.c.h0 = context.getResources().getString(R.string.hotelbooking);
        String cinemaLabel = context.getResources().getString(R.string.cinemaBooking);

        return new String[]{com.google.mlkit.vision.common.internal.c.k0, com.google.mlkit.vision.common.internal.c.i0, com.google.mlkit.vision.common.internal.c.j0, com.google.mlkit.vision.common.internal.c.h0, cinemaLabel};
    }

    /**
     * Returns 29 entries, the same count as getBillServiceIds. Position 26 holds null, so code
     * that reads the array must allow for a null element.
     */
    static public String[] getBillLabels(Context context) {
        com.google.mlkit.vision.common.internal.c.m0 = context.getResources().getString(R.string.lbl_postpaid_bill);
        com.google.mlkit.vision.common.internal.c.h_3 = context.getResources().getString(R.string.gas);
        com.google.mlkit.vision.common.internal.c.i = context.getResources().getString(R.string.lbl_landline);
        com.google.mlkit.vision.common.internal.c.s0 = context.getResources().getString(R.string.ecommerce);
        com.google.mlkit.vision.common.internal.c.t0 = context.getResources().getString(R.string.gift_card);
        com.google.mlkit.vision.common.internal.c.j_2 = context.getResources().getString(R.string.lbl_waterbill);
        com.google.mlkit.vision.common.internal.c.n0 = context.getResources().getString(R.string.dth_activation);
        com.google.mlkit.vision.common.internal.c.k = context.getResources().getString(R.string.emi);
        com.google.mlkit.vision.common.internal.c.l_2 = context.getResources().getString(R.string.internet);
        com.google.mlkit.vision.common.internal.c.m = context.getResources().getString(R.string.eductionfess);
        com.google.mlkit.vision.common.internal.c.n = context.getResources().getString(R.string.cabletv);
        com.google.mlkit.vision.common.internal.c.o_2 = context.getResources().getString(R.string.housingsociety);
        com.google.mlkit.vision.common.internal.c.p = context.getResources().getString(R.string.municipaltaxes);
        com.google.mlkit.vision.common.internal.c.q = context.getResources().getString(R.string.hospital);
        com.google.mlkit.vision.common.internal.c.r = context.getResources().getString(R.string.municipalservices);
        com.google.mlkit.vision.common.internal.c.s_2 = context.getResources().getString(R.string.subscriptionservices);
        com.google.mlkit.vision.common.internal.c.t_2 = context.getResources().getString(R.string.broadbandbill);
        com.google.mlkit.vision.common.internal.c.u = context.getResources().getString(R.string.entertainment);
        com.google.mlkit.vision.common.internal.c.v = context.getResources().getString(R.string.otherutility);
        com.google.mlkit.vision.common.internal.c.C = context.getResources().getString(R.string.insurancepayment);
        com.google.mlkit.vision.common.internal.c.D = context.getResources().getString(R.string.loanrepayment);
        com.google.mlkit.vision.common.internal.c.E = context.getResources().getString(R.string.loanInstall);
        com.google.mlkit.vision.common.internal.c.m = context.getResources().getString(R.string.eductionfess);
        com.google.mlkit.vision.common.internal.c.w_2 = context.getResources().getString(R.string.creditcard);
        com.google.mlkit.vision.common.internal.c.x = context.getResources().getString(R.string.prepaidMeter);
        com.google.mlkit.vision.common.internal.c.y = context.getResources().getString(R.string.Rental);
        com.google.mlkit.vision.common.internal.c.z = context.getResources().getString(R.string.Donation);
        com.google.mlkit.vision.common.internal.c.A = context.getResources().getString(R.string.agentCollection);
        String fancyNumberLabel = context.getResources().getString(R.string.fancyNumber);
        return new String[]{com.google.mlkit.vision.common.internal.c.m0, com.google.mlkit.vision.common.internal.c.h_3, com.google.mlkit.vision.common.internal.c.i,
                com.google.mlkit.vision.common.internal.c.m, com.google.mlkit.vision.common.internal.c.s0, com.google.mlkit.vision.common.internal.c.t0,
                com.google.mlkit.vision.common.internal.c.n0, com.google.mlkit.vision.common.internal.c.j_2, com.google.mlkit.vision.common.internal.c.k,
                com.google.mlkit.vision.common.internal.c.l_2, com.google.mlkit.vision.common.internal.c.n,
                com.google.mlkit.vision.common.internal.c.o_2, com.google.mlkit.vision.common.internal.c.p,
                com.google.mlkit.vision.common.internal.c.q, com.google.mlkit.vision.common.internal.c.r,
                com.google.mlkit.vision.common.internal.c.s_2, com.google.mlkit.vision.common.internal.c.t_2,
                com.google.mlkit.vision.common.internal.c.u, com.google.mlkit.vision.common.internal.c.C,
                com.google.mlkit.vision.common.internal.c.D, com.google.mlkit.vision.common.internal.c.E,
                com.google.mlkit.vision.common.internal.c.w_2, com.google.mlkit.vision.common.internal.c.x,
                com.google.mlkit.vision.common.internal.c.y, com.google.mlkit.vision.common.internal.c.z,
                com.google.mlkit.vision.common.internal.c.A, null,
                com.google.mlkit.vision.common.internal.c.v, fancyNumberLabel};
    }

    /**
     * Returns 12 ids as strings. A new array is built on each call, so a caller can change its
     * copy without affecting later calls.
     */
    public static String[] getRechargeServiceIds() {
        return new String[]{"415", "431", "427", "466", "489", "604", "605", "622", "642", "439", "436", "448"};
    }

    /**
     * Returns 29 ids, matching the length of getBillLabels.
     */
    public static String[] getBillServiceIds() {
        return new String[]{"641", "442", "441", "449", "421", "639", "418", "444", "447", "445", "450", "451", "452", "454", "460", "456", "458", "461", "443", "457", "464", "459", "650", "651", "652", "653", "654", "446", "426"};
    }

    /**
     * Returns 11 ids. Each id from getOfferServiceIds is the id at the same position here plus
     * 100, for example 220 and 320.
     */
    public static String[] getTravelServiceIds() {
        return new String[]{"220", "217", "201", "202", "209", "204", "205", "203", "208", "212", "218"};
    }

    public static String[] getOfferServiceIds() {
        return new String[]{"320", "317", "301", "302", "309", "304", "305", "303", "308", "312", "318"};
    }


    /**
     * Produces the same ten labels, in the same order, as the first ten of getMainMenuLabels, and
     * updates the same fields of c.
     */
    public static String[] getWalletMenuLabels(Context context) {
        com.google.mlkit.vision.common.internal.c.T = context.getResources().getString(R.string.txt_Registration);
        com.google.mlkit.vision.common.internal.c.U = context.getResources().getString(R.string.txt_topup);
        com.google.mlkit.vision.common.internal.c.V_2 = context.getResources().getString(R.string.txt_mdebit);
        com.google.mlkit.vision.common.internal.c.g0 = context.getResources().getString(R.string.txt_voucher);
        String complaintLabel = context.getResources().getString(R.string.txt_complaint);
        String complaintStatusLabel = context.getResources().getString(R.string.txt_complaint_status);
        String reportLabel = context.getResources().getString(R.string.txt_reports);
        com.google.mlkit.vision.common.internal.c.f0 = context.getResources().getString(R.string.txt_vouchersummary);
        String settingLabel = context.getResources().getString(R.string.setting);
        String topupRequestLabel = context.getResources().getString(R.string.topuprequest);
        com.google.mlkit.vision.common.internal.c.e0 = context.getResources().getString(R.string.topuprequestlist);
        com.google.mlkit.vision.common.internal.c.r0 = context.getResources().getString(R.string.redeem);
        com.google.mlkit.vision.common.internal.c.q0 = context.getResources().getString(R.string.trnstatus);
        String kycUploadLabel = context.getResources().getString(R.string.kyc_upload);
        com.google.mlkit.vision.common.internal.c.s0 = context.getResources().getString(R.string.ecommerce);
        com.google.mlkit.vision.common.internal.c.Y = context.getResources().getString(R.string.onlinetopup);
        com.google.mlkit.vision.common.internal.c.Z = context.getResources().getString(R.string.onlinewallet);
        return new String[]{com.google.mlkit.vision.common.internal.c.Z, com.google.mlkit.vision.common.internal.c.Y, com.google.mlkit.vision.common.internal.c.T, com.google.mlkit.vision.common.internal.c.U, com.google.mlkit.vision.common.internal.c.e0,
                com.google.mlkit.vision.common.internal.c.g0, com.google.mlkit.vision.common.internal.c.f0, com.google.mlkit.vision.common.internal.c.V_2, com.google.mlkit.vision.common.internal.c.q0, com.google.mlkit.vision.common.internal.c.r0};
    }

    /**
     * The checks run in order: empty, then length, then equality with SessionGlobals.smsPin, and
     * each failure stores its own message in lastErrorMessage. For example, "123" fails the length
     * check with plsdigitsmspin, while a four-character value that differs from the saved PIN gets
     * pinentercorrect. The length check counts characters, so four letters pass it. A null
     * enteredPin throws NullPointerException at isEmpty; a null saved PIN never matches.
     */
    public static boolean isSmsPinValid(Context context, String enteredPin) {
        String savedPin = com.norvalia.SessionGlobals.smsPin;
        if (enteredPin.isEmpty()) {
            lastErrorMessage = context.getResources().getString(R.string.plsentersmspin);
            return false;
        } else if (enteredPin.length() != 4) {
            lastErrorMessage = context.getResources().getString(R.string.plsdigitsmspin);
            return false;
        } else {
            if (enteredPin.equals(savedPin)) {
                return true;
            } else {
                lastErrorMessage = context.getResources().getString(R.string.pinentercorrect);
                return false;
            }
        }
    }

    /**
     * Final, so subclasses can't change how the frame is built. The screen layout is inflated
     * straight into the activity_content container of a fresh basexml frame, and the frame becomes
     * the real content view. Only then does setupHomeLayout run, because its findViewById lookups
     * need the frame attached. Each call rebuilds the frame, menu and drawer.
     */
    @Override
    public final void setContentView(int layoutResID) {
        baseLayout = (RelativeLayout) getLayoutInflater().inflate(com.norvalia.R.layout.basexml, null);
        navHeaderView = getLayoutInflater()
                .inflate(com.norvalia.R.layout.nav_header, null, false);

        FrameLayout activityContainer =
                baseLayout.findViewById(com.norvalia.R.id.activity_content);

        getLayoutInflater().inflate(layoutResID, activityContainer, true);

        super.setContentView(baseLayout);

        setupHomeLayout();

        // Runs after setupHomeLayout, so it follows any focus request made there.
        com.norvalia.NPSession.hideKeyboard(this);
    }

    /**
     * This View variant is not final. It empties the container and then adds the given view, which
     * must not already have a parent, as ViewGroup.addView requires.
     */
    @Override
    public void setContentView(View view) {
        baseLayout = (RelativeLayout) getLayoutInflater().inflate(com.norvalia.R.layout.basexml, null);
        navHeaderView = getLayoutInflater()
                .inflate(com.norvalia.R.layout.nav_header, null, false);

        FrameLayout activityContainer =
                baseLayout.findViewById(com.norvalia.R.id.activity_content);

        // Clear any views already in the container
        if (activityContainer.getChildCount() > 0) {
            activityContainer.removeAllViews();
        }

        activityContainer.addView(view);

        super.setContentView(baseLayout);
        setupHomeLayout();
        com.norvalia.NPSession.hideKeyboard(this);
    }

    /**
     * Does nothing when no dialog has been created or the current one is already hidden.
     */
    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Expects a two-digit day and month separated by dashes, then a 24-hour time, read in the
     * default locale and time zone. Null or text that does not start in that form is logged and
     * gives null. DateFormat.parse ignores trailing text, and SimpleDateFormat is lenient by
     * default, so a day of 32 rolls into the next month instead of failing.
     */
    public static Date parseTransactionDate(String dateString) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
            return sdf.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * depth-first search for the first visible input field flagged for auto focus
     */
    public static SmartInputField findAutoFocusField(View view) {
        if (view instanceof SmartInputField) {
            SmartInputField field = (SmartInputField) view;
            // A field qualifies on its own visibility and initFocus flag only. A hidden parent
            // does not stop the search of its children, so a VISIBLE field inside a GONE layout
            // can still be returned.
            if (field.getVisibility() == View.VISIBLE && field.initFocus) {
                return field;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched in index order and the first match wins, so the earliest
            // flagged field in layout order gets focus.
            for (int i = 0; i < group.getChildCount(); i++) {
                SmartInputField field = findAutoFocusField(group.getChildAt(i));
                if (field != null) {
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * Runs in a fixed order: focus the first auto-focus field, build the popup menu, build the
     * side drawer, bind the header views and click listeners, and fill them from SessionGlobals.
     * Every call creates a new PowerMenu, SideDrawer and DatabaseHelper. The findViewById lookups
     * depend on basexml already being the content view.
     */
    public void setupHomeLayout(){
        // Looks for the activity_container id in the attached hierarchy; when it is absent, no
        // field gets focus.
        View activityContainer = findViewById(com.norvalia.R.id.activity_container);
        if (activityContainer != null) {
            SmartInputField inputField = findAutoFocusField(activityContainer);
            if (inputField != null) {
                View editText = inputField.getEditText();
                editText.requestFocus();
                // Posted with a 500 ms delay rather than run now, so it runs only after this
                // method and the rest of setContentView have returned.
                editText.postDelayed(new androidx.core.widget.b(editText, 4), 500L);
            }
        }

        // The items come in a fixed order: Refresh, Add Money, Notification. menuClickListener
        // receives the clicks, and setLifecycleOwner ties the menu to this activity's lifecycle.
        powerMenu = new PowerMenu.Builder(this)
                .addItem(new PowerMenuItem("Refresh", false, R.drawable.ic_refresh ))
                .addItem(new PowerMenuItem("Add Money", false, R.drawable.plus ))
                .addItem(new PowerMenuItem("Notification", false, R.drawable.ic_notifications))
                .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .setIconColor(getColor(R.color.colorPrimaryApp))
                .setTextColor(getColor(R.color.black))
                .setTextGravity(Gravity.CENTER)
                .setTextTypeface(Typeface.create(getResources().getFont(R.font.poppins_semi_bold), Typeface.NORMAL))
                .setSelectedTextColor(Color.WHITE)
                .setLifecycleOwner(this)
                .setMenuColor(getColor(R.color.white))
                .setSelectedMenuColor(getColor(R.color.colorPrimaryApp))
                .setOnMenuItemClickListener(menuClickListener)
                .build();

        // A new SideDrawer is created on every call, and its header and menu items are rebuilt
        // each time.
        SideDrawer drawer = new SideDrawer(this);

        // drawer header: profile image, user name and member code
        String userName = (com.norvalia.SessionGlobals.firmName+"");
        // Concatenation turns a null SessionGlobals.memberCode into "null", so the emptiness check
        // further down hides only an empty code.
        String memberCode = (com.norvalia.SessionGlobals.memberCode+"");
        int imageResId = R.drawable.ic_profile;
        int color = R.color.colorPrimaryApp;

        Context drawerContext = drawer.context;
        int headerColor = drawerContext.getColor(color);
        LinearLayout headerLayout = new LinearLayout(drawerContext);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.setBackgroundColor(headerColor);
        headerLayout.setPadding(drawer.dp(20), drawer.dp(28), drawer.dp(20), drawer.dp(20));
        ImageView profileImage = new ImageView(drawerContext);
        profileImage.setImageDrawable(drawerContext.getDrawable(imageResId));
        profileImage.setLayoutParams(new LinearLayout.LayoutParams(drawer.dp(70), drawer.dp(70)));
        profileImage.setPadding(0, 0, 0, drawer.dp(10));
        headerLayout.addView(profileImage);
        TextView nameView = new TextView(drawerContext);
        nameView.setText(userName);
        nameView.setTextColor(Color.WHITE);
        nameView.setTypeface(ResourcesCompat.getFont(drawerContext, R.font.poppins_bold));
        nameView.setTextSize(18f);
        // The second setTypeface call keeps the Poppins bold font and adds the BOLD style on top
        // of it.
        nameView.setTypeface(nameView.getTypeface(), Typeface.BOLD);
        headerLayout.addView(nameView);
        if (memberCode != null && !memberCode.isEmpty()) {
            TextView memberCodeView = new TextView(drawerContext);
            memberCodeView.setText(memberCode);
            memberCodeView.setTextColor(Color.parseColor("#E0DDFF"));
            memberCodeView.setTypeface(ResourcesCompat.getFont(drawerContext, R.font.poppins_semi_bold));
            memberCodeView.setTextSize(13f);
            headerLayout.addView(memberCodeView);
        }
        // Removing any existing header before adding the new one at index 0 keeps a single header
        // at the top of headerContainer.
        LinearLayout oldHeader = drawer.headerView;
        if (oldHeader != null) {
            drawer.headerContainer.removeView(oldHeader);
        }
        drawer.headerView = headerLayout;
        drawer.headerContainer.addView(headerLayout, 0);

        // The fourteen items use each PageRef index from 0 to 13 exactly once, but the drawer
        // order differs from the index order; the first item uses 5. Adding or reordering items
        // means keeping each index paired with the right entry.
        drawer.addMenuItem(R.drawable.myledger, "My Ledger", new PageRef(this, 5));
        drawer.addMenuItem(R.drawable.ministatement, "Mini Statement", new PageRef(this, 10));
        drawer.addMenuItem(R.drawable.complaint_registration, "Complaint Entry", new PageRef(this, 11));
        drawer.addMenuItem(R.drawable.complaint_status, "Complaint History", new PageRef(this, 12));

        drawer.addDivider();

        drawer.addMenuItem(R.drawable.bank, "Add My Bank", new PageRef(this, 13));
        drawer.addMenuItem(R.drawable.sms_pass, "Change SMS PIN", new PageRef(this, 0));
        drawer.addMenuItem(R.drawable.sms_pass, "Forgot SMS PIN", new PageRef(this, 1));
        drawer.addMenuItem(R.drawable.changes_pass, "Change Password", new PageRef(this, 2));

        drawer.addDivider();

        drawer.addMenuItem(R.drawable.policy, "Policies", new PageRef(this, 3));
        drawer.addMenuItem(R.drawable.ic_report, "Terms & Conditions", new PageRef(this, 4));
        drawer.addMenuItem(R.drawable.refundpolicy, "Refund Policies", new PageRef(this, 6));
        drawer.addMenuItem(R.drawable.ic_internet_bill, "Visit Website", new PageRef(this, 7));


        drawer.addDivider();

        drawer.addMenuItem(R.drawable.ic_google_play, "Rate & Review", new PageRef(this, 8));
        drawer.addMenuItem(R.drawable.ic_logout, "Logout", new PageRef(this, 9));

        // attach the drawer to its parent only once
        if (!drawer.attached) {
            FrameLayout drawerLayout = drawer.drawerLayout;
            drawer.rootView.addView(drawerLayout);
            drawer.attached = true;
        }

        this.sideMenu = drawer;

        getResources().getString(R.string.home_page);
        getResources().getString(R.string.trnstatus);
        getResources().getString(R.string.balance);
        getResources().getString(R.string.contactus);
        getResources().getString(R.string.btn_logout);
        getResources().getString(R.string.syncuser);
        getResources().getString(R.string.ministatement);
        getResources().getString(R.string.comingsoon);
        getResources().getString(R.string.notification_txt);
        getResources().getString(R.string.ctc_tequest);

        // A new helper for this activity; any loading method that sets dbHelper replaces it later.
        dbHelper = new DatabaseHelper(this);

        // The title first shows SessionGlobals.firmName, the same value as the drawer name. Screens that call
        // showTitleBar or a related method replace it.
        titleView = (TextView) findViewById(com.norvalia.R.id.hometitle);
        balanceLayout = (LinearLayout) findViewById(com.norvalia.R.id.ll_balance);
        titleView.setText(com.norvalia.SessionGlobals.firmName);

        // These lookups rely on basexml being the content view; a missing id gives null and then a
        // NullPointerException at the listener calls below.
        menuIcon = (ImageView) findViewById(com.norvalia.R.id.iv_menu);
        notificationIcon = (ImageView) findViewById(com.norvalia.R.id.iv_notification);
        backIcon= (ImageView) findViewById(com.norvalia.R.id.back);
        drawerIcon = (ImageView) findViewById(com.norvalia.R.id.ivDrawer);
        cartLayout = (RelativeLayout) findViewById(com.norvalia.R.id.rlCart);
        cartCountView = (TextView) findViewById(com.norvalia.R.id.tvCount);
        codeView = (TextView) findViewById(com.norvalia.R.id.tvCode);
        logoutIcon = (ImageView) findViewById(com.norvalia.R.id.ivLogout);

        // Each clickable header view gets its own PageClickListener index: balance 1, drawer 2,
        // menu 3, notification 4, and the back icon 0 further down.
        balanceLayout.setOnClickListener(new PageClickListener(this, 1));


        drawerIcon.setOnClickListener(new PageClickListener(this, 2));


        menuIcon.setOnClickListener(new PageClickListener(this, 3));

        notificationIcon.setOnClickListener(new PageClickListener(this, 4));


        LinearLayout hometool = (LinearLayout) findViewById(com.norvalia.R.id.hometool);

        // Bound from navHeaderView, the separately inflated nav_header, not from the activity's
        // frame.
        headerUserNameView = (TextView) navHeaderView.findViewById(com.norvalia.R.id.header_userName);
        headerBalanceView = (TextView) navHeaderView.findViewById(com.norvalia.R.id.userBal);
        headerDiscountView = (TextView) navHeaderView.findViewById(com.norvalia.R.id.userDisc);
        headerOutstandingView =(TextView) navHeaderView.findViewById(com.norvalia.R.id.userOutstanding);

        bbpsIcon = (ImageView) findViewById(com.norvalia.R.id.iv_bbps);
        homeBalanceView = (TextView) findViewById(com.norvalia.R.id.homebal);
        TextView title = (TextView) findViewById(com.norvalia.R.id.title);

        // The back icon is always made visible here, even when the listener below is not set.
        backIcon.setVisibility(View.VISIBLE);

        // A non-empty memberType must be an integer string, because Integer.parseInt throws
        // NumberFormatException otherwise and nothing here catches it; the result is stored in the
        // static field R of c.
        if (!com.norvalia.SessionGlobals.memberType.isEmpty()) {
            com.google.mlkit.vision.common.internal.c.R = Integer.parseInt(com.norvalia.SessionGlobals.memberType);
        }


        // The back icon gets its click listener only when SessionGlobals.retailerMemberType is non-empty.
        if(!com.norvalia.SessionGlobals.retailerMemberType.isEmpty()){
            backIcon.setOnClickListener(new PageClickListener(this, 0));
            // Follows the same parse rule as memberType.
            com.google.mlkit.vision.common.internal.c.S =  Integer.parseInt(com.norvalia.SessionGlobals.retailerMemberType);
        }

        headerUserNameView.setText(com.norvalia.SessionGlobals.firmName);
        codeView.setText(com.norvalia.SessionGlobals.memberCode + "");
        headerBalanceView.setText(com.norvalia.SessionGlobals.balance);
        headerDiscountView.setText(com.norvalia.SessionGlobals.discount);
        headerOutstandingView.setText(com.norvalia.SessionGlobals.outstanding);
        // The rupee sign and a tab come before the balance, so a balance of "150.00" shows as the
        // sign, a tab and then 150.00, the same form updateBalanceViews writes.
        homeBalanceView.setText("\u20b9\t" + com.norvalia.SessionGlobals.balance);
    }

    /**
     * Closes any open progress dialog first so that the message is not hidden behind it. The
     * dialog ignores back presses and outside touches, so only the OK button closes it. An icon of
     * 0 keeps whatever the layout defines, and only the contactus icon gets the primary-color
     * tint. Any exception, such as one from showing the dialog for a finished activity, is printed
     * and dropped.
     */
    public static void showMessageDialog(int icon, Context context, String message) {
        try {
            dismissProgress();

            View dialogView = LayoutInflater.from(context).inflate(com.norvalia.R.layout.dialog_toast, null);

            // Initialize views
            ImageView dialogIcon = dialogView.findViewById(com.norvalia.R.id.dialogIcon);
            TextView dialogMessage = dialogView.findViewById(com.norvalia.R.id.dialogMessage);
            Button okButton = dialogView.findViewById(com.norvalia.R.id.dialogOkButton);

            // Set message
            dialogMessage.setText(message);

            // Set icon if provided
            if (icon != 0) {
                Drawable iconDrawable = ContextCompat.getDrawable(context, icon);
                dialogIcon.setImageDrawable(iconDrawable);
            }

            // Handle icon colors
            if (icon == R.drawable.contactus) {
                dialogIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryApp));
            }

            // Create AlertDialog
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogTheme);
            builder.setView(dialogView);
            builder.setCancelable(false);

            AlertDialog alertDialog = builder.create();
            // With a transparent window background, only the inflated dialog_toast view is drawn,
            // not the theme's window background.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.setCancelable(false);

            // Set OK button action
            okButton.setOnClickListener(v -> alertDialog.dismiss());

            alertDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument order differs from showMessageDialog: context, message, then icon. The caller's
     * onOkClick runs before the dialog is dismissed, and a null listener only dismisses it. No
     * tint is applied to any icon here.
     */
    public static void showMessageDialogWithAction(Context context, String message, int iconResId, View.OnClickListener onOkClick) {
        try {
            dismissProgress();

            // Inflate custom dialog layout
            View dialogView = LayoutInflater.from(context).inflate(com.norvalia.R.layout.dialog_toast, null);

            // Initialize views
            ImageView icon = dialogView.findViewById(com.norvalia.R.id.dialogIcon);
            TextView messageTv = dialogView.findViewById(com.norvalia.R.id.dialogMessage);
            Button okButton = dialogView.findViewById(com.norvalia.R.id.dialogOkButton);

            // Set message
            messageTv.setText(message);

            // Set icon (only if resource provided)
            if (iconResId != 0) {
                icon.setImageDrawable(context.getDrawable(iconResId));
            }

            // Create alert dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogTheme);
            builder.setView(dialogView);
            builder.setCancelable(false);

            AlertDialog alertDialog = builder.create();

            // Transparent background
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            alertDialog.setCancelable(false);

            // OK button action (default + custom)
            okButton.setOnClickListener(v -> {
                if (onOkClick != null) {
                    onOkClick.onClick(v);
                }
                alertDialog.dismiss();
            });

            alertDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each static view is checked for null because it stays null until some activity runs
     * setupHomeLayout. After that it points at the views of the latest such activity, which may
     * not be on screen.
     */
    public static void updateBalanceViews() {
        if (headerDiscountView != null)
            headerDiscountView.setText(com.norvalia.SessionGlobals.discount);

        if (headerOutstandingView != null)
            headerOutstandingView.setText(com.norvalia.SessionGlobals.outstanding);

        if (headerBalanceView != null)
            headerBalanceView.setText(com.norvalia.SessionGlobals.balance);

        if (homeBalanceView != null)
            homeBalanceView.setText("\u20b9\t" + com.norvalia.SessionGlobals.balance);
    }

    /**
     * Refreshes the static views first, then sends the local broadcast "home_bal_update" with
     * isBal true and isNews false. It is delivered inside this process only, to receivers
     * registered with LocalBroadcastManager, for example through registerLocalReceiver.
     */
    public static void broadcastBalanceUpdate(Context context) {
        updateBalanceViews();

        Intent intent = new Intent("home_bal_update");
        intent.putExtra("isBal", true);
        intent.putExtra("isNews", false);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The receiver stays registered with the process-wide LocalBroadcastManager until
     * unregisterReceiver is called on the same manager.
     */
    public static void registerLocalReceiver(BaseActivity activity, BroadcastReceiver receiver, String action) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(activity);
        IntentFilter filter = new IntentFilter(action);
        manager.registerReceiver(receiver, filter);
    }

    /**
     * When a network is connected, it creates a KycDocumentHandler with an AppInitializer callback
     * for the same context and dispatches its request; when offline, it shows the checkinternet
     * message instead. Any exception is printed and sent to Crashlytics, and then a
     * RuntimeException with no message or cause is thrown, so the caller's crash does not carry
     * the original stack trace.
     */
    public final void fetchServerData(final Context context) {
        try {
            if (isNetworkConnected(context)) {
                new com.norvalia.AsyncLib.KycDocumentHandler(context, new AppInitializer(context)).dispatchRequest();
            } else {
                String message = this.getResources().getString(R.string.checkinternet);
                showMessageDialog(R.drawable.error, context, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            throw new RuntimeException();
        }
    }

    /**
     * Builds a SOAP 1.2 envelope (the 2003/05 namespace). xmlContent is URL-encoded as a whole
     * before it goes into sRequest; for example, "<A>1 2</A>" becomes "%3CA%3E1+2%3C%2FA%3E".
     * methodName is used as both the opening and closing element name. The header values from
     * SessionGlobals.userId, SessionGlobals.password and SessionGlobals.version are inserted without XML escaping. Returns null on failure, so callers
     * must handle a null body.
     */
    public static String buildSoapEnvelope(String xmlContent, String methodName) {
        try {
            String requestEncode = URLEncoder.encode(xmlContent, "UTF-8");
            return "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
                    "<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\" " +
                    "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                    "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">" +

                    "<soap:Header>" +
                    "<NRSoapHeader xmlns=\"http://tempuri.org/\">" +
                    "<UserID>" + com.norvalia.SessionGlobals.userId + "</UserID>" +
                    "<Password>" + com.norvalia.SessionGlobals.password + "</Password>" +
                    "<Version>" + com.norvalia.SessionGlobals.version + "</Version>" +
                    "</NRSoapHeader>" +
                    "</soap:Header>" +

                    "<soap:Body>" +
                    "<" + methodName + " xmlns=\"http://tempuri.org/\">" +
                    "<sRequest>" + requestEncode + "</sRequest>" +
                    "</" + methodName + ">" +
                    "</soap:Body>" +

                    "</soap:Envelope>";

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            return null;
        }
    }


    /**
     * Fetches only when the StateInfo table has no rows. It builds the GSTL request, wraps it as
     * GetStateList and queues it on AppController's request queue, with listeners built from this
     * and the activity. A null cursor means neither a fetch nor a close. The cursor is closed
     * right after queuing because the response reaches the listeners later. Exceptions are printed
     * and dropped.
     */
    public final void loadStates(final HomePage activity) {

        try {
            dbHelper = new DatabaseHelper(activity);
            Cursor stateCursor = dbHelper.queryAll("StateInfo");
            if (stateCursor != null) {
                if (stateCursor.getCount() <= 0) {

                    String xmlRequest = com.google.mlkit.vision.common.internal.c.I("GSTL");
                    String body = buildSoapEnvelope(xmlRequest, "GetStateList");
                    // The endpoint is AppSettings.baseUrl with "service.asmx" appended directly,
                    // with no separator added, so baseUrl must end with a slash.
                    String serviceUrl = com.norvalia.AppSettings.baseUrl.concat("service.asmx");

                    SoapRequest strReq = new SoapRequest(serviceUrl,
                            new com.cashfree.pg.api.a(this, activity, 15, false),
                            new jmjou.e(activity, 16), body, 1);

                    strReq.setRetryPolicy(new com.android.volley.e(60000));
                    AppController.getInstance().addToRequestQueue(strReq, "StateList_Req");

                }
                stateCursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The tag picks the query. "pr" keeps services whose name lacks OFFER and "roffer" keeps those
     * whose name contains it, both filtered by ServiceType; any other tag goes to
     * getOperatorsByType. strServiceType is placed inside IN (...) as it is, so it must be a
     * comma-separated list such as "1,2,3". The result is an empty list when nothing matches.
     */
    public final ArrayList loadOperators(Context context, String strServiceType, String strtag) {
        List<OperatorBean> OperatorList = new ArrayList<>();
        Cursor operatorCursor = null;
        dbHelper = new DatabaseHelper(context);

        if (strtag.equals("pr")) {
            dbHelper.database = dbHelper.getReadableDatabase();
            // SQLite LIKE ignores ASCII case, so a name containing "Offer" also counts as an
            // offer.
            operatorCursor = dbHelper.database.rawQuery("select * from OperatorList where ServiceType IN (" + strServiceType + ") and ServiceName NOT like '%OFFER%'", null);
        } else if (strtag.equals("roffer")) {
            dbHelper.database = dbHelper.getReadableDatabase();
            operatorCursor = dbHelper.database.rawQuery("select * from OperatorList where ServiceType IN (" + strServiceType + ") and ServiceName like '%OFFER%'", null);
        } else {
            operatorCursor = dbHelper.getOperatorsByType(strServiceType);
        }
        if (operatorCursor != null) {
            if (operatorCursor.getCount() > 0) {
                operatorCursor.moveToFirst();
                // Declared outside the loop: for tags other than pr every bean gets the empty
                // string, and for pr each row overwrites it before use.
                String planslink = "";
                do {
                    String OperatorID = operatorCursor.getString(operatorCursor.getColumnIndex("OperatorID"));
                    String Name = operatorCursor.getString(operatorCursor.getColumnIndex("ServiceName"));
                    String Code = operatorCursor.getString(operatorCursor.getColumnIndex("SMSCode"));
                    String ServiceID = operatorCursor.getString(operatorCursor.getColumnIndex("ServiceID"));
                    String helplineNo = operatorCursor.getString(operatorCursor.getColumnIndex("HelplineNo"));
                    if (strtag.equalsIgnoreCase("pr")) {
                        planslink = operatorCursor.getString(operatorCursor.getColumnIndex("PLANS_LINK"));
                    }

                    OperatorBean operatorBean = new OperatorBean();
                    operatorBean.setOperatorName(Name);
                    operatorBean.setOperatorCode(Code);
                    operatorBean.setOperatorID(OperatorID);
                    operatorBean.setServiceID(ServiceID);
                    operatorBean.setPlansLink(planslink);
                    operatorBean.setHelplineNo(helplineNo);
                    OperatorList.add(operatorBean);

                } while (operatorCursor.moveToNext());
            }
            operatorCursor.close();
        }
        // From here the dbHelper field refers to a closed helper until another method replaces it.
        dbHelper.close();

        return (ArrayList) OperatorList;

    }

    /**
     * Rows come from dbHelper.queryTable with OperatorList, UBServices, "1" and ServiceName. An
     * "All" entry with code "0" and no service id is added only when there is at least one row.
     * The final sort uses case-sensitive String.compareTo, so "All" is not always first: "Ace
     * Power" sorts before it because 'c' comes before 'l', and names starting with a lowercase
     * letter sort after all names starting with an uppercase one.
     */
    public final ArrayList loadUtilityOperators(BaseActivity activity) {

        List<OperatorBean> OperatorList = new ArrayList<>();
        dbHelper = new DatabaseHelper(activity);
        Cursor operatorCursor = dbHelper.queryTable("OperatorList", "UBServices", "1", "ServiceName");
        if (operatorCursor != null) {
            if (operatorCursor.getCount() > 0) {
                // Insert Main
                OperatorBean mainopBean = new OperatorBean();
                mainopBean.setOperatorName("All");
                mainopBean.setOperatorCode("0");

                OperatorList.add(mainopBean);
                operatorCursor.moveToFirst();
                do {
                    String ServiceID = operatorCursor.getString(operatorCursor.getColumnIndex("ServiceID"));
                    String Name = operatorCursor.getString(operatorCursor.getColumnIndex("ServiceName"));
                    String Code = operatorCursor.getString(operatorCursor.getColumnIndex("SMSCode"));
                    OperatorBean operatorBean = new OperatorBean();
                    operatorBean.setServiceID(ServiceID);
                    operatorBean.setOperatorName(Name);
                    operatorBean.setOperatorCode(Code);
                    operatorBean.setServiceMode(operatorCursor.getString(operatorCursor.getColumnIndex("ServiceMode")));
                    operatorBean.setIsUbService(operatorCursor.getInt(operatorCursor.getColumnIndex("UBServices")));
                    OperatorList.add(operatorBean);

                } while (operatorCursor.moveToNext());
            }
            operatorCursor.close();
        }
        dbHelper.close();

        Collections.sort(OperatorList, new Comparator<OperatorBean>() {
            @Override
            public int compare(OperatorBean o1, OperatorBean o2) {
                return o1.getOperatorName().compareTo(o2.getOperatorName());
            }
        });
        return (ArrayList) OperatorList;
    }

    /**
     * Adds one "All" entry with empty id, code and service id before the rows, using i so that it
     * is added on the first pass only. With three rows the list has four entries; with no rows it
     * is empty and has no "All" either. Rows keep cursor order, because nothing is sorted here,
     * unlike loadUtilityOperators.
     */
    public final ArrayList loadOperatorsWithAll(BaseActivity activity) {

        List<OperatorBean> OperatorList = new ArrayList<>();
        dbHelper = new DatabaseHelper(activity);
        Cursor operatorCursor = dbHelper.getOperatorsByType("1,2,3");
        if (operatorCursor != null) {
            if (operatorCursor.getCount() > 0) {

                operatorCursor.moveToFirst();
                int i=0;
                do {
                    // first entry of the list is "All"
                    if(i==0) {
                            OperatorBean operatorBean = new OperatorBean();
                            operatorBean.setOperatorID("");
                            operatorBean.setOperatorName("All");
                            operatorBean.setOperatorCode("");
                            operatorBean.setServiceID("");
                            OperatorList.add(operatorBean);
                            i=1;
                    }


                    String OptID = operatorCursor.getString(operatorCursor.getColumnIndex("OperatorID"));
                    String Name = operatorCursor.getString(operatorCursor.getColumnIndex("ServiceName"));
                    String Code = operatorCursor.getString(operatorCursor.getColumnIndex("SMSCode"));
                    String serviceID = operatorCursor.getString(operatorCursor.getColumnIndex("ServiceID"));

                    OperatorBean operatorBean = new OperatorBean();
                    operatorBean.setOperatorID(OptID);
                    operatorBean.setOperatorName(Name);
                    operatorBean.setOperatorCode(Code);
                    operatorBean.setServiceID(serviceID);
                    OperatorList.add(operatorBean);

                } while (operatorCursor.moveToNext());
            }
            operatorCursor.close();
        }
        dbHelper.close();
        return (ArrayList) OperatorList;
    }

    /**
     * Opens the progress dialog, then loads the receipt HTML into a new WebView whose
     * PdfPrintClient gets this activity, the context, the view and isPrintable. Every value placed
     * in the page goes through escapeHtml, including the customer care number, website and firm
     * name from SessionGlobals, so a character such as < in a value prints as text. The page's
     * body onload calls window.print().
     */
    public final void printReceipt(Context context, String rNetRefId, String rTxnDate, String rOpName, String rCustId, String rStatus, String rAmount, boolean isPrintable) {

        showProgressDialog(context);


        WebView webViewPrint = new WebView(context);
        webViewPrint.setWebViewClient(new PdfPrintClient(BasePage.this, context, webViewPrint, isPrintable));

        rNetRefId = escapeHtml(rNetRefId);
        rTxnDate = escapeHtml(rTxnDate);
        rOpName = escapeHtml(rOpName);
        rCustId = escapeHtml(rCustId);
        rStatus = escapeHtml(rStatus);
        rAmount = escapeHtml(rAmount);

        TimeZone tz = TimeZone.getTimeZone("Asia/Calcutta");
        Calendar c = Calendar.getInstance(tz);
        int year = c.get(Calendar.YEAR);
        int month = (c.get(Calendar.MONTH) + 1);

        // Built from Asia/Calcutta time without zero padding, and the seconds part is
        // getActualMinimum(SECOND), which is always 0. On day 5 of month 3 at 9:07 this gives 5/3/
        // then the year, then /9:7:0. month adds 1 because Calendar.MONTH counts from 0.
        String finalDateTime = c.get(Calendar.DATE) + "" + "/" + month + "" + "/" + year + "" + "/" + c.get(Calendar.HOUR_OF_DAY) + "" + ":" + c.get(Calendar.MINUTE) + ":" + c.getActualMinimum(Calendar.SECOND);
        //final html
        String strHTML = "<!DOCTYPE html>\n" +
                "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
                "<head>\n" +
                "    <title></title>\n" +
                "    <style type=\"text/css\">\n" +
                "        .auto-style2 {\n" +
                "            text-align: justify;\n" +
                "        }\n" +
                "\n" +
                "        .auto-style4 {\n" +
                "            text-align: right;\n" +
                "            height: 2px;\n" +
                "            /*margin-top: -71px;*/\n" +
                "            font-size: 20px;\n" +
                "        }\n" +
                "\n" +
                "        .auto-style5 {\n" +
                "            text-align: right;\n" +
                "            height: 4px;\n" +
                "            margin-top: 50px;\n" +
                "            font-size: 15px;\n" +
                "        }\n" +
                "\n" +
                "        tr {\n" +
                "            border-bottom: 1px solid black;\n" +
                "            border-collapse: collapse;\n" +
                "        }\n" +
                "\n" +
                "        .newStyle1 {\n" +
                "            font-family: Georgia, \"Times New Roman\", Times, serif;\n" +
                "        }\n" +
                "\n" +
                "        .newStyle2 {\n" +
                "            border-collapse: collapse;\n" +
                "        }\n" +
                "    </style>\n" +
                "    <script>\n" +
                "        function gotoHtml() {\n" +
                "            var queryString = new Array();\n" +
                "            if (queryString.length == 0) {\n" +
                "                if (window.location.search.split('?').length > 1) {\n" +
                "                    var params = window.location.search.split('?')[1].split('&');\n" +
                "                    for (var i = 0; i < params.length; i++) {\n" +
                "                        var key = params[i].split('=')[0];\n" +
                "                        var value = decodeURIComponent(params[i].split('=')[1]);\n" +
                "                        queryString[key] = value;\n" +
                "                    }\n" +
                "                }\n" +
                "            }\n" +
                "            window.print();\n" +
                "        };\n" +
                "    </script>\n" +
                "</head>\n" +
                "<body onload=\"gotoHtml()\">\n" +
                "    <table style=\"width: 100%; background-color:#FFFFFF; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; border-radius: 10px 10px; align:center;\">\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"width:40%;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/icon.png\" style=\"width:150px; height:150px;\"  /></div>\n" +
                "                <div style=\"width:60%\"><h5 id=\"txtFooter\">" + "" + "</h5></div>\n" +
                "            </td>\n" +
                "            <td>\n" +
                "                <h5 class=\"auto-style4\" style=\"color:#1759E7;\"><i>PAYMENT RECEIPT</i></h5>\n" +
                "                <h5 class=\"auto-style5\" style=\"color:#1759E7;\">Customer Care : <span id=\"txtCCare\">" + escapeHtml(com.norvalia.SessionGlobals.customerCare) + "</span></h5>\n" +
                "                <h5 class=\"auto-style5\" style=\"color:#1759E7;\"><span id=\"txtURL\">" + escapeHtml(com.norvalia.SessionGlobals.website) + "</span></h5>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "\n" +
                "    <table style=\"width: 100%;\">\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +

                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Transaction ID</td>\n" +
                "            <td id=\"txtTID\" style=\"width:25%;font-weight:bold;\">" + rNetRefId + "</td>\n" +

                "\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Service Name</td>\n" +
                "            <td id=\"txtSN\" style=\"width:25%;font-weight:bold;\">" + rOpName + "</td>\n" +

                "        </tr>\n" +


                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +

                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Customer No/ID</td>\n" +
                "            <td id=\"txtCustMob\" style=\"width:25%;font-weight:bold;\">" + rCustId + "</td>\n" +
                "\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Transaction Date</td>\n" +
                "            <td id=\"txtTxDate\" style=\"width:25%;font-weight:bold;\">" + rTxnDate + "</td>\n" +

                "        </tr>\n" +

                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +

                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Status</td>\n" +
                "            <td id=\"txtStatus\" style=\"width:25%;font-weight:bold;\">" + rStatus + "</td>\n" +

                "\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Amount</td>\n" +
                "            <td id=\"txtAmt\" style=\"width:25%;font-weight:bold;\">" + rAmount + "</td>\n" +

                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "        <tr>\n" +
                "                <div style=\"text-align: right;font-weight:bold;\" id=\"txtFooter\">Printed By " + escapeHtml(com.norvalia.SessionGlobals.firmName) + "at " + finalDateTime + "<font name=\"Times new Roman\"> <span class=\"newStyle1\"></span> </font></div>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "</body>\n" +
                "</html>";

        webViewPrint.loadDataWithBaseURL(null, strHTML, "text/HTML", "UTF-8", null);
    }

    /**
     * Builds the same page as printReceipt except for a 250x100 logo instead of 150x150, and it
     * uses PrintWebViewClient with 0 and no isPrintable flag. A change to the receipt layout
     * usually has to be made in both methods.
     */
    public final void printReceiptCompact(Context context, String rNetRefId, String rTxnDate, String rOpName, String rCustId, String rStatus, String rAmount) {

        showProgressDialog(context);

        WebView webViewPrint = new WebView(context);
        webViewPrint.setWebViewClient(new PrintWebViewClient(BasePage.this, context, 0));

        rNetRefId = escapeHtml(rNetRefId);
        rTxnDate = escapeHtml(rTxnDate);
        rOpName = escapeHtml(rOpName);
        rCustId = escapeHtml(rCustId);
        rStatus = escapeHtml(rStatus);
        rAmount = escapeHtml(rAmount);

        TimeZone tz = TimeZone.getTimeZone("Asia/Calcutta");
        Calendar c = Calendar.getInstance(tz);
        int year = c.get(Calendar.YEAR);
        int month = (c.get(Calendar.MONTH) + 1);

        // Uses the same timestamp rule as printReceipt, with seconds always 0.
        String finalDateTime = c.get(Calendar.DATE) + "" + "/" + month + "" + "/" + year + "" + "/" + c.get(Calendar.HOUR_OF_DAY) + "" + ":" + c.get(Calendar.MINUTE) + ":" + c.getActualMinimum(Calendar.SECOND);
        //final html
        String strHTML = "<!DOCTYPE html>\n" +
                "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
                "<head>\n" +
                "    <title></title>\n" +
                "    <style type=\"text/css\">\n" +
                "        .auto-style2 {\n" +
                "            text-align: justify;\n" +
                "        }\n" +
                "\n" +
                "        .auto-style4 {\n" +
                "            text-align: right;\n" +
                "            height: 2px;\n" +
                "            /*margin-top: -71px;*/\n" +
                "            font-size: 20px;\n" +
                "        }\n" +
                "\n" +
                "        .auto-style5 {\n" +
                "            text-align: right;\n" +
                "            height: 4px;\n" +
                "            margin-top: 50px;\n" +
                "            font-size: 15px;\n" +
                "        }\n" +
                "\n" +
                "        tr {\n" +
                "            border-bottom: 1px solid black;\n" +
                "            border-collapse: collapse;\n" +
                "        }\n" +
                "\n" +
                "        .newStyle1 {\n" +
                "            font-family: Georgia, \"Times New Roman\", Times, serif;\n" +
                "        }\n" +
                "\n" +
                "        .newStyle2 {\n" +
                "            border-collapse: collapse;\n" +
                "        }\n" +
                "    </style>\n" +
                "    <script>\n" +
                "        function gotoHtml() {\n" +
                "            var queryString = new Array();\n" +
                "            if (queryString.length == 0) {\n" +
                "                if (window.location.search.split('?').length > 1) {\n" +
                "                    var params = window.location.search.split('?')[1].split('&');\n" +
                "                    for (var i = 0; i < params.length; i++) {\n" +
                "                        var key = params[i].split('=')[0];\n" +
                "                        var value = decodeURIComponent(params[i].split('=')[1]);\n" +
                "                        queryString[key] = value;\n" +
                "                    }\n" +
                "                }\n" +
                "            }\n" +
                "            window.print();\n" +
                "        };\n" +
                "    </script>\n" +
                "</head>\n" +
                "<body onload=\"gotoHtml()\">\n" +
                "    <table style=\"width: 100%; background-color:#FFFFFF; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; border-radius: 10px 10px; align:center;\">\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"width:40%;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/icon.png\" style=\"width:250px; height:100px;\"  /></div>\n" +
                "                <div style=\"width:60%\"><h5 id=\"txtFooter\">" + "" + "</h5></div>\n" +
                "            </td>\n" +
                "            <td>\n" +
                "                <h5 class=\"auto-style4\" style=\"color:#1759E7;\"><i>PAYMENT RECEIPT</i></h5>\n" +
                "                <h5 class=\"auto-style5\" style=\"color:#1759E7;\">Customer Care : <span id=\"txtCCare\">" + escapeHtml(com.norvalia.SessionGlobals.customerCare) + "</span></h5>\n" +
                "                <h5 class=\"auto-style5\" style=\"color:#1759E7;\"><span id=\"txtURL\">" + escapeHtml(com.norvalia.SessionGlobals.website) + "</span></h5>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "\n" +
                "    <table style=\"width: 100%;\">\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +

                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Transaction ID</td>\n" +
                "            <td id=\"txtTID\" style=\"width:25%;font-weight:bold;\">" + rNetRefId + "</td>\n" +

                "\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Service Name</td>\n" +
                "            <td id=\"txtSN\" style=\"width:25%;font-weight:bold;\">" + rOpName + "</td>\n" +

                "        </tr>\n" +


                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +

                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Customer No/ID</td>\n" +
                "            <td id=\"txtCustMob\" style=\"width:25%;font-weight:bold;\">" + rCustId + "</td>\n" +
                "\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Transaction Date</td>\n" +
                "            <td id=\"txtTxDate\" style=\"width:25%;font-weight:bold;\">" + rTxnDate + "</td>\n" +

                "        </tr>\n" +

                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +

                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Status</td>\n" +
                "            <td id=\"txtStatus\" style=\"width:25%;font-weight:bold;\">" + rStatus + "</td>\n" +

                "\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Amount</td>\n" +
                "            <td id=\"txtAmt\" style=\"width:25%;font-weight:bold;\">" + rAmount + "</td>\n" +

                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "        <tr>\n" +
                "                <div style=\"text-align: right;font-weight:bold;\" id=\"txtFooter\">Printed By " + escapeHtml(com.norvalia.SessionGlobals.firmName) + "at " + finalDateTime + "<font name=\"Times new Roman\"> <span class=\"newStyle1\"></span> </font></div>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "</body>\n" +
                "</html>";

        webViewPrint.loadDataWithBaseURL(null, strHTML, "text/HTML", "UTF-8", null);
    }

    /**
     * String.valueOf turns null into the text "null", which is then printed on the receipt.
     * htmlEncode escapes &, <, > and quotes; for example, "A&B <x>" becomes "A&amp;B &lt;x&gt;".
     */
    private static String escapeHtml(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Expects an intent whose data URI points at a phone row, since the projection asks for
     * Phone.NUMBER; a null URI, a null cursor or an empty result throws. All digit runs in the
     * number are joined and only the last ten are kept: "+12 345-678 9012" gives "123456789012",
     * which is cut to "3456789012". A number with ten or fewer digits is returned whole, and a
     * missing number gives "".
     */
    public final String getContactNumberFromIntent(Intent data) {
        Uri contactUri = data.getData();
        String number = "";

        Pattern pattern = Pattern.compile("\\d+");

        String[] projection = new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI};

        Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);
        cursor.moveToFirst();

        int nameColumn = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
        int phoneColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

        String name = cursor.getString(nameColumn);
        String phoneNumber = cursor.getString(phoneColumn);

        if (phoneNumber != null) {
            Matcher matcher = pattern.matcher(phoneNumber);
            while (matcher.find()) {
                number += matcher.group(0);
            }
        }

        // keep only the last 10 digits
        if (number.length() > 10)
            number = number.substring(number.length() - 10);

        cursor.close();
        return number;
    }


    /**
     * Static, so it opens its own DatabaseHelper instead of using dbHelper and closes it before
     * returning. Each ChildUserInfo row becomes a ChildUser with all eight columns; a null cursor
     * is only logged, and the list comes back empty.
     */
    public static ArrayList loadChildUsers(Context context) {
        List<ChildUser> userList = new ArrayList<>();
        DatabaseHelper db = new DatabaseHelper(context);
        Cursor cursor = db.queryAll("ChildUserInfo");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    ChildUser bean = new ChildUser();

                    String MemberName = cursor.getString(cursor.getColumnIndex("MemberName"));
                    String MemberCode = cursor.getString(cursor.getColumnIndex("MemberCode"));
                    String MemberId = cursor.getString(cursor.getColumnIndex("MemberId"));
                    String FirmName = cursor.getString(cursor.getColumnIndex("FirmName"));
                    String MobileNumber = cursor.getString(cursor.getColumnIndex("MobileNumber"));
                    String Commision = cursor.getString(cursor.getColumnIndex("Commision"));
                    String Balance = cursor.getString(cursor.getColumnIndex("Balance"));
                    String dmrBal = cursor.getString(cursor.getColumnIndex("DMRBal"));
                    bean.setFirmName(FirmName);
                    bean.setMemberCode(MemberCode);
                    bean.setMemberName(MemberName);
                    bean.setCommision(Commision);
                    bean.setMemberId(MemberId);
                    bean.setBalance(Balance);
                    bean.setMobileNumber(MobileNumber);
                    bean.setDmrBal(dmrBal);
                    userList.add(bean);
                } while (cursor.moveToNext());

            }
            cursor.close();
        } else {
            Log.d("Cursor null", "Cursor null");
        }
        db.close();
        return (ArrayList) userList;
    }

    /**
     * An empty search returns every ChildUserInfo row. Otherwise searchText needs at least three
     * characters, because substring(0, 3) throws for shorter text, and those three choose the
     * column: three digits search MobileNumber, one or two letters followed by digits search
     * MemberCode, and anything else searches FirmName. For example, "987" searches mobile numbers,
     * "RT12" has prefix "RT1" and searches member codes, and "A1B2" has prefix "A1B" and searches
     * firm names. The full text is bound as a LIKE prefix.
     */
    public final ArrayList searchChildUsers(Context context, String searchText) {
        this.dbHelper = new DatabaseHelper(context);
        ArrayList userList = new ArrayList<>();
        Cursor cursor;
        if (searchText.isEmpty()) {
            cursor = this.dbHelper.queryAll("ChildUserInfo");
        } else {
            DatabaseHelper helper = this.dbHelper;
            // When the table does not exist, the cursor stays null and the result is an empty
            // list.
            if (helper.tableExists("ChildUserInfo")) {
                helper.database = helper.getReadableDatabase();
                String prefix = searchText.substring(0, 3);
                String[] likeArgs = new String[]{searchText + "%"};
                // search by mobile number, member code or firm name depending on the prefix
                if (prefix.matches("[0-9]{3}")) {
                    cursor = helper.database.rawQuery("select FirmName,MemberCode,MobileNumber,Balance from ChildUserInfo where MobileNumber like ?", likeArgs);
                } else if (prefix.matches("^[a-zA-Z]{1,2}[0-9]{1,5}")) {
                    cursor = helper.database.rawQuery("select FirmName,MemberCode,MobileNumber,Balance from ChildUserInfo where MemberCode like ?", likeArgs);
                } else {
                    cursor = helper.database.rawQuery("select FirmName,MemberCode,MobileNumber,Balance from ChildUserInfo where FirmName like ?", likeArgs);
                }
            } else {
                cursor = null;
            }
        }
        if (cursor != null && cursor.moveToFirst()) {
            do {
                FirmBean item = new FirmBean();
                item.setFirmName(cursor.getString(cursor.getColumnIndex("FirmName")));
                item.setMobileNumber(cursor.getString(cursor.getColumnIndex("MobileNumber")));
                item.setMemberCode(cursor.getString(cursor.getColumnIndex("MemberCode")));
                cursor.getString(cursor.getColumnIndex("Balance"));
                userList.add(item);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return userList;
    }

    /**
     * Returns the public DCIM directory when external storage reports MEDIA_MOUNTED and the system
     * data directory otherwise; saveBitmapToFile builds its path under whichever comes back.
     */
    public final File getPhotoDirectory() {

        File outputDir = null;

        String externalStorageStagte = Environment.getExternalStorageState();

        if (externalStorageStagte.equals(Environment.MEDIA_MOUNTED)) {
            File photoDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            outputDir = photoDir;
        } else {
            File photoDir = Environment.getDataDirectory();
            outputDir = photoDir;
        }

        return outputDir;

    }

    /**
     * Decodes the Base64 text into a Bitmap and writes it to the photo directory under
     * AppSettings.appName and fileName, first deleting any older file with that name. Only ".jpg",
     * ".jpeg" and ".png" in any case are compressed, at quality 100, which PNG ignores; any other
     * extension leaves an empty file. Invalid Base64 throws IllegalArgumentException, and bytes
     * that are not an image leave bitmap null, so compress throws. The returned File is the same
     * path that was written.
     */
    public File saveBitmapToFile(String fileContent, String fileName, String extension) throws IOException {

        byte[] bytes = Base64.decode(fileContent, Base64.DEFAULT);

        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        File dir = null;
        File basedir = getPhotoDirectory();
        File cacheDir = new File(basedir + "/" + com.norvalia.AppSettings.appName);
        dir = cacheDir;

        File f = new File(basedir + "/" + com.norvalia.AppSettings.appName + "/" + fileName);

        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                dir.mkdirs();
            }
        }
        if (f.exists()) {
            f.delete();
        }


        String imgName = dir.getAbsolutePath() + "/" + fileName;
        FileOutputStream fos = new FileOutputStream(imgName);
        try {
            if (extension.equalsIgnoreCase(".jpeg") || extension.equalsIgnoreCase(".jpg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } else if (extension.equalsIgnoreCase(".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }

            fos.flush();
        } finally {
            fos.close();
        }


        File filepath = f;

        return filepath;
    }

    /**
     * Builds a GSLOGO request with SessionGlobals.mobileNo and smsPin trimmed and serviceId
     * inserted as it is, wraps it as GetServiceLogo and queues it with the tag "ImgDwnld_Req". The
     * first listener is built from this, imageName and serviceId, and LogoErrorListener gets
     * errorMessage; nothing is returned, so results arrive only through those listeners. A null
     * mobile number or PIN throws inside the try and is only logged.
     */
    public final void downloadServiceLogo(String serviceId, String imageName, String errorMessage) {
        try {
            String body = buildSoapEnvelope("<MRREQ><REQTYPE>GSLOGO</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim()
                    + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD><SID>" + serviceId
                    + "</SID></MRREQ>", "GetServiceLogo");
            String serviceUrl = com.norvalia.AppSettings.baseUrl.concat("service.asmx");
            SoapRequest logoRequest = new SoapRequest(serviceUrl,
                    new com.cashfree.pg.image_caching.b(this, imageName, serviceId, 11, false),
                    new LogoErrorListener(errorMessage, 0), body, 0);
            logoRequest.setRetryPolicy(new com.android.volley.e(60000));
            AppController.getInstance().addToRequestQueue(logoRequest, "ImgDwnld_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Does nothing when offline. callbackFlag goes to SessionUpdateCallback and startFlag to
     * TopupListTask.mapDevice. The stored session value defaults to "" when none was saved.
     */
    public final void requestUserSession(Context context, SessionManage manage, boolean callbackFlag, boolean startFlag) {
        dbHelper = new DatabaseHelper(context);
        try {
            if (isNetworkConnected(context)) {
                SessionUpdateCallback callback = new SessionUpdateCallback(this, manage, callbackFlag, context);
                String key = SessionManage.TOKEN_KEY_KEY;
                // The value stored under SessionManage.TOKEN_KEY_KEY becomes the request's
                // deviceId, and tokenResponse starts empty.
                String savedValue = manage.preferences.getString(key, "");
                com.norvalia.AsyncLib.TopupListTask request = new com.norvalia.AsyncLib.TopupListTask();
                request.tokenResponse = "";
                request.context = context;
                request.listener = callback;
                request.deviceId = savedValue;
                request.mapDevice(startFlag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Keeps only rows whose MobileNumber equals SessionGlobals.mobileNo and sets just the group id and name. Returns
     * an empty list when nothing matches.
     */
    public final ArrayList loadGroupList(Context context) {
        List<GroupPatternBean> GroupList = new ArrayList<>();
        dbHelper = new DatabaseHelper(context);

        Cursor grpListCusror = dbHelper.queryTable("GroupListInfo", "MobileNumber", com.norvalia.SessionGlobals.mobileNo, "");
        if (grpListCusror != null) {
            if (grpListCusror.moveToFirst()) {
                do {
                    String GroupId = grpListCusror.getString(grpListCusror.getColumnIndex("GroupID"));
                    String Name = grpListCusror.getString(grpListCusror.getColumnIndex("GroupName"));

                    GroupPatternBean groupBean = new GroupPatternBean();
                    groupBean.setGroupId(GroupId);
                    groupBean.setGroupName(Name);
                    GroupList.add(groupBean);
                } while (grpListCusror.moveToNext());
            }
            grpListCusror.close();
        }

        return (ArrayList) GroupList;
    }

    /**
     * Keeps only rows whose MobileNumber equals SessionGlobals.mobileNo and sets just the pattern id and name. The
     * beans share the GroupPatternBean type with loadGroupList.
     */
    public final ArrayList loadPatternList(Context context) {
        List<GroupPatternBean> GroupList = new ArrayList<>();
        dbHelper = new DatabaseHelper(context);
        Cursor patternLstCusror = dbHelper.queryTable("PatternListInfo", "MobileNumber", com.norvalia.SessionGlobals.mobileNo, "");
        if (patternLstCusror != null) {
            if (patternLstCusror.moveToFirst()) {
                do {
                    String PatternId = patternLstCusror.getString(patternLstCusror.getColumnIndex("PatternID"));
                    String Name = patternLstCusror.getString(patternLstCusror.getColumnIndex("PatternName"));

                    GroupPatternBean pattrenBean = new GroupPatternBean();
                    pattrenBean.setPatternID(PatternId);
                    pattrenBean.setPatternName(Name);
                    GroupList.add(pattrenBean);
                } while (patternLstCusror.moveToNext());
            }
            patternLstCusror.close();
        }
        return (ArrayList) GroupList;
    }

    /**
     * Reads every StateInfo row. The state id comes from the MemberId column and the name from
     * STATE_NAME, and the list keeps the order queryAll returns. loadStates sends its request only
     * while this table is empty.
     */
    public final ArrayList loadStateList(FragmentActivity activity) {
        List<StateBean> StateList = new ArrayList<>();
        dbHelper = new DatabaseHelper(activity);
        Cursor stateCursor = dbHelper.queryAll("StateInfo");
        if (stateCursor != null) {
            if (stateCursor.moveToFirst()) {
                do {
                    int stateId = stateCursor.getInt(stateCursor.getColumnIndex("MemberId"));
                    String statename = stateCursor.getString(stateCursor.getColumnIndex("STATE_NAME"));

                    StateBean stateBean = new StateBean();

                    stateBean.setSTATEID(stateId);
                    stateBean.setSTATENAME(statename);
                    StateList.add(stateBean);
                } while (stateCursor.moveToNext());
            }
            stateCursor.close();
        }

        return (ArrayList) StateList;
    }



    /**
     * check app version
     */
    public final void checkAppVersion(final HomePage activity, double androidAppVersion) {
        // Versions are compared as doubles, so "1.10" parses to 1.1 and counts as older than
        // "1.9". An empty or non-numeric SessionGlobals.recommendedVersion or SessionGlobals.mandatoryVersion throws NumberFormatException, which is not
        // caught here. The mandatory version is checked first: below it, a non-cancelable dialog
        // with only "Ok" is shown. The recommended version is checked only when the mandatory one
        // passes, and it shows a plain message.
        double recommendedVersion = Double.parseDouble(com.norvalia.SessionGlobals.recommendedVersion);
        boolean isRecommended = androidAppVersion >= recommendedVersion;
        double mandatoryVersion = Double.parseDouble(com.norvalia.SessionGlobals.mandatoryVersion);
        boolean isMandatory = androidAppVersion >= mandatoryVersion;
        String packageName = getPackageName();

        // For example, with androidAppVersion 2.0, mandatory "2.1" and recommended "2.5", the
        // mandatory dialog shows. With mandatory "1.5" and recommended "2.5", the plain message
        // shows instead. At 2.5 or above, nothing is shown.
        if (!isMandatory) {
            try {
                AlertDialog alertDialog = new AlertDialog.Builder(activity)
                        .setMessage("Please Update Application. It's Mandatory")
                        .setTitle(com.norvalia.AppSettings.appName)
                        .setIcon(R.drawable.error)
                        .setCancelable(false)
                        .setPositiveButton("Ok",
                                new DialogClickListener(activity, 1))

                        .create();

                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!isRecommended) {
            String str = "Please Update Application";
            showMessageDialog(R.drawable.error, activity, str);

        }

    }


    /**
     * show progress dialog
     */

    public static void showProgressDialog(final Context context) {
        try {
            // Creates a new Dialog on every call and stores it in progressDialog, replacing the
            // reference to any earlier one.
            progressDialog = new Dialog(context);
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            progressDialog.setContentView(com.norvalia.R.layout.progress_layout);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            // Showing is skipped only when the context is an AppCompatActivity that is both
            // finishing and destroyed; one that is only finishing still gets the dialog. Any other
            // context is always attempted, and a failure from show is printed and dropped.
            if (!(context instanceof AppCompatActivity &&
                    ((AppCompatActivity) context).isFinishing() &&
                    ((AppCompatActivity) context).isDestroyed()) && !progressDialog.isShowing()) {
                progressDialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when context or permissions is null, or when the list is empty, because then
     * nothing is checked. Returns false at the first permission that is not granted. Asking only
     * for WRITE_EXTERNAL_STORAGE on API 33 returns true without a check.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                // storage permissions are not checked from API 32 on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                    if (Objects.equals(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE) || Objects.equals(permission, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        continue;
                    }
                }
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns true as soon as any network reported by getAllNetworkInfo is CONNECTED, logging each
     * state it looks at under the "Class" tag. A missing connectivity manager or an empty network
     * list gives false. It reports a local connection, not whether the server can be reached.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo networkInfo : info) {
                    Log.i("Class", networkInfo.getState().toString());
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Matches the platform EMAIL_ADDRESS pattern against the whole text, so null gives false and
     * leading or trailing spaces make it fail.
     */
    public static boolean isValidEmail(CharSequence target) {
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }


    /**
     * The order of the tests matters: in Volley, NoConnectionError is a subclass of NetworkError,
     * so testing NetworkError first would give it the generic network text. The result is the
     * message, two spaces, the specific text, a space and tryAgain; a TimeoutError with message
     * "Balance" gives "Balance", two spaces, the timeout text, a space and the tryAgain text. For
     * NoConnectionError, a device with a connected network gets connection_error and one without
     * gets checkinternet with no tryAgain. Any other type, null included, gets error_occured.
     */
    public static String getErrorMessage(Context context, String message, VolleyError error) {
        String msg = "";
        if (error instanceof TimeoutError) {
            msg = message + "  " + context.getResources().getString(R.string.timeout) + " " + context.getResources().getString(R.string.tryAgain);
        } else if (error instanceof NoConnectionError){
            if (BasePage.isNetworkConnected(context)){
                msg = message + "  " + context.getResources().getString(R.string.connection_error) + " " + context.getResources().getString(R.string.tryAgain);
            } else {
                msg = message + "  " + context.getString(R.string.checkinternet);
            }
        } else if (error instanceof AuthFailureError){
            msg = message + "  " + context.getResources().getString(R.string.networkAuth) + " " + context.getResources().getString(R.string.tryAgain);
        } else if (error instanceof ServerError) {
            msg = message + "  " + context.getResources().getString(R.string.serverError) + " " + context.getResources().getString(R.string.tryAgain);
        } else if (error instanceof NetworkError) {
            msg = message + "  " + context.getResources().getString(R.string.networkError) + " " + context.getResources().getString(R.string.tryAgain);
        } else {
            msg = message + "  " + context.getResources().getString(R.string.error_occured) + " " + context.getResources().getString(R.string.tryAgain);
        }
        return msg;
    }

    /**
     * The progress dialog opens before the connectivity check. The request is "GetBalance" through
     * TransactionRequestTask, with BalanceCallback receiving callFromHome. If an exception is thrown
     * here, the dialog is dismissed.
     */
    public static void fetchBalance(final Context context, final boolean callFromHome) {
        try {
            showProgressDialog(context);

            if (isNetworkConnected(context)) {
                new com.norvalia.AsyncLib.TransactionRequestTask(
                        context,
                        new BalanceCallback(context, callFromHome),
                        "",
                        0.0,
                        0,
                        "",
                        "",
                        "FALSE"
                ).execute("GetBalance");

            } else {
                // showMessageDialog calls dismissProgress first, so the dialog opened above is
                // closed before the offline message shows.
                showMessageDialog(R.drawable.error, context, context.getResources().getString(R.string.checkinternet));
            }

        } catch (Exception e) {
            dismissProgress();
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * save decoded base64 data to the cache directory
     */
    public static File saveBase64ImageToCache(Context context, String base64Image, String fileName) {
        // Returns null for null or blank input, for a cache folder that can't be created, and for
        // any decode or write error. Everything up to and including the first comma is dropped, so
        // "data:image/png;base64," followed by the payload keeps only the payload. The bytes are
        // written as they are, with no check that they form an image, to product_images/fileName
        // in the cache directory, replacing any file already there.
        try {
            if (base64Image == null || base64Image.trim().isEmpty()) return null;
            // strip a data URI prefix if present
            if (base64Image.contains(",")) {
                base64Image = base64Image.substring(base64Image.indexOf(",") + 1);
            }
            byte[] imageBytes = android.util.Base64.decode(base64Image, android.util.Base64.DEFAULT);
            File cacheDir = new File(context.getCacheDir(), "product_images");
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                return null;
            }
            File imageFile = new File(cacheDir, fileName);
            try (java.io.FileOutputStream fos = new java.io.FileOutputStream(imageFile)) {
                fos.write(imageBytes);
                fos.flush();
            }
            return imageFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Both dates are parsed as dd/MM/yyyy, so the month arguments are 1-based like the MM field,
     * and the lenient default parser rolls an out-of-range day or month forward instead of
     * failing. It shows "Please enter proper date" and returns false when from is after to, or
     * when either date is after now. Parsed dates fall at midnight, so today passes, and equal
     * from and to dates pass too. Any exception is logged, and the method still returns true.
     */
    public static boolean validateDateRange(
            Context context,
            int fromMonth,
            int fromYear,
            int fromDay,
            int toMonth,
            int toYear,
            int toDay
    ) {
        try {
            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            DecimalFormat form = new DecimalFormat("00");
            form.setRoundingMode(RoundingMode.DOWN);

            Calendar current = Calendar.getInstance();
            Calendar fromDate = Calendar.getInstance();
            Calendar toDate = Calendar.getInstance();

            // Format from date
            int newme = Integer.parseInt(form.format(fromMonth));
            String date = "" + form.format(fromDay)
                    + "/" + form.format(newme) + "/" + fromYear;
            fromDate.setTime(df.parse(date));

            // Format to date
            newme = Integer.parseInt(form.format(toMonth));
            String date2 = "" + form.format(toDay) + "/" + form.format(newme) + "/" + toYear;
            toDate.setTime(df.parse(date2));

            // Validate date range
            if (fromDate.after(toDate) || toDate.before(fromDate)) {
                String strmsg = "Please enter proper date";
                showMessageDialog(R.drawable.error, context, strmsg);
                return false;
            } else if (fromDate.after(current) || toDate.after(current)) {
                String strmsg = "Please enter proper date";
                showMessageDialog(R.drawable.error, context, strmsg);
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        return true;
    }

}
