/*
 * Spinner adapter over an array of name-and-image items. Both the closed spinner view and its
 * drop-down rows are built by getCustomView. Row 0 always shows the operator label string with no
 * image, whatever data[0] holds. Every other row shows the item's name and loads its photo with
 * Picasso.
 */
package com.dradazo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.commonutils.StringResourceIds;
import com.dradazo.Beans.listview_data;
import com.dradazo.ViewIds;
import com.squareup.picasso.Picasso;

public class SPAdapter extends ArrayAdapter<listview_data> {

    private final Activity context;
    listview_data data[] = null;
    int layoutResourceId;

    public SPAdapter(Activity context, int layoutResourceId,
                     listview_data[] data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.data = data;
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getDropDownView(int position, View convertView,

                                ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Inflates a new row from the layout given to the constructor on each call and looks up its
     * image and text views by id.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = context.getLayoutInflater();

        View row = inflater.inflate(layoutResourceId, parent, false);



        listHolder holder = new listHolder();

        holder.imgIcon = (ImageView) row.findViewById(ViewIds.item_image);

        holder.txtTitle = (TextView) row.findViewById(ViewIds.item_text);

        // data must hold an element at position. It is read even for row 0, where only the label
        // is shown.
        listview_data lview = data[position];

        // The first row is the "operator" placeholder without an image
        if (position == 0) {

            holder.imgIcon.setVisibility(View.GONE);

            holder.txtTitle.setText(context.getResources().getString(StringResourceIds.lbl_operator));

        } else {

            holder.txtTitle.setText(lview.name);

            // Each row is freshly inflated, so the icon view has no earlier Picasso request to
            // replace.
            Picasso

                    .get()

                    .load(lview.photo)

                    .into(holder.imgIcon);

        }




        return row;

    }

    /**
     * Groups the icon and title views found in one inflated row.
     */
    public static class listHolder {ImageView imgIcon; TextView txtTitle;}

}
