/*
 * Renders BankBean entries for a Spinner, using one row builder for both the closed view and the
 * dropdown list. getCustomView inflates the layout given to the constructor. It keeps the row's
 * description TextView in a listHolder tag for reuse and fills it from the bean at the given
 * position.
 */
package com.dradazo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.RequestTextHelpers;

import com.norvalia.BeansLib.BankBean;
import com.dradazo.ViewIds;

import java.util.ArrayList;

public class BankAdapter extends ArrayAdapter<BankBean> {
    Context context;
    int layoutResourceId;
    ArrayList<BankBean> data;
    String url;

    public BankAdapter(Context context, int layoutResourceId,
                       ArrayList<BankBean> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    public View getCustomView(int position, View convertView,
                              ViewGroup parent) {
        listHolder holder;
        if (convertView == null) {
            // The context must be an Activity, because it is cast to one to get the inflater; any
            // other Context throws ClassCastException here.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);

            holder = new listHolder();
            holder.txtTitle = (TextView) convertView
                    .findViewById(ViewIds.desc);

            // The holder is stored as the view's tag so that a recycled convertView skips the
            // findViewById lookup.
            convertView.setTag(holder);
        } else {
            holder = (listHolder) convertView.getTag();
        }
        BankBean bankbean = data.get(position);
        // An entry named "select", in any case, shows just its name. Other entries build "name - "
        // and pass it, together with the code and the row's TextView, to RequestTextHelpers.appendAndShow.
        if (bankbean.bankName.equalsIgnoreCase("select")) {
            holder.txtTitle.setText(bankbean.bankName);
        } else {
            TextView txtTitle = holder.txtTitle;
            StringBuilder titleBuilder = new StringBuilder().append(bankbean.bankName).append(" - ");
            RequestTextHelpers.appendAndShow(titleBuilder, bankbean.acNo, txtTitle);
        }

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Dropdown rows and the selected row both go through getCustomView, so they show the same
        // text.
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent);
    }

    /**
     * Caches the single TextView of an inflated row.
     */
    public static class listHolder {
        TextView txtTitle;
    }
}
