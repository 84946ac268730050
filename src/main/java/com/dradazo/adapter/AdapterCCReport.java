/*
 * Feeds a RecyclerView from a list of CreditcardGeSe entries. onCreateViewHolder inflates the
 * layout passed to the constructor, and MyViewHolder finds that layout's views once.
 * onBindViewHolder then copies the entry's getter values into those views on every bind and tints
 * the status label. The list is read by index on each call and its size is the item count, so
 * changes to it must be followed by a notify call on this adapter.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.ViewIds;
import com.dradazo.Beans.CreditcardGeSe;

import java.io.File;
import java.util.List;

/**
 * Lists credit card report rows and tints the status label by status. View ids come from
 * com.norvalia.ViewIds, so the layout must use that set of ids.
 */
public class AdapterCCReport extends RecyclerView.Adapter<AdapterCCReport.MyViewHolder> {

    private final BasePage baseP = new BasePage();

    private final List<CreditcardGeSe> serviceArray;
    private final Context context;
    private final int resourceLay;
    File tempfile;
    private File extBaseDir;

    /**
     * Keeps the caller's list by reference, not a copy.
     */
    public AdapterCCReport(Context context, List<CreditcardGeSe> serviceArray, int lay) {
        this.serviceArray = serviceArray;
        this.context = context;
        this.resourceLay = lay;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only so XML layout params apply. RecyclerView attaches the row
        // itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(resourceLay, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Uses the holder's adapter position, not the position parameter, to pick the entry.
        final CreditcardGeSe item = serviceArray.get(holder.getAdapterPosition());
        holder.txtTrnNo.setText(item.gettrnno());
        holder.txtTrnDate.setText(item.gettrndate());
        holder.txtMobNo.setText(item.getmno());
        holder.txtsername.setText(item.getchname());
        holder.txtAmount.setText(item.getamount());
        holder.txtoprid.setText(item.getbankrefno());
        holder.txtoprid.setText(item.getcno());
        holder.txtoprid.setText(item.getbname());
        holder.txtStatus.setText(item.getstatus());
        // Matching ignores case, and getstatus() must return non-null. A status outside this list
        // clears the tint, so a recycled view does not keep the tint of the row it showed before.
        if (item.getstatus().equalsIgnoreCase("PENDING")){
            // The tint changes the label's background drawable, so a color shows only if the
            // layout gives txtStatus a background. ViewCompat applies the tint through the compat
            // path on older API levels as well.
            ViewCompat.setBackgroundTintList(holder.txtStatus, ColorStateList.valueOf(Color.BLUE));
        }else if (item.getstatus().equalsIgnoreCase("Success")) {
            ViewCompat.setBackgroundTintList(holder.txtStatus, ColorStateList.valueOf(Color.GREEN));
        }else if (item.getstatus().equalsIgnoreCase("Failed")) {
            ViewCompat.setBackgroundTintList(holder.txtStatus, ColorStateList.valueOf(Color.RED));
        }else if (item.getstatus().equalsIgnoreCase("Hold")) {
            ViewCompat.setBackgroundTintList(holder.txtStatus, ColorStateList.valueOf(Color.YELLOW));
        }else if (item.getstatus().equalsIgnoreCase("Refunded")) {
            ViewCompat.setBackgroundTintList(holder.txtStatus, ColorStateList.valueOf(Color.MAGENTA));
        }else if (item.getstatus().equalsIgnoreCase("Under Queue")) {
            ViewCompat.setBackgroundTintList(holder.txtStatus, ColorStateList.valueOf(Color.CYAN));
        }else {
            ViewCompat.setBackgroundTintList(holder.txtStatus, null);
        }
    }
    @Override
    public int getItemCount() {
        // The list must be non-null. An empty list gives zero rows.
        return serviceArray.size();
    }

    /**
     * Static, so a holder does not keep the adapter alive. Each view is found once when the row is
     * created.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        Button imgComplaint;
        ImageView imgIcon;
        TextView txtTrnNo, txtMobNo, txtsername, txtTrnDate, txtDiscP, txtDiscR,
                txtoprid,txtStatus, txtAmount;

        Button imgdownload;

        public MyViewHolder(View view) {
            super(view);
            // Each cast must match the view type used in the layout, or creating the holder throws
            // ClassCastException.
            imgComplaint = (Button) view.findViewById(ViewIds.cmplnt_image);
            imgIcon = (ImageView) view.findViewById(ViewIds.opr_image);
            txtTrnNo = (TextView) view.findViewById(ViewIds.trnNo);
            txtMobNo = (TextView) view.findViewById(ViewIds.mobNo);
            txtTrnDate = (TextView) view.findViewById(ViewIds.trndate);
            txtAmount = (TextView) view.findViewById(ViewIds.trnamount);
            imgdownload = (Button) view.findViewById(ViewIds.downloadrecip);
            txtStatus = (TextView) view.findViewById(ViewIds.trnstatus);
            txtoprid = (TextView) view.findViewById(ViewIds.oprid);
            txtDiscR = (TextView) view.findViewById(ViewIds.disc_R);
            txtDiscP = (TextView) view.findViewById(ViewIds.disc_P);
            // Has no cast because findViewById is generic and infers TextView from the field's
            // type.
            txtsername =  view.findViewById(ViewIds.txtsername);
        }
    }
}
