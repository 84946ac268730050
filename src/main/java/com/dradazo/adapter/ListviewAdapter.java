/*
 * Fills a ListView from an array of listview_data, showing each item's name and a drawable icon
 * taken from its photo resource id. getView reuses row views through a tag holder and indexes the
 * array directly by position.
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

public class ListviewAdapter extends ArrayAdapter<listview_data> {
    Context context;
    int layoutResourceId;
    /**
     * The same array is handed to ArrayAdapter, which counts rows from it, so getView's positions
     * always fall inside it.
     */
    listview_data data[] = null;

    String url;

    public ListviewAdapter(Context context, int layoutResourceId,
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
            // The holder keeps the icon and title views so recycled rows skip the findViewById
            // lookups.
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
        // photo is a drawable resource id. A value of 0 or less clears imgIcon.
        if (item.photo > 0)
            holder.imgIcon.setImageDrawable(context.getDrawable(item.photo));
        else
            holder.imgIcon.setImageDrawable(null);
        return convertView;

    }

    public static class listHolder {
        ImageView imgIcon;
        TextView txtTitle;
    }

}
