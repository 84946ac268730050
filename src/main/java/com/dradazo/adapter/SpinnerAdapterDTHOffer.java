/*
 * Binds DthOfferItem rows to a spinner with one shared row builder. getCustomView inflates
 * layoutResourceId on every call, ignoring convertView. It looks up the TextView with id desc and
 * fills it, so any layout passed in must provide that id.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.DthOfferItem;
import com.dradazo.ViewIds;

import java.util.ArrayList;

/**
 * Spinner adapter whose closed view and drop-down rows both show field offerName of each DthOfferItem.
 */
public class SpinnerAdapterDTHOffer extends ArrayAdapter<DthOfferItem> {
    private final Context context;
    /**
     * The same list given to super; getCustomView reads rows from it by position.
     */
    ArrayList<DthOfferItem> data;
    int layoutResourceId;

    public SpinnerAdapterDTHOffer(Context context,
                                  int layoutResourceId,
                                  ArrayList<DthOfferItem> rowsData) {
        super(context, layoutResourceId, rowsData);
        this.context = context;
        this.data = rowsData;
        this.layoutResourceId = layoutResourceId;
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated per call, so scrolling a long drop-down creates a view for each
        // row shown.
        View rowView = inflater.inflate(layoutResourceId, parent, false);
        listHolder holder = new listHolder();
        // The layout must contain a desc TextView, or the setText below throws a
        // NullPointerException.
        holder.txtTitle = (TextView) rowView.findViewById(ViewIds.desc);

        // position must be within data, or get throws an IndexOutOfBoundsException.
        DthOfferItem myrow = data.get(position);

        holder.txtTitle.setText(myrow.offerName);

        return rowView;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public static class listHolder {
        TextView txtTitle;
    }

}
