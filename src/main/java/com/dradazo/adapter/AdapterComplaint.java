package com.dradazo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.commonutils.StringResourceIds;
import com.dradazo.Beans.listview_data;
import com.dradazo.LayoutResources;
import com.dradazo.TopupReceiveList;
import com.dradazo.TopupRequest;

import java.util.ArrayList;

/**
 * Fund grid of the home screens: top-up request and top-up receive list tiles. A tap is routed by
 * the tile's title, as in AdapterHomeIcon.
 */
public class AdapterComplaint extends RecyclerView.Adapter<AdapterHomeIcon.ViewHolder> {
    private final Context context;
    private final ArrayList<listview_data> data;

    public AdapterComplaint(Context context, ArrayList<listview_data> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public AdapterHomeIcon.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.gridview_row, parent, false);
        return new AdapterHomeIcon.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterHomeIcon.ViewHolder holder, int position) {
        listview_data current = data.get(position);
        holder.txtTitle.setText(current.getName());
        holder.imgIcon.setImageResource(current.getPhoto());
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                String title = data.get(pos).getName();
                if (title.equals(context.getResources().getString(StringResourceIds.topuprequest))) {
                    context.startActivity(new Intent(context, TopupRequest.class));
                } else if (title.equals(context.getResources().getString(StringResourceIds.topuprcv))) {
                    context.startActivity(new Intent(context, TopupReceiveList.class));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
