/*
 * Shows utility names as RecyclerView rows, each with its title, an 80x80 icon and a tap that
 * opens OperatorGrid with the name as the "TAG" extra. The icon comes from a fixed drawable when
 * the name equals one of the first eight list entries. Otherwise it comes from a cached .jpg named
 * after the name under the photo directory, and failing that from the not-available image.
 * BasePage is created once in the constructor to resolve that directory.
 */
package com.dradazo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.example.commonutils.AnimRes;
import com.example.commonutils.CommonIds;
import com.dradazo.OperatorGrid;
import com.dradazo.ViewIds;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import com.norvalia.AppHelpers;

public class AdapterUtilityMenu extends RecyclerView.Adapter<AdapterUtilityMenu.MyViewHolder> {
    int layoutResourceId;
    Context context;
    ArrayList<String> data;
    /**
     * edited_oprid is rewritten by each bind to the current name, so it holds only the latest
     * bound item.
     */
    String edited_oprid,title;
    private final BasePage baseP;
    /**
     * Resolved once in the constructor, so every bind builds icon paths under the same directory.
     */
    private final File extBaseDir;
    File tempfile;
    int imageid;

    public AdapterUtilityMenu(Context context, int layoutResourceId, ArrayList<String> data) {
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        baseP = new BasePage();
        extBaseDir = baseP.getPhotoDirectory();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        ImageView imageItem;
        LinearLayout linearLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(ViewIds.rootLayout);
            txtTitle = itemView.findViewById(ViewIds.item_text);
            imageItem = itemView.findViewById(ViewIds.item_image);
            // The icon view is shown when each holder is created; the Picasso loads in bind
            // write into it.
            imageItem.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final String list = data.get(position);
        holder.txtTitle.setText(list);

        // For a name such as "Water" the path is <photo dir>/<appName>/Water.jpg; the name is used
        // as-is, spaces and case included.
        String imgPath = extBaseDir + "/" + com.norvalia.AppSettings.appName + "/" + list + ".jpg";
        tempfile = new File(imgPath);

        edited_oprid = list;
        imageid = 0;

        // Matching is by string equality against data[0]..data[7], not by position. A name equal
        // to an earlier entry takes that entry's icon; for example, a copy of data[0] at position
        // 9 gets "electricity". Each item matches itself at its own index at the latest, so a list
        // shorter than eight is never read past its end.
        if (list.equals(data.get(0))) {
            imageid = context.getResources().getIdentifier("electricity", "drawable", context.getPackageName());
        } else if (edited_oprid.equals(data.get(1))) {
            imageid = context.getResources().getIdentifier("gas", "drawable", context.getPackageName());
        } else if (edited_oprid.equals(data.get(2))) {
            imageid = context.getResources().getIdentifier("emi", "drawable", context.getPackageName());
        } else if (edited_oprid.equals(data.get(3))) {
            imageid = context.getResources().getIdentifier("ic_wireless_internet", "drawable", context.getPackageName());
        } else if (edited_oprid.equals(data.get(4))) {
            imageid = context.getResources().getIdentifier("insurance", "drawable", context.getPackageName());
        } else if (edited_oprid.equals(data.get(5))) {
            imageid = context.getResources().getIdentifier("water", "drawable", context.getPackageName());
        } else if (edited_oprid.equals(data.get(6))) {
            imageid = context.getResources().getIdentifier("landline", "drawable", context.getPackageName());
        } else if (edited_oprid.equals(data.get(7))) {
            imageid = context.getResources().getIdentifier("ic_prepaid", "drawable", context.getPackageName());
        }

            // imageid is a field and is reset per bind, so an item with no match falls through
            // to the cached file check.
            if (imageid != 0) {
                // resize(80, 80).centerInside() scales the image to fit inside 80x80 without
                // cropping, keeping its aspect ratio.
                Picasso.get()
                        .load(imageid).resize(80, 80).centerInside()
                        .placeholder(CommonIds.imagenotavailable)
                        .error(CommonIds.imagenotavailable)
                        .into(holder.imageItem);
            } else if (tempfile.exists()) {
                Picasso.get()
                        .load(tempfile).resize(80, 80).centerInside()
                        .placeholder(CommonIds.imagenotavailable)
                        .error(CommonIds.imagenotavailable)
                        .into(holder.imageItem);
            } else {
                // A failure here is caught and printed, so the bind still reaches the click
                // listener below.
                try {
                    Picasso.get()
                            .load(CommonIds.imagenotavailable).resize(80, 80).centerInside()
                            .placeholder(CommonIds.imagenotavailable)
                            .error(CommonIds.imagenotavailable)
                            .into(holder.imageItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When AppHelpers.allowClick returns false the tap does nothing.
                if (!AppHelpers.allowClick())
                    return;

                // context must be an Activity, since the transition call after startActivity casts
                // it; the name is the only data handed to OperatorGrid.
                Intent i = new Intent(context, OperatorGrid.class);
                i.putExtra("TAG", list);
                context.startActivity(i);
                ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(layoutResourceId, viewGroup, false);

        return new MyViewHolder(itemView);
    }
}
