/*
 * Shows a grid of labelled icons and turns each tap into navigation. The tapped item's display
 * name is compared with localized string resources to pick the screen to open or the action to
 * run, and a KYC check on SessionGlobals comes before every item. Some items first dismiss an
 * optional menu dialog, one can be handed to an optional click listener, and two are passed to the
 * hosting context cast to novitypaysdkControl. The member outstanding and top-up request list
 * items first make a network request and open their screen only when SessionGlobals.statusCode is
 * "0" inside the callback.
 */
package com.dradazo.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.MemberLedgerTask;
import com.norvalia.AsyncLib.TopupRequestList2;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.TopupBean;
import com.norvalia.BeansLib.ReportItem;
import com.norvalia.InterfaceLib.ItemListCallback;
import com.norvalia.InterfaceLib.OnReportLoadedListener;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.AnimRes;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.norvalia.SessionGlobals;
import com.dradazo.ADDMoneyRoboticsActivity;
import com.dradazo.AEPSSettlement;
import com.dradazo.Beans.listview_data;
import com.dradazo.Interfaces.novitypaysdkControl;
import com.dradazo.LayoutResources;
import com.dradazo.MemberList;
import com.dradazo.MemberOutstanding;
import com.dradazo.MoneyTransferHome;
import com.dradazo.New_KYCUpload;
import com.dradazo.NppMoneyTransferHome;
import com.dradazo.PGCMNActivity;
import com.dradazo.RPPGActivity;
import com.dradazo.RZPG.RZPGOnlineTopup;
import com.dradazo.Registration;
import com.dradazo.TopupRequestList;
import com.dradazo.TopupTransfer;
import com.dradazo.TransactionStatus;
import com.dradazo.ViewIds;
import com.dradazo.Virtualdetail;
import com.dradazo.VoucherEntry;
import com.dradazo.VoucherReportsInput;
import com.dradazo.memberdebit;

import java.util.ArrayList;

public class AdapterHomeIcon extends RecyclerView.Adapter<AdapterHomeIcon.ViewHolder> {

    /**
     * Used both to start activities and to read strings, and several branches cast it to Activity,
     * so those items need an Activity here.
     */
    private final Context context;
    /**
     * The list passed in is stored as is, so changes made through the caller's reference show up
     * only after the adapter is notified.
     */
    private final ArrayList<listview_data> data;
    /**
     * Null when the two-argument constructor is used, which is why every branch checks it before
     * calling dismiss().
     */
    Dialog menuDialog;


    /**
     * With this constructor menuDialog stays null, so items that would dismiss the dialog just
     * start their activity.
     */
    public AdapterHomeIcon(Context context, ArrayList<listview_data> data) {
        this.context = context;
        this.data = data;
    }

    public AdapterHomeIcon(Context context, ArrayList<listview_data> data, Dialog menuDialog) {
        this.context = context;
        this.data = data;
        this.menuDialog = menuDialog;
    }

