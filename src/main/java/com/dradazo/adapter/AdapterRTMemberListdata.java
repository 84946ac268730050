/*
 * Lists RTMemberModel records in a RecyclerView, each row with a topup button that opens
 * TopupTransfer. Binding writes most fields with a ': ' prefix and hides the DMR, balance and
 * discount rows. It also shows the topup button and gives it a listener for that row's record.
 * openTopupTransfer copies the record's raw values into Intent extras and starts the activity with
 * a slide animation. filteredData swaps in another list and rebinds every row. The constructor's
 * context must be an Activity, since openTopupTransfer casts it to Activity.
 */
package com.dradazo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.commonutils.AnimRes;
import com.dradazo.Beans.RTMemberModel;
import com.dradazo.TopupTransfer;
import com.dradazo.ViewIds;

import java.util.ArrayList;

public class AdapterRTMemberListdata extends RecyclerView.Adapter<AdapterRTMemberListdata.MyViewHolder> {
    private ArrayList<RTMemberModel> serviceArray;
    private Context context;
    private int resourceLay;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView fname, mname, mcode, mobno, discount, balance, dmr, topuptransfer;
        LinearLayout dmr_row, trBalance, trDisc;

        public MyViewHolder(View view) {
            super(view);
            fname = (TextView) view.findViewById(ViewIds.firmname);
            mname = (TextView) view.findViewById(ViewIds.membername);
            mcode = (TextView) view.findViewById(ViewIds.membercode);
            mobno = (TextView) view.findViewById(ViewIds.mobNo);
            discount = (TextView) view.findViewById(ViewIds.discount);
            balance = (TextView) view.findViewById(ViewIds.balance);
            dmr = (TextView) view.findViewById(ViewIds.dmr_bal);
            dmr_row = (LinearLayout) view.findViewById(ViewIds.dmr_row);
            trBalance = (LinearLayout) view.findViewById(ViewIds.llBalance);
            trDisc = (LinearLayout) view.findViewById(ViewIds.tr_disc);
            topuptransfer = (TextView)view.findViewById(ViewIds.topup_btn);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(resourceLay, parent, false);
       return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The current adapter position indexes serviceArray, which filteredData may have replaced.
        final int po = holder.getAdapterPosition();
        final RTMemberModel serviceList = serviceArray.get(po);

        // Concatenating with "" turns a null firm name into the text 'null' instead of throwing.
        holder.fname.setText("" + serviceList.getFIRMNAME());
        // Values are shown after a ': ' prefix, e.g. member code M100 becomes ': M100'.
        holder.mcode.setText(": " + serviceList.getMEMBERCODE());
        holder.mname.setText(": " + serviceList.getMEMBERNAME());
        holder.mobno.setText(": " + serviceList.getMOBILENO());
        holder.discount.setText(": " + serviceList.getCOMMISSION());
        holder.balance.setText(": " + serviceList.getBALANCE());
        // DMR text is set only when com.norvalia.SessionGlobals.wallets is 2, but the DMR row is hidden just
        // below in every case.
        if (com.norvalia.SessionGlobals.wallets == 2) {
            holder.dmr.setText(": " + serviceList.getDMRBAL());
        }
        holder.dmr_row.setVisibility(View.GONE);
        // The balance and discount rows are hidden even though their text was set above.
        holder.trBalance.setVisibility(View.GONE);
        holder.trDisc.setVisibility(View.GONE);
        // The button is made visible on every bind, whatever the record holds.
        holder.topuptransfer.setVisibility(View.VISIBLE);
        // The lambda captures this bind's record; rebinding a reused holder replaces the listener,
        // so a tap always opens the row now shown.
        holder.topuptransfer.setOnClickListener(view -> openTopupTransfer(serviceList, view));
    }

    public void openTopupTransfer(RTMemberModel serviceList, View view)
    {
        // The extras carry the raw getter values, without the ': ' prefix used in the row.
        Intent intent = new Intent(context, TopupTransfer.class);
        intent.putExtra("mcode", serviceList.getMEMBERCODE());
        intent.putExtra("mname", serviceList.getMEMBERNAME());
        intent.putExtra("memberfname", serviceList.getFIRMNAME());
        intent.putExtra("mmob", serviceList.getMOBILENO());
        intent.putExtra("memberdiscount", serviceList.getCOMMISSION());
        intent.putExtra("memberbalance", serviceList.getBALANCE());
        // The DMR balance is sent whether or not wallets is 2.
        intent.putExtra("dmrbalance", serviceList.getDMRBAL());
        // Marks the launch as coming from this list and names the page type as topuptransfer.
        intent.putExtra("isRT", true);
        intent.putExtra("pagetype", "topuptransfer");
        // The cast below throws ClassCastException if the context is not an Activity.
        // overridePendingTransition runs right after startActivity so the slide applies to this
        // launch.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
    }

    /**
     * The list is kept as given, not copied.
     */
    public AdapterRTMemberListdata(Context context, ArrayList<RTMemberModel> serviceArray, int resourceLayout) {
        this.serviceArray = serviceArray;
        this.context = context;
        this.resourceLay = resourceLayout;
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows, so no topup button is shown.
        return serviceArray.size();
    }

    /**
     * Takes the filtered list as the new data; notifyDataSetChanged rebinds all rows, so each
     * row's listener then points at a record from the new list.
     */
    public void filteredData(ArrayList<RTMemberModel> mFilterList) {
        serviceArray = mFilterList;
        notifyDataSetChanged();
    }
}
