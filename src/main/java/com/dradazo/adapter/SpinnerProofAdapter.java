/*
 * Spinner adapter over untyped Object rows that takes an Activity and inflates with that
 * Activity's own inflater. The closed view and the drop-down rows both go through getCustomView,
 * so whatever it does happens for every row the spinner draws.
 */
package com.dradazo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dradazo.ViewIds;

import java.util.ArrayList;

public class SpinnerProofAdapter extends ArrayAdapter<Object> {
    /**
     * Typed as Activity, not Context, because getCustomView calls getLayoutInflater on it.
     */
    private final Activity context;
    ArrayList<Object> data;
    int layoutResourceId;

    public SpinnerProofAdapter(Activity context, int layoutResourceId, ArrayList<Object> rowsData) {
        super(context, layoutResourceId, rowsData);
        this.context = context;
        this.data = rowsData;
        this.layoutResourceId = layoutResourceId;
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A new row is inflated on each call; convertView is not reused.
        View rowView = inflater.inflate(layoutResourceId, parent, false);

        listHolder holder = new listHolder();
        holder.txtTitle = (TextView) rowView.findViewById(ViewIds.desc);

        // An out-of-range position throws here, before the statements below run.
        Object object = data.get(position);

        // No row type can be displayed here; every row is rejected.
        object.getClass();
        throw new ClassCastException();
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
