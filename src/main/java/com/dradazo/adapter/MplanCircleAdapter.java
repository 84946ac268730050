/*
 * Fills a list with the circleName of each CircleItem, using a row layout the caller passes in.
 * getView reuses row views through a tag holder and sets only the name view.
 */
package com.dradazo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CircleItem;
import com.dradazo.R;

import java.io.File;
import java.util.ArrayList;

public class MplanCircleAdapter extends ArrayAdapter<CircleItem> {
    private final Activity context;
    /**
     * Set to the item being bound in each getView call.
     */
    CircleItem list;
    ArrayList<CircleItem> data;
    int layoutResourceId;
    /**
     * A field that every getView call reassigns, so it only refers to the row being built within
     * that call.
     */
    listHolder holder = null;
    private File extBaseDir;
    private BasePage baseP;

    public MplanCircleAdapter(Activity context,
                              int layoutResourceId, ArrayList<CircleItem> data) {

        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;

    }

    public View getView(int position, View convertView,
                        ViewGroup parent) {
        View rowView = convertView;

        if (rowView == null) {
            // The Activity given to the constructor supplies the inflater, so no cast is needed
            // here.
            LayoutInflater inflater = context.getLayoutInflater();
            rowView = inflater.inflate(layoutResourceId, parent, false);
            holder = new listHolder();
            holder.CircleName = rowView
                    .findViewById(R.id.desc);
            rowView.setTag(holder);
        } else {
            holder = (listHolder) rowView.getTag();
        }

        list = data.get(position);

        // Only circleName is shown; CircleId in the holder is never looked up or filled.
        holder.CircleName.setText(list.circleName);

        return rowView;

    }

    public static class listHolder {
        TextView CircleId, CircleName;
    }
}
