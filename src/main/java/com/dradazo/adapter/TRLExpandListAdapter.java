/*
 * Shows TrlGroupBean groups in a RecyclerView, each as a header plus a collapsible detail panel
 * filled from the group's first TrlItemBean. Whether the panel is open is stored in the group's d
 * flag. onBindViewHolder restores that state on every bind, and a header tap flips both the views
 * and the flag through toggleChildLayout. Static entry points forward panel actions to the holder,
 * which either opens a TopupDialog or starts a receipt download: it fills static FileSaveActivity
 * fields, builds a SOAP envelope and queues a request on the AppController queue.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.AsyncLib.FileSaveActivity;
import com.norvalia.AsyncLib.SoapBodyRequest;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.TrlGroupBean;
import com.norvalia.BeansLib.TrlItemBean;
import com.norvalia.InterfaceLib.FileCallback;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.r;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.LayoutResources;
import com.dradazo.TopupDialog;
import com.dradazo.ViewIds;

import java.io.File;
import java.util.ArrayList;

public class TRLExpandListAdapter extends RecyclerView.Adapter<TRLExpandListAdapter.ViewHolder> {

    private static final int VIEW_TYPE_PARENT = 0;
    Context context;
    /**
     * Replaced as a whole by refreshData and read by position in onBindViewHolder.
     */
    private ArrayList<TrlGroupBean> items;

    public TRLExpandListAdapter(Context context, ArrayList<TrlGroupBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted; every row uses the same layout.
        View view = LayoutInflater.from(context).inflate(LayoutResources.trl_default_item, parent, false);
        return new ViewHolder(view);
    }

    /*
     * *****************************************
     * *****************************************
     * -------------- Holder --------------
     * *****************************************
     * *****************************************
     * */

    public static void onDownloadReceiptClicked(ViewHolder holder, TrlItemBean item, View view) {
        // Static, so a listener that holds only the holder and item can reach the holder's private
        // requestReceipt.
        holder.requestReceipt(item, view);
    }

    public static void onDetailsClicked(ViewHolder holder, TrlItemBean item, View view) {
        // Same forwarding pattern, to the holder's private showDetailsDialog.
        holder.showDetailsDialog(item, view);
    }

    /**
     * Inner, not static, so its dialog and receipt code can use the adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView trlFirm, trlAmount;
        TextView trlOid, trlMcode, trlAmountChild, trlTopup, trlBankValue, trlPmode, trlWallet, trlDate, trlDiscrs, trlDiscper;
        LinearLayout parentLayout, childLayout;
        ImageView ivExpand;
        Button btnTopup, downloadReceipt;

        /**
         * Every child view is looked up once per holder; binding afterwards only sets text and
         * listeners.
         */
        public ViewHolder(View view) {
            super(view);
            parentLayout = view.findViewById(ViewIds.parent_layout);
            childLayout = view.findViewById(ViewIds.child_layout);
            ivExpand = view.findViewById(ViewIds.iv_expand);

            trlFirm = view.findViewById(ViewIds.trl_firm);
            trlAmount = view.findViewById(ViewIds.trl_amount);

            trlOid = view.findViewById(ViewIds.trl_oid);
            trlMcode = view.findViewById(ViewIds.trl_mcode);
            trlAmountChild = view.findViewById(ViewIds.trl_amount_child);
            trlTopup = view.findViewById(ViewIds.trl_topup);
            trlBankValue = view.findViewById(ViewIds.trl_bankValue);
            trlPmode = view.findViewById(ViewIds.trl_pmode);
            trlWallet = view.findViewById(ViewIds.trl_wallet);
            trlDate = view.findViewById(ViewIds.trl_date);
            trlDiscrs = view.findViewById(ViewIds.trl_discrs);
            trlDiscper = view.findViewById(ViewIds.trl_discper);

            btnTopup = view.findViewById(ViewIds.btntopup);
            downloadReceipt = view.findViewById(ViewIds.download_receipt);
        }

        private void showDetailsDialog(TrlItemBean trlItemBean, View view) {
            // Passes item fields f, a and k in that order; a is also the value shown in trlOid and
            // sent by requestReceipt.
            TopupDialog dialog = new TopupDialog(
                    context,
                    trlItemBean.f,
                    trlItemBean.a,
                    trlItemBean.k
            );
            dialog.show();
        }

        private void requestReceipt(TrlItemBean item, View view) {
            // With no network, only an error dialog with the checkinternet string appears and no
            // request is built.
            if (BasePage.isNetworkConnected(context)) {
                // The callback reads the static SessionGlobals fields, not the file it receives,
                // and shows statusMessage only when statusCode is not "0".
                FileSaveActivity fileSaveActivity = new FileSaveActivity(context, new FileCallback() {
                    @Override
                    public void run(File file) {
                        if (!com.norvalia.SessionGlobals.statusCode.equals("0")) {
                            Context ctx = context;
                            String msg = com.norvalia.SessionGlobals.statusMessage;
                            BasePage.showMessageDialog(CommonIds.success, ctx, msg);
                        }
                    }
                }, item.a);

                // These file type fields are static and shared by every FileSaveActivity, so they
                // must be set in this order before the request: fileTypeC first, then fileTypeA
                // from it, then fileTypeB from both.
                FileSaveActivity.fileTypeC = "GetTopupRequestReceipt";
                fileSaveActivity.basePage = new BasePage();
                // The progress dialog opens before the request is queued.
                BasePage.showProgressDialog(fileSaveActivity.context);

                // fileTypeC was set just above, so here only the "GetTopupRequestReceipt" case
                // runs.
                switch (FileSaveActivity.fileTypeC) {
                    case "GetTopupRequestReceipt":
                        FileSaveActivity.fileTypeA = com.google.mlkit.vision.common.internal.c.J("GTRR", FileSaveActivity.fileTitle);
                        break;
                    case "GetOfflineTransactionReceipt":
                        FileSaveActivity.fileTypeA = com.google.mlkit.vision.common.internal.c.J("OFFTRNREC", FileSaveActivity.fileTitle);
                }

                // Needs both fileTypeA and fileTypeC already set, which the switch above
                // guarantees.
                FileSaveActivity.fileTypeB = BasePage.buildSoapEnvelope(FileSaveActivity.fileTypeA, FileSaveActivity.fileTypeC);

                try {
                    // concat adds no separator, so baseUrl must already end with one for the path
                    // to join correctly.
                    String url = com.norvalia.AppSettings.baseUrl.concat("service.asmx");
                    SoapBodyRequest sr = new SoapBodyRequest(
                            1, url,
                            new jmjou.e(fileSaveActivity, 15),
                            new com.airbnb.lottie.network.c(fileSaveActivity, 16),
                            21);
                    sr.setRetryPolicy(new com.android.volley.e(60000));
                    // Queued on the app-wide request queue under the tag "TrnStatus_Req".
                    AppController.getInstance().addToRequestQueue(sr, "TrnStatus_Req");
                } catch (Exception e) {
                    // A failure while building or queueing the request is printed and logged to
                    // Crashlytics, not rethrown.
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }

            } else {
                Context ctx = context;
                String msg = ctx.getResources().getString(StringResourceIds.checkinternet);
                BasePage.showMessageDialog(CommonIds.error, ctx, msg);
            }

        }

        /**
         * Fills the detail panel: each null field shows "N/A", and a null d shows "Rs. : 0", while
         * d "250" shows "Rs.:250". Listeners are set on every bind, so a recycled holder never
         * keeps a previous item's buttons.
         */
        public void bindData(TrlItemBean trlItemBean) {
            this.trlOid.setText(trlItemBean.a != null ? trlItemBean.a : "N/A");
            this.trlMcode.setText(trlItemBean.c != null ? trlItemBean.c : "N/A");
            this.trlAmountChild.setText(trlItemBean.d != null ? "Rs.:" + trlItemBean.d : "Rs. : 0");
            this.trlTopup.setText(trlItemBean.f != null ? trlItemBean.f : "N/A");
            this.trlBankValue.setText(trlItemBean.e != null ? trlItemBean.e : "N/A");
            this.trlPmode.setText(trlItemBean.g != null ? trlItemBean.g : "N/A");
            this.trlWallet.setText(trlItemBean.j != null ? trlItemBean.j : "N/A");
            this.trlDate.setText(trlItemBean.b != null ? trlItemBean.b : "N/A");
            this.trlDiscrs.setText(trlItemBean.i != null ? trlItemBean.i : "N/A");
            this.trlDiscper.setText(trlItemBean.h != null ? trlItemBean.h : "N/A");
            // The two listeners differ only in their last argument: 0 for btnTopup and 1 for
            // downloadReceipt.
            this.btnTopup.setOnClickListener(new HolderClickListener(this, trlItemBean, 0));
            this.downloadReceipt.setOnClickListener(new HolderClickListener(this, trlItemBean, 1));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TrlGroupBean trlGroupBean = items.get(position);

        holder.trlFirm.setText(trlGroupBean.a != null ? trlGroupBean.a : "N/A");
        // Same amount format as the detail panel: b "1200" shows "Rs.:1200", and a null b shows
        // "Rs. : 0".
        holder.trlAmount.setText(trlGroupBean.b != null ? "Rs.:" + trlGroupBean.b : "Rs. : 0");
        // c must not be null. Only its first entry is shown, and when c is empty bindData is
        // skipped and the child fields and buttons are reset.
        if (!trlGroupBean.c.isEmpty()) {
            // The cast throws a ClassCastException if c's first entry is not a TrlItemBean.
            holder.bindData((TrlItemBean) trlGroupBean.c.get(0));
        } else {
            for (TextView tv : new TextView[]{holder.trlOid, holder.trlMcode, holder.trlTopup, holder.trlBankValue,
                    holder.trlPmode, holder.trlWallet, holder.trlDate, holder.trlDiscrs, holder.trlDiscper}) {
                tv.setText("N/A");
            }
            holder.trlAmountChild.setText("Rs. : 0");
            // Clearing the listeners stops a recycled holder's buttons from acting on a previous
            // group's item.
            holder.btnTopup.setOnClickListener(null);
            holder.downloadReceipt.setOnClickListener(null);
        }

        holder.parentLayout.setOnClickListener(new r(10, holder, trlGroupBean));
        // Visibility and arrow rotation are reapplied from d on every bind, because a recycled
        // holder still shows the last group's state.
        holder.childLayout.setVisibility(trlGroupBean.d ? View.VISIBLE : View.GONE);
        holder.ivExpand.setRotation(trlGroupBean.d ? -180 : 0);
    }

    public static void onParentLayoutClicked(ViewHolder holder, TrlGroupBean trlGroupBean, View view) {
        toggleChildLayout(holder, trlGroupBean, view);
    }

    /**
     * Decides from the panel's current visibility, not from d; the two agree because each bind
     * sets visibility from d. Writing d back lets the state survive recycling.
     */
    private static void toggleChildLayout(ViewHolder holder, TrlGroupBean trlGroupBean, View view) {
        if (holder.childLayout.getVisibility() == View.GONE) {
            holder.childLayout.setVisibility(View.VISIBLE);
            holder.ivExpand.setRotation(-180);
            trlGroupBean.d = true;
        } else {
            holder.childLayout.setVisibility(View.GONE);
            trlGroupBean.d = false;
            holder.ivExpand.setRotation(0);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The new list is kept by reference and every row is redrawn; a panel stays open only if the
     * new bean has d set.
     */
    public void refreshData(ArrayList<TrlGroupBean> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }
}
