/*
 * Fills a ListView from an array of listview_data with a name and an icon per row, loading the
 * icon from its resource id through Picasso rather than setting it at once. getView reuses row
 * views through a tag holder and indexes the array by position.
 */
package com.dradazo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradazo.Beans.listview_data;
import com.dradazo.R;
import com.squareup.picasso.Picasso;

public class ListviewAdapterone extends ArrayAdapter<listview_data> {
    Context context;
    int layoutResourceId;
    /**
     * Also handed to ArrayAdapter, which counts rows from it, so positions in getView always fall
     * inside the array.
     */
    listview_data data[] = null;

    String url;

    public ListviewAdapterone(Context context, int layoutResourceId,
                              listview_data[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        listHolder holder = null;
        listview_data item;

        if (convertView == null) {
            // The cast needs the adapter's context to be an Activity.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);
            holder = new listHolder();
            holder.imgIcon = (ImageView) convertView
                    .findViewById(R.id.imgIcon);
            holder.txtTitle = (TextView) convertView
                    .findViewById(R.id.txtTitle);
            convertView.setTag(holder);
        } else {
            holder = (listHolder) convertView.getTag();
        }

        // The item is read straight from the array rather than through getItem.
        item = data[position];
        holder.txtTitle.setText(item.name);
        // fit() scales the image to imgIcon's size once it is measured. imagenotavailable is shown
        // while loading and on failure. A photo of 0 or less skips the load and clears the icon.
        if (item.photo > 0)
            Picasso.get().load(item.photo)
                    .fit().placeholder(com.example.commonutils.R.drawable.imagenotavailable)
                    .error(com.example.commonutils.R.drawable.imagenotavailable)
                    .into(holder.imgIcon);
        else {
            // A recycled row may still have a load pending for its earlier item; cancelling it
            // keeps that load from finishing later and drawing the wrong icon over the cleared
            // one.
            Picasso.get().cancelRequest(holder.imgIcon);
            holder.imgIcon.setImageDrawable(null);
        }
        return convertView;

    }

    public static class listHolder {
        ImageView imgIcon;
        TextView txtTitle;
    }
}
