/*
 * Shows a list of named tiles, each with a title and an icon resource id, in a RecyclerView and
 * turns a tap on a tile into an action. The click handler reads the tile's title and compares it
 * in turn with localized string resources. The first match starts an activity with extras, shows a
 * toast or dialog, hands the title to the host through an interface cast, or sends a SOAP request
 * for a two-factor status. A KYC check runs before any of this, and it can send every tile to the
 * upload screen instead. The network callbacks talk to the rest of the app only through the shared
 * SessionGlobals.statusCode and SessionGlobals.statusMessage fields.
 */
package com.dradazo.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.AsyncLib.MemberLedgerTask;
import com.norvalia.AsyncLib.TopupRequestList2;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.NamedValue;
import com.norvalia.BeansLib.OperatorBean;
import com.norvalia.BeansLib.ReportItem;
import com.norvalia.BeansLib.TopupBean;
import com.norvalia.InterfaceLib.ItemListCallback;
import com.norvalia.InterfaceLib.OnReportLoadedListener;
import com.norvalia.OSerDynamicDetail;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.AnimRes;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.norvalia.SessionGlobals;
import com.dradazo.ADDMoneyRoboticsActivity;
import com.dradazo.AEPSSettlement;
import com.dradazo.AllMenuActivity;
import com.dradazo.BaseActivity;
import com.dradazo.ComplaintRegister;
import com.dradazo.ComplaintStatus;
import com.dradazo.DTH;
import com.dradazo.DTHActivation_connection;
import com.dradazo.HomePage;
import com.dradazo.Insurance;
import com.dradazo.Interfaces.clearControl;
import com.dradazo.Interfaces.novitypaysdkControl;
import com.dradazo.MemberOutstanding;
import com.dradazo.MoneyTransferHome;
import com.dradazo.New_KYCUpload;
import com.dradazo.OperatorGrid;
import com.dradazo.PGCMNActivity;
import com.dradazo.Postpaid;
import com.dradazo.Prepaid;
import com.dradazo.ViewIds;
import com.dradazo.LayoutResources;
import com.dradazo.RPPGActivity;
import com.dradazo.RZPG.RZPGOnlineTopup;
import com.dradazo.ScanQRBarcodeActivity;
import com.dradazo.SelfBankMaster;
import com.dradazo.TopupRequestList;
import com.dradazo.W2WRTMemberList;
import com.dradazo.giftCard.AllVoucherActivity;
import com.dradazo.settingList;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Binds AdapterHomeIcon.ViewHolder rather than the ViewHolder nested below, so the row views it
 * uses come from that class. The context passed in must be an Activity for the branches that cast
 * it, and it must also implement novitypaysdkControl or clearControl for the tiles that cast to
 * those interfaces; otherwise those taps throw ClassCastException.
 */
public class AdapterHomeTopIcon extends RecyclerView.Adapter<AdapterHomeIcon.ViewHolder> {
    /**
     * Used to read resources, start activities and cast to Activity or the control interfaces. It
     * is also the context the network helpers receive, so it must stay valid for as long as a
     * request can still call back.
     */
    private final Context context;
    /**
     * Holds the caller's list object itself, not a copy. A caller that changes the list afterwards
     * must notify the adapter, or bound positions and titles will drift apart.
     */
    private ArrayList<NamedValue> data = new ArrayList<>();
    AlertDialog.Builder builder;
    /**
     * Stays false in the shown code and is sent as the "isPg" extra by most bill tiles. The
     * bbps_pg tile sends a literal true instead.
     */
    boolean isPg = false;
    /**
     * Selects the row layout in onCreateViewHolder. Only the three-argument constructor can change
     * it from the grid default.
     */
    boolean isGrid = true;

    /**
     * Used only to call loadOperators for the gift play card tile. The click handler builds a new
     * instance on every tap.
     */
    BaseActivity baseActivity;
    /**
     * Receives the title of the add-balance tile. While it is null, tapping that tile does
     * nothing.
     */
    OnDialogMenuCLickListener listener;

    /**
     * Leaves isGrid at true, so rows use the grid layout.
     */
    public AdapterHomeTopIcon(Context context, ArrayList<NamedValue> data) {
        this.context = context;
        this.data = data;
        baseActivity = new BaseActivity();
    }