    /**
     * Caches the title, the icon and the root view; the click listener goes on the root view, so
     * the whole cell is tappable.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;
        ImageView imgIcon;
        View item;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(ViewIds.item_text);
            imgIcon = (ImageView) itemView.findViewById(ViewIds.item_image);
            item = itemView;
        }


    }

    @Override
    public AdapterHomeIcon.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutResources.gridview_row, parent, false);
        AdapterHomeIcon.ViewHolder viewHolder = new AdapterHomeIcon.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The name set here is also the key the click handler matches on, so it must equal one of
        // the resource strings for a tap to do anything.
        listview_data current = this.data.get(position);
        holder.txtTitle.setText(current.getName());
        holder.imgIcon.setImageResource(current.getPhoto());


        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not taken from bind time, because
                // items may have moved since binding; NO_POSITION means the holder is no longer
                // backed by data, so the tap is dropped.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                String TabText = data.get(pos).getName();

                // While kycRequired is set and kycStatus is not "1", every item opens KYC upload
                // instead of its own screen; one fixed mobile number is exempt. kycStatus and
                // mobileNo must be non-null here or equals() throws.
                if (SessionGlobals.kycRequired && !SessionGlobals.kycStatus.equals("1")
                        && !SessionGlobals.mobileNo.equals("7000000001")) {
                    // Branches are tried in order and the first exact text match wins; renaming an
                    // item or a resource string changes which branch runs, and a name that matches
                    // none does nothing.
                    Intent ik = new Intent(context, New_KYCUpload.class);
                    context.startActivity(ik);

                } else if (TabText.equals(context.getResources().getString(StringResourceIds.vcaccount))) {
                    Intent k = new Intent(context, Virtualdetail.class);
                    context.startActivity(k);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);

                } else if (TabText.equals(context.getResources().getString(StringResourceIds.moutstanding))) {
                    // Exceptions thrown while starting the request are printed, logged to
                    // Crashlytics and swallowed, so the user stays on the current screen.
                    try {
                        callMemberOutstanding(context);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Crashlytics.logException(ex);
                    }


                } else if (TabText.equals(context.getResources().getString(StringResourceIds.onlinewallet))) {
                    // A registered listener takes over this item completely: the dialog is not
                    // dismissed here and no activity is started.
                    if (listener != null) {
                        listener.onClick(TabText);
                    } else {
                        if (menuDialog != null) menuDialog.dismiss();
                        Intent in = new Intent(context, ADDMoneyRoboticsActivity.class);
                        context.startActivity(in);
                    }

                } else if (TabText.equals(context.getResources().getString(StringResourceIds.onlinetopup))) {
                    // The dialog is dismissed before the new screen starts so it does not stay
                    // over the grid when the user returns.
                    if (menuDialog != null) menuDialog.dismiss();
                    Intent rt = new Intent(context, RZPGOnlineTopup.class);
                    context.startActivity(rt);
                } else if (TabText.equals(context.getResources().getString(StringResourceIds.zackPay))) {
                    if (menuDialog != null) menuDialog.dismiss();
                    Intent ip = new Intent(context, PGCMNActivity.class);
                    // The receiving screen reads the "SPTP" extra as a string, so the code is
                    // passed as "32" rather than an int.
                    ip.putExtra("SPTP", "32");
                    context.startActivity(ip);
                } else if (TabText.equals(context.getResources().getString(StringResourceIds.mtransfer))) {
                    if (menuDialog != null) menuDialog.dismiss();
                    Intent in2 = new Intent(context, NppMoneyTransferHome.class);
                    context.startActivity(in2);
                } else if (TabText.equals(context.getResources().getString(StringResourceIds.mtransfer2))) {
                    if (menuDialog != null) menuDialog.dismiss();
                    Intent in1 = new Intent(context, MoneyTransferHome.class);
                    // The same MoneyTransferHome screen is opened in payout mode, with its title
                    // taken from the item's own label.
                    in1.putExtra("SPTP", "46");
                    in1.putExtra("isPayout", true);
                    in1.putExtra("title", context.getResources().getString(StringResourceIds.mtransfer2));
                    context.startActivity(in1);
                } else if (TabText.equals(context.getResources().getString(StringResourceIds.live_aeps))) {
                    // The cast throws ClassCastException if the hosting context does not implement
                    // novitypaysdkControl; the host gets the item's label and picks the flow from
                    // it.
                    novitypaysdkControl novitypaysdkcontrol = (novitypaysdkControl) context;
                    novitypaysdkcontrol.onPageControl(context.getResources().getString(StringResourceIds.live_aeps));
                } else if (TabText.equals(context.getResources().getString(StringResourceIds.aeps))) {
                    novitypaysdkControl novitypaysdkcontrol = (novitypaysdkControl) context;
                    novitypaysdkcontrol.onPageControl(context.getResources().getString(StringResourceIds.aeps));
                } else if (TabText.equals(context.getResources().getString(StringResourceIds.aeps_settelment))) {
                    Intent in = new Intent(context, AEPSSettlement.class);
                    context.startActivity(in);

                } else if (TabText.equals(context.getResources().getString(StringResourceIds.txt_addmoney_app))) {
                    Intent intent = new Intent(context, RPPGActivity.class);
                    context.startActivity(intent);

                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);

                } else if (TabText.equals(context.getResources().getString(StringResourceIds.txt_Registration))) {
                    Intent k = new Intent(context, Registration.class);
                    context.startActivity(k);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);

                } else if (TabText.equals(context.getResources().getString(StringResourceIds.txt_topup))) {
                    Intent intent = new Intent(context, TopupTransfer.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);

                } else if (TabText.equals(context.getResources().getString(StringResourceIds.trnstatus))) {
                    Intent k = new Intent(context, TransactionStatus.class);
                    // Passes the fixed caller name "Homepage" under the activity_name extra.
                    k.putExtra("activity_name", "Homepage");
                    context.startActivity(k);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);

                } else if (TabText.equals(context.getResources().getString(StringResourceIds.txt_mdebit))) {
                    Intent k = new Intent(context, memberdebit.class);
                    context.startActivity(k);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);

                } else if (TabText.equals(context.getResources().getString(StringResourceIds.txt_voucher))) {
                    Intent k = new Intent(context, VoucherEntry.class);
                    context.startActivity(k);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);

                } else if (TabText.equals(context.getResources().getString(StringResourceIds.txt_vouchersummary))) {
                    Intent k = new Intent(context, VoucherReportsInput.class);
                    // Uses the same activity_name extra and value as the transaction status
                    // screen.
                    k.putExtra("activity_name", "Homepage");
                    context.startActivity(k);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);

                } else if (TabText.equals(context.getResources().getString(StringResourceIds.lbl_memberlst))) {
                    Intent ml = new Intent(context, MemberList.class);
                    context.startActivity(ml);
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);

                } else if (TabText.equalsIgnoreCase(context.getResources().getString(StringResourceIds.topuprequestlist))) {
                    ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    // Unlike the other branches this one matches ignoring case. The transition is
                    // requested before the network call, while the screen itself starts later in
                    // the callback, and only on success.
                    callTopupRequestList(context);
                } else if (TabText.equals(context.getResources().getString(StringResourceIds.mtransfer2))) {
                    Intent k = new Intent(context, MoneyTransferHome.class);
                    k.putExtra("SPTP", "46");
                    k.putExtra("isPayout", true);
                    k.putExtra("title", context.getResources().getString(StringResourceIds.mtransfer2));
                    context.startActivity(k);
                }
            }
        });

    }

    /**
     * Requests the top-up list when online and opens TopupRequestList only if SessionGlobals.statusCode is "0". Any
     * other value shows SessionGlobals.statusMessage as an error dialog. Offline, it shows the no-internet message
     * without calling. Exceptions are logged and swallowed.
     */
    private void TRLcallwebService(final Context homePage) {
        try {
            if (BasePage.isNetworkConnected(homePage)) {
                // The callback ignores the list it receives and decides only from the shared
                // SessionGlobals.statusCode.
                new TopupRequestList2(homePage, new ItemListCallback() {
                    @Override
                    public void run(ArrayList<TopupBean> reportitemlist) {

                        if (SessionGlobals.statusCode.equals("0")) {
                            Intent in = new Intent(homePage, TopupRequestList.class);
                            // The intent is built with homePage but started through the context
                            // field; through callTopupRequestList these are the same object.
                            context.startActivity(in);
                            ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);

                        } else {
                            // Any code other than "0", including an empty one, shows statusMessage
                            // as an error.
                            BasePage.showMessageDialog(CommonIds.error, homePage, SessionGlobals.statusMessage);
                        }
                    }
                }).requestTopupList();

            } else {
                String sData = homePage.getResources().getString(StringResourceIds.checkinternet);
                BasePage.showMessageDialog(CommonIds.error, homePage, sData);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
    }

    /**
     * Counts the shared data list directly, so its size must match what has been notified to
     * RecyclerView.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Receives the tapped item's name; onBindViewHolder calls it only for the online wallet item.
     */
    public interface OnDialogMenuCLickListener {
        void onClick(String s);
    }

    /**
     * Null by default, in which case the online wallet item opens ADDMoneyRoboticsActivity
     * directly.
     */
    OnDialogMenuCLickListener listener;

    public void setOnDialogMenuCLickListener(OnDialogMenuCLickListener listener) {
        this.listener = listener;
    }

    /**
     * Passes code 1 to webServiceCalling, which hands it on to MemberLedgerTask.
     */
    private void callMemberOutstanding(Context reportList) {
        webServiceCalling(reportList, 1);
    }

    private void callTopupRequestList(Context context) {
        TRLcallwebService(context);
    }

    /**
     * Offline, shows the check-internet message without making a request. Online, MemberLedgerTask
     * runs with an empty string and the given code; its callback opens MemberOutstanding when
     * statusCode is "0" and otherwise shows statusMessage. Exceptions are not caught here; the
     * caller in onClick catches them.
     */
    private void webServiceCalling(Context reportList, int sportCode) {
        if (BasePage.isNetworkConnected(reportList)) {
            new MemberLedgerTask(reportList, new OnReportLoadedListener() {
                @Override
                public void run(ArrayList<ReportItem> rptitemlist) {
                    if (SessionGlobals.statusCode.equals("0")) {

                        // The intent is built with reportList, but the start and the transition go
                        // through the context field and its Activity cast.
                        Intent intent = new Intent(reportList, MemberOutstanding.class);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    } else {
                        BasePage.showMessageDialog(CommonIds.error, reportList, SessionGlobals.statusMessage);
                    }
                }
            }, "", sportCode).fetchMemberOutstanding();
        } else {
            // The message is read through the context field, but the dialog is shown on
            // reportList.
            String sData = context.getResources().getString(StringResourceIds.checkinternet);
            BasePage.showMessageDialog(CommonIds.error, reportList, sData);
        }
    }


}
