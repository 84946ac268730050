/*
 * Binds a list of DiscoutSlabgese beans to a RecyclerView, showing six text fields per row. Each
 * row is inflated from a layout resource the caller passes in, and MyViewHolder looks up the six
 * TextViews once per holder.
 */
package com.dradazo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradazo.Beans.DiscoutSlabgese;
import com.dradazo.R;

import java.util.List;

public class DiscountSlabAdapter extends RecyclerView.Adapter<DiscountSlabAdapter.MyViewHolder> {

    private Context context;
    private List<DiscoutSlabgese> dislslabarray;
    /**
     * Inflated for every holder, so the caller's layout must contain all six ids MyViewHolder
     * looks up or those fields come back null.
     */
    private int resourceLay;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(resourceLay,parent,false);

        return new MyViewHolder(view);
    }


    /**
     * The list is stored as given and not copied; after changing it the caller must notify the
     * adapter itself.
     */
    public DiscountSlabAdapter(Context context, List<DiscoutSlabgese> dislslabarray, int resource) {
        this.dislslabarray = dislslabarray;
        this.context = context;
        this.resourceLay = resource;
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Reads the holder's current adapter position rather than the position argument, which is
        // why lint's check on that parameter is suppressed.
        final DiscoutSlabgese dmreport = dislslabarray.get(holder.getAdapterPosition());
        holder.tv_servicename.setText(dmreport.getServiceName());
        holder.disc_per.setText(dmreport.getDiscPer());
        holder.disc_r.setText(dmreport.getDiscRs());
        holder.tv_minamt.setText(dmreport.getMinAmt());
        holder.tv_maxamt.setText(dmreport.getMaxAmt());
        holder.tv_slabpattername.setText(dmreport.getSlabPatternName());

    }

    @Override
    public int getItemCount() {
        // The count is read from the stored list each time.
        return dislslabarray.size();
    }

    public static class MyViewHolder  extends RecyclerView.ViewHolder {
        TextView tv_servicename,disc_per,disc_r,tv_minamt,tv_maxamt,tv_slabpattername;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_servicename = itemView.findViewById(R.id.tv_servicename);
            disc_per = itemView.findViewById(R.id.disc_per);
            disc_r = itemView.findViewById(R.id.disc_r);
            tv_minamt = itemView.findViewById(R.id.tv_minamt);
            tv_maxamt = itemView.findViewById(R.id.tv_maxamt);
            tv_slabpattername = itemView.findViewById(R.id.tv_slabpattername);

        }
    }
}