    @Override
    public void onBindViewHolder(final AdapterHomeIcon.ViewHolder holder, int i) {
        NamedValue item = data.get(i);
        holder.txtTitle.setText(item.name);
        holder.imgIcon.setImageResource(item.count);
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity = new BaseActivity();
                // The position is read at tap time instead of capturing i. This holds even if
                // items shift or searchFilterData swaps the list after binding. NO_POSITION means
                // the holder is being removed, so the tap is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                // Every branch below compares this title with exact equals against a localized
                // resource string. A tile whose name differs in case or spacing therefore falls
                // through to the final "Coming Soon..." toast.
                String title = data.get(pos).getName();

                // While the first check holds and neither of the two comparisons matches, every
                // tile opens the KYC upload screen instead of its own page. SessionGlobals.getKycStatus() and SessionGlobals.getMobileNo() must
                // not return null here, because equals is called on their results.
                if (SessionGlobals.isKycRequired() && !SessionGlobals.getKycStatus().equals("1") && !SessionGlobals.getMobileNo().equals("9000000000")) {
                    // No extra says which tile was tapped, so after the upload screen the user has
                    // to tap the tile again.
                    Intent i = new Intent(context, New_KYCUpload.class);
                    context.startActivity(i);
                } else {
                    // The chain stops at the first title that matches. A new tile needs a title
                    // that no earlier branch already compares against.
                    if (title.equals(context.getResources().getString(StringResourceIds.lbl_prepaid))) {
                        Intent intent = new Intent(context, Prepaid.class);
                        // Prepaid receives a TAG, the service id read from a string resource, and
                        // the adapter's isPg flag.
                        intent.putExtra("TAG", "prepaid");
                        intent.putExtra("serid", context.getString(StringResourceIds.prepaidserviceid));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);

                    } else if (title.equals(context.getResources().getString(StringResourceIds.lbl_dth))) {
                        Intent intent = new Intent(context, DTH.class);
                        intent.putExtra("TAG", "DTH");
                        intent.putExtra("serid", context.getString(StringResourceIds.dthserviceid));
                        context.startActivity(intent);

                    } else if (title.equals(context.getResources().getString(StringResourceIds.lbl_postpaid))) {
                        Intent intent = new Intent(context, Postpaid.class);
                        intent.putExtra("serid", context.getString(StringResourceIds.postpaidserviceid));
                        intent.putExtra("TAG", "postpaid");
                        context.startActivity(intent);

                    } else if (title.equals(context.getResources().getString(StringResourceIds.bbps_pg))) {
                        // This tile always opens the menu in isPg mode, whatever the isPg field
                        // holds.
                        Intent intent = new Intent(context, AllMenuActivity.class);
                        intent.putExtra("isPg", true);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.electricity))) {
                        // Most bill categories open the same OperatorGrid screen. They differ only
                        // in the TAG extra, which is the localized label itself, so OperatorGrid
                        // has to tell categories apart by that text.
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.electricity));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.lbl_postpaid_bill))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.lbl_postpaid_bill));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.creditcard2))) {
                        // The creditcard2 tile sends the creditcard label as TAG, so it opens the
                        // same grid as the creditcard tile further down.
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.creditcard));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.otherutility))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.otherutility));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.gPlayCard))) {
                        ArrayList<OperatorBean> gameData = new ArrayList<>();
                        // Asks for operators under the other-utility service id with the "gPlay"
                        // filter. The list made on the line above is replaced right away.
                        gameData = baseActivity.loadOperators(context, context.getString(StringResourceIds.otherutilitysid), "gPlay");
                        if (!gameData.isEmpty()) {
                            // Takes the first operator whose serviceId matches the fixed id
                            // ignoring case, or null if none does. With two matches, only the
                            // earlier one in list order is used.
                            final OperatorBean oData = gameData.stream()
                                    .filter(p -> p.serviceId.equalsIgnoreCase("1000261"))
                                    .findFirst()
                                    .orElse(null);
                            // Both outcomes, an empty operator list and a list with no matching
                            // id, show the same "Service Not Found!" dialog.
                            if (oData != null) {
                                // Every detail extra comes from the matched operator, except the
                                // label extras and the fixed position 0.
                                Intent intent = new Intent(context, OSerDynamicDetail.class);
                                intent.putExtra("isPg", false);
                                intent.putExtra("pre", context.getResources().getString(StringResourceIds.gPlayCard));
                                intent.putExtra("back", context.getResources().getString(StringResourceIds.gPlayCard));
                                intent.putExtra("serid", oData.getServiceId());
                                intent.putExtra("serName", oData.getOperatorName());
                                intent.putExtra("planlink", oData.getPlansLink());
                                intent.putExtra("opcode", oData.getOperatorCode());
                                intent.putExtra("position", 0);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                            } else {
                                BasePage.showMessageDialog(CommonIds.error, context, "Service Not Found!");
                            }
                        } else {
                            BasePage.showMessageDialog(CommonIds.error, context, "Service Not Found!");
                        }
                    } else if (title.equals(context.getResources().getString(StringResourceIds.lic))) {
                        // LIC sends fixed service id, name and operator code values and loads no
                        // operators, so this branch has no not-found path.
                        Intent intent = new Intent(context, OSerDynamicDetail.class);
                        intent.putExtra("pre", context.getResources().getString(StringResourceIds.lic));
                        intent.putExtra("serid", "1000264");
                        intent.putExtra("serName", "LIC PREMIUM");
                        intent.putExtra("opcode", "LIC");
                        intent.putExtra("backpage", context.getResources().getString(StringResourceIds.lic));
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.internet))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.internet));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.lbl_landline))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.lbl_landline));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.gas))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.gas));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.eductionfess))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.eductionfess));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.cabletv))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.cabletv));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.housingsociety))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.housingsociety));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.aeps))) {
                        // Shows a toast and opens nothing.
                        Toast.makeText(context, "Coming Soon...", Toast.LENGTH_SHORT).show();
                    } else if (title.equals(context.getResources().getString(StringResourceIds.live_services))) {
                        ((novitypaysdkControl) context).onPageControl(context.getResources().getString(StringResourceIds.live_services));
                    } else if (title.equals(context.getResources().getString(StringResourceIds.live_aeps))) {
                        ((novitypaysdkControl) context).onPageControl(context.getResources().getString(StringResourceIds.live_aeps));
                    } else if (title.equals(context.getResources().getString(StringResourceIds.live_aaadhaar))) {
                        ((novitypaysdkControl) context).onPageControl(context.getResources().getString(StringResourceIds.live_aaadhaar));
                    } else if (title.equals(context.getResources().getString(StringResourceIds.live_cc_bill))) {
                        ((novitypaysdkControl) context).onPageControl(context.getResources().getString(StringResourceIds.live_cc_bill));
                    } else if (title.equals(context.getResources().getString(StringResourceIds.live_bbps))) {
                        ((novitypaysdkControl) context).onPageControl(context.getResources().getString(StringResourceIds.live_bbps));
                    } else if (title.equals(context.getResources().getString(StringResourceIds.novUpiCollect))) {
                        ((novitypaysdkControl) context).onPageControl(context.getResources().getString(StringResourceIds.novUpiCollect));
                    } else if (title.equals(context.getResources().getString(StringResourceIds.municipaltaxes))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.municipaltaxes));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.hospital))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.hospital));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.municipalservices))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.municipalservices));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.txt_complaint_status))) {
                        // Opens the complaint status screen with no extras.
                        Intent intent = new Intent(context, ComplaintStatus.class);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.txt_complaint))) {
                        Intent intent = new Intent(context, ComplaintRegister.class);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.subscriptionservices))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.subscriptionservices));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.broadbandbill))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.broadbandbill));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.entertainment))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.entertainment));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.loanrepayment))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.loanrepayment));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.loanInstall))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.loanInstall));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);

                    } else if (title.equals(context.getResources().getString(StringResourceIds.creditcard))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.creditcard));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.insurancepayment))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.insurancepayment));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.lbl_waterbill))) {

                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.lbl_waterbill));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.prepaidMeter))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.prepaidMeter));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);

                    } else if (title.equals(context.getResources().getString(StringResourceIds.Rental))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.Rental));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.Donation))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.Donation));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.agentCollection))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.agentCollection));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.dailyBooking))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.dailyBooking));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.insurance))) {
                        // Insurance has its own screen instead of OperatorGrid, but it still
                        // receives the isPg flag.
                        Intent intent = new Intent(context, Insurance.class);
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.emi))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.emi));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.dth_activation))) {
                        // Opens the DTH activation screen with no extras.
                        Intent intent = new Intent(context, DTHActivation_connection.class);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.onlinewallet))) {
                        // Opens its screen with no extras.
                        Intent intent = new Intent(context, ADDMoneyRoboticsActivity.class);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.onlinetopup))) {
                        Intent intent = new Intent(context, RZPGOnlineTopup.class);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.zackPay))) {
                        Intent intent = new Intent(context, PGCMNActivity.class);
                        // PGCMNActivity receives the "SPTP" code as a string. The value "32" is
                        // passed through unchanged.
                        intent.putExtra("SPTP", "32");
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.mtransfer))) {
                        // Both money transfer tiles open MoneyTransferHome. They differ in the
                        // SPTP code, the isPayout flag and the title shown, and this one sends
                        // isPayout false.
                        Intent intent = new Intent(context, MoneyTransferHome.class);
                        intent.putExtra("SPTP", "2");
                        intent.putExtra("isPayout", false);
                        intent.putExtra("title", context.getResources().getString(StringResourceIds.mtransfer));
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.mtransfer2))) {
                        // The payout variant sends SPTP "5" with isPayout true.
                        Intent intent = new Intent(context, MoneyTransferHome.class);
                        intent.putExtra("SPTP", "5");
                        intent.putExtra("isPayout", true);
                        intent.putExtra("title", context.getResources().getString(StringResourceIds.mtransfer2));
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.w2wTrans))) {
                        // Opens the member list with no extras.
                        Intent intent = new Intent(context, W2WRTMemberList.class);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.cms))) {
                        // These website-only services show a long toast and open no screen.
                        Toast.makeText(context, "Services Available On The Website.", Toast.LENGTH_LONG).show();
                    } else if (title.equals(context.getResources().getString(StringResourceIds.PANCard))) {
                        Toast.makeText(context, "Services Available On The Website.", Toast.LENGTH_LONG).show();
                    } else if (title.equals(context.getResources().getString(StringResourceIds.scanpay))) {
                        // Opens the scanner screen with no extras.
                        Intent intent = new Intent(context, ScanQRBarcodeActivity.class);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.bus_st))) {
                        Toast.makeText(context, "Services Available On The Website", Toast.LENGTH_LONG).show();
                    } else if (title.equals(context.getResources().getString(StringResourceIds.flightbooking))) {
                        Toast.makeText(context, "Services Available On The Website", Toast.LENGTH_LONG).show();
                    } else if (title.equals(context.getResources().getString(StringResourceIds.train))) {
                        Toast.makeText(context, "Services Available On The Website", Toast.LENGTH_LONG).show();
                    } else if (title.equals(context.getResources().getString(StringResourceIds.hotelbooking))) {

                        Toast.makeText(context, "Services Available On The Website", Toast.LENGTH_LONG).show();
                    } else if (title.equals(context.getResources().getString(StringResourceIds.aeps2))) {
                        ((clearControl) context).onClearControl();
                    } else if (title.equals(context.getResources().getString(StringResourceIds.aeps))) {
                        Get2FaAepsStatus(context.getResources().getString(StringResourceIds.aeps));
                    } else if (title.equals(context.getResources().getString(StringResourceIds.ecommerce))) {
                        // The Activity cast is required here, because openEcommerceHome takes an
                        // Activity.
                        SessionGlobals.openEcommerceHome((Activity) context);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.gift_card))) {
                        Intent intent = new Intent(context, AllVoucherActivity.class);
                        MutableLiveData liveData = HomePage.balanceLiveData;
                        // Casting null to Serializable makes Java pick the Serializable putExtra
                        // overload. AllVoucherActivity therefore receives a "cardsList" key that
                        // is present but holds null.
                        intent.putExtra("cardsList", (Serializable) null);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.fasttag))) {
                        Intent intent = new Intent(context, OperatorGrid.class);
                        intent.putExtra("TAG", context.getResources().getString(StringResourceIds.fasttag));
                        intent.putExtra("isPg", isPg);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.aeps_settelment))) {
                        // Opens the settlement screen with no extras.
                        Intent intent = new Intent(context, AEPSSettlement.class);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.setting))) {
                        // Opens the settings list with no extras.
                        Intent intent = new Intent(context, settingList.class);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.cmn_add_balance))) {
                        // The add-balance action belongs to whoever registered the listener. With
                        // no listener set, the tap is ignored silently.
                        if (listener != null) {
                            listener.onClick(title);
                        }
                    } else if (title.equals(context.getResources().getString(StringResourceIds.onlinewallet))) {
                        Intent intent = new Intent(context, ADDMoneyRoboticsActivity.class);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.onlinetopup))) {
                        Intent intent = new Intent(context, RZPGOnlineTopup.class);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.zackPay))) {
                        Intent intent = new Intent(context, PGCMNActivity.class);
                        intent.putExtra("SPTP", "32");
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.selfbamklist))) {
                        // The "pagetype" extra is set to "support" for the bank list screen.
                        Intent intent = new Intent(context, SelfBankMaster.class);
                        intent.putExtra("pagetype", "support");
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.txt_addmoney_app))) {
                        // Opens its screen with no extras.
                        Intent intent = new Intent(context, RPPGActivity.class);
                        context.startActivity(intent);
                    } else if (title.equals(context.getResources().getString(StringResourceIds.matm))) {
                        // Only starts the asynchronous status request and opens no screen. A
                        // success just stores TFAS in tfas, and a failure shows a "571" toast.
                        Get2FaAepsStatus(context.getResources().getString(StringResourceIds.matm));
                    } else if (title.equals(context.getResources().getString(StringResourceIds.adharpay))) {
                        Get2FaAepsStatus(context.getResources().getString(StringResourceIds.adharpay));
                    } else if (title.equals(context.getResources().getString(StringResourceIds.mpos))) {
                        // Shows a toast and opens nothing.
                        Toast.makeText(context, "Coming Soon", Toast.LENGTH_LONG).show();
                    }
                    else if (title.equals(context.getResources().getString(StringResourceIds.contactus))) {

                        // Starts empty, so the dialog below has some message even if building the
                        // text fails.
                        String dmsg = "";

                        try {

                            // String concatenation turns a null return from SessionGlobals.getSupportMobile() or SessionGlobals.getSupportEmail() into
                            // the text "null". The catch below only runs if those calls themselves
                            // throw, and then the dialog is shown with an empty message.
                            dmsg = "Number : " + SessionGlobals.getSupportMobile()+"\n"
                                    + "Email For Account Related - account@support.example"+"\n"+
                                    "For Other  : " + SessionGlobals.getSupportEmail();

                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            dmsg = "";
                        }

                        // Runs after the try either way, so the contact dialog always appears,
                        // with an empty message when the catch ran.
                        BasePage.showMessageDialog(CommonIds.contactus, context, dmsg);

                    } else {
                        // Any title that no branch matched ends up here, including a title with a
                        // typo or one changed by translation.
                        Toast.makeText(context, "Coming Soon...", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    @Override
    public AdapterHomeIcon.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Picks gridview_row when isGrid is true and gridview_row_top otherwise. attachToRoot is
        // false because RecyclerView adds the row itself.
        View memberView = LayoutInflater.from(viewGroup.getContext())
                .inflate(isGrid ? LayoutResources.gridview_row : LayoutResources.gridview_row_top, viewGroup, false);
        // The holder class is shared with AdapterHomeIcon, so the rows must contain the views that
        // class looks up.
        return new AdapterHomeIcon.ViewHolder(memberView);
    }

    @Override
    public int getItemCount() {
        // Counts whatever list data currently points to, including a list set by searchFilterData.
        return data.size();
    }

    /**
     * Same as the two-argument constructor, but lets the caller choose the non-grid row layout by
     * passing false.
     */
    public AdapterHomeTopIcon(Context context, ArrayList<NamedValue> data, boolean isGrid) {
        this.context = context;
        this.data = data;
        baseActivity = new BaseActivity();
        this.isGrid = isGrid;
    }

    /**
     * Stores TFAS from the most recent status response with STCODE "0". It stays null until then
     * and belongs to this adapter instance only.
     */
    String tfas;

    /**
     * Builds an XML request from the session mobile number and SMS pin, wraps it in a SOAP
     * envelope, and POSTs it through the app's Volley queue. It returns right away, and the
     * listeners below handle the reply later on the response thread.
     */
    private void Get2FaAepsStatus(final String pagetag) {
        try {
            // The values are joined in as plain text. A null SessionGlobals.mobileNo or
            // SessionGlobals.smsPin becomes the text "null" inside its tag.
            String stringBuilder = "<MRREQ>" + "<REQTYPE>FNAG2FAS</REQTYPE>" +
                    "<MOBILENO>" + SessionGlobals.mobileNo + "</MOBILENO>" +
                    "<SMSPWD>" + SessionGlobals.smsPin + "</SMSPWD>" +
                    "</MRREQ>";

            String SOAPAction = "FNAEPS_Get2FAStatus";
            // The action name is handed to buildSoapEnvelope together with the XML body.
            String envelope = BasePage.buildSoapEnvelope(stringBuilder, SOAPAction);
            StringRequest postRequest = null;

            // The path is appended straight onto baseUrl, so baseUrl has to end with a path
            // separator. For example, a base ending in "/api/" gives ".../api/DMRService.asmx".
            final String URL = com.norvalia.AppSettings.baseUrl.concat("DMRService.asmx");
            // request method 1 is POST
            postRequest = new StringRequest(1, URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // A null or empty reply is dropped with no toast and leaves
                    // SessionGlobals.statusCode as it was.
                    if (response != null && !response.isEmpty()) {
                        try {
                            // Everything before the first '{' and after the last '}' is dropped,
                            // so the SOAP wrapper around the JSON payload is cut away. If the
                            // response has no '{', indexOf returns -1 and substring throws. The
                            // catch below then reports it, and no status is stored.
                            response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                            JSONObject jsonObj = new JSONObject(response);
                            Log.d("jsonObject  group2", "" + jsonObj);

                            // If the reply has no MRRESP object, a JSONException is thrown and
                            // shown by the catch below as a "571" toast.
                            JSONObject jobj = jsonObj.getJSONObject("MRRESP");
                            // The status code is written to the shared SessionGlobals.statusCode field. The callbacks
                            // in webServiceCalling and TRLcallwebService read the same field, so
                            // whichever response arrives last decides what they see.
                            SessionGlobals.statusCode = jobj.getString("STCODE");
                            jobj.get("STMSG");
                            // Only the code "0" counts as success, and it keeps TFAS in tfas. Any
                            // other code stores STMSG in the shared SessionGlobals.statusMessage field and shows it with
                            // the "571" prefix also used by the network error toast.
                            if (SessionGlobals.statusCode.equals("0")) {
                                // getString throws if TFAS is missing even when STCODE is "0".
                                // That case also lands in the catch.
                                tfas = jobj.getString("TFAS");
                                jobj.getString("AANO");

                            } else {
                                SessionGlobals.statusMessage = jobj.getString("STMSG");
                                Toast.makeText(context, "571 " + SessionGlobals.statusMessage, Toast.LENGTH_LONG).show();

                            }
                        } catch (Exception e) {
                            // Catches substring, parse and missing-key errors alike. The toast
                            // shows the exception message, which can read "571 null" when the
                            // message is null.
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            Toast.makeText(context, "571 " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A transport failure leaves SessionGlobals.statusCode and
                    // SessionGlobals.statusMessage untouched, so they still hold whatever an
                    // earlier response wrote.
                    com.android.volley.VolleyLog.d("571", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    Toast.makeText(context, "571 " + error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                public byte[] getBody() throws AuthFailureError {

                    return envelope.getBytes();

                }

                @Override
                public String getBodyContentType() {
                    // Marks the body as a SOAP 1.2 message.
                    return "application/soap+xml";
                }
            };

            postRequest.setRetryPolicy(new com.android.volley.e(60000));
            // Queues the request on the app-wide queue under the "CircleList_Req" tag. Nothing is
            // sent until the queue runs it.
            AppController.getInstance().addToRequestQueue(postRequest, "CircleList_Req");

        } catch (Exception e) {
            // Errors raised while building the request are only printed, so the user sees no
            // feedback in that case.
            e.printStackTrace();
        }

    }

    /**
     * Checks connectivity first and shows the check-internet message when offline. The outstanding
     * screen opens only when the shared status code is "0". Otherwise the shared message SessionGlobals.statusMessage is
     * shown in an error dialog.
     */
    private void webServiceCalling(final Context context, final int flag) {
        if (BasePage.isNetworkConnected(context)) {
            // The ledger task receives an empty string and the caller's flag. The callback ignores
            // the returned list and decides only from the shared status fields.
            MemberLedgerTask lMemberLedgerTask = new MemberLedgerTask(context, new OnReportLoadedListener() {
                @Override
                public void run(ArrayList<ReportItem> memberLedgerData) {
                    if (SessionGlobals.statusCode.equals("0")) {
                        Intent i = new Intent(context, MemberOutstanding.class);
                        // The screen is started from the adapter's context, not from the context
                        // parameter, although the error dialog uses the parameter.
                        AdapterHomeTopIcon.this.context.startActivity(i);
                    } else {
                        String Msg = SessionGlobals.statusMessage;
                        BasePage.showMessageDialog(CommonIds.error, context, Msg);
                    }
                }
            }, "", flag);
            // Starts the fetch. The callback above runs later, once the task finishes.
            lMemberLedgerTask.fetchMemberOutstanding();
        } else {
            String Msg = AdapterHomeTopIcon.this.context.getResources().getString(StringResourceIds.checkinternet);
            BasePage.showMessageDialog(CommonIds.error, context, Msg);
        }
    }


    /**
     * Works like webServiceCalling but for top-up requests. It is wrapped in a try, so exceptions
     * during setup are logged and reported, not thrown to the caller.
     */
    private void TRLcallwebService(final Context context) {

        try {
            if (BasePage.isNetworkConnected(context)) {

                // The callback starts TopupRequestList only after the list request finishes, so
                // the request has to be sent before that screen can open.
                TopupRequestList2 lTopupRequestList = new TopupRequestList2(context, new ItemListCallback() {
                    @Override
                    public void run(ArrayList<TopupBean> Data) {
                        // The decision rests on the shared SessionGlobals.statusCode field, not on the list handed to
                        // run.
                        if (SessionGlobals.statusCode.equals("0")) {
                            Intent intent = new Intent(context, TopupRequestList.class);
                            AdapterHomeTopIcon.this.context.startActivity(intent);
                        } else {
                            String Msg = SessionGlobals.statusMessage;
                            BasePage.showMessageDialog(CommonIds.error, context, Msg);
                        }
                    }
                });
                // Sends the top-up list request. The callback above runs when the result arrives.
                lTopupRequestList.requestTopupList();
            } else {
                // When offline, no request is sent and only the check-internet dialog is shown.
                String Msg = context.getResources().getString(StringResourceIds.checkinternet);
                BasePage.showMessageDialog(CommonIds.error, context, Msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }


    /*Replace the list with the filtered items*/
    public void searchFilterData(ArrayList<NamedValue> searchData) {
        // Swaps the list reference and rebinds every row. A later tap looks up its position in the
        // new list, because the click handler reads data at tap time.
        data = searchData;
        notifyDataSetChanged();
    }

    /**
     * Looks up the title text and icon views by their ids and keeps the root view as item, so the
     * whole row responds to taps.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        ImageView imgIcon;
        View item;

        public ViewHolder(View memberView) {
            super(memberView);
            txtTitle = memberView.findViewById(ViewIds.item_text);
            imgIcon = memberView.findViewById(ViewIds.item_image);
            item = memberView;
        }
    }

    /**
     * Passing null clears the listener, after which the add-balance tile stops responding.
     */
    public void setOnDialogMenuCLickListener(OnDialogMenuCLickListener listener) {
        this.listener = listener;
    }

    /**
     * Called only from the add-balance branch, with the tapped tile's title as shown.
     */
    public interface OnDialogMenuCLickListener {
        void onClick(String title);
    }
}
