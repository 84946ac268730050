/*
 * Shows each string of a list in the textView2 view of a layout the caller passes in. getView
 * inflates a row once and reuses it through a tag holder, while getItem and getItemId return no
 * data.
 */
package com.dradazo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradazo.R;

import java.util.ArrayList;

public class NewsTickerAdapter extends BaseAdapter {

    Activity context;
    int layoutResource;
    ArrayList<String> description;
    Animation animFadein;

    public NewsTickerAdapter(Activity context, int layoutResource,
                             ArrayList<String> description) {
        super();
        this.context = context;
        this.layoutResource = layoutResource;
        this.description = description;
    }

    @Override
    public int getCount() {

        // Read from the list on each call, so changes to the caller's list show once the adapter
        // is told its data changed.
        return description.size();
    }

    @Override
    public Object getItem(int position) {
        // No item or id is offered, so callers cannot get a row's string through the adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = context.getLayoutInflater();
        if (convertView == null) {
            // Inflated with a null parent, so the layout's root layout parameters are not applied.
            convertView = inflater.inflate(layoutResource, null);
            holder = new ViewHolder();
            holder.txtViewDescription = (TextView) convertView
                    .findViewById(R.id.textView2);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtViewDescription.setText(description.get(position));
        return convertView;

    }

    /**
     * Only txtViewDescription is looked up and filled; txtViewTitle stays null.
     */
    public class ViewHolder {
        TextView txtViewDescription;
        TextView txtViewTitle;
    }
}
