/*
 * RecyclerView adapter that lists tutorial entries by name; each row's link text is set but
 * hidden, and tapping the row opens that entry's link with an ACTION_VIEW intent started from the
 * stored context. The list is kept by reference, so its size at each call gives the item count.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradazo.BaseActivity;
import com.dradazo.Beans.TutorialModel;
import com.dradazo.LayoutResources;
import com.dradazo.ViewIds;

import java.util.List;

public class TutorialAdapter extends RecyclerView.Adapter<TutorialAdapter.MyViewHolder> {
    private List<TutorialModel> gyancostGese;
    private Context context;
    BaseActivity baseActivity;
    private int resourceLay;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses adapter_tutorial; viewType is not consulted.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutResources.adapter_tutorial, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Kept final so the click listener below reads this row's entry at tap time.
        final TutorialModel list = gyancostGese.get(position);

        holder.name.setText(list.getName());

        // The link view is hidden on every bind, even on recycled rows.
        holder.link.setVisibility(View.GONE);
        holder.link.setText(list.getLink());


        holder. itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no installed activity can handle the parsed link, startActivity throws
                // ActivityNotFoundException.
                Intent i=new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(list.getLink()));
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return gyancostGese.size();
    }

    /**
     * The list is not copied, so changes to it show only after the caller notifies the adapter.
     */
    public TutorialAdapter(List<TutorialModel> intraGese, Context context){
        this.gyancostGese = intraGese;
        this.context = context;
        baseActivity=new BaseActivity();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView link;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView)view.findViewById(ViewIds.tv_name);
            link = (TextView)view.findViewById(ViewIds.tv_link);
        }
    }
}
