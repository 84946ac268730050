/*
 * Fills a ListView of TextTriple rows whose label packs a service id and name and whose value is a
 * signed number shown with its hint. getView reuses row views through a tag holder, splits the
 * label into id and name, then parses value to colour the amount green, red or black by sign.
 */
package com.dradazo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.RequestTextHelpers;

import com.dradazo.R;
import com.dradazo.TextTriple;

import java.util.ArrayList;

public class DiscountAePSAdapter extends ArrayAdapter<TextTriple> {
    Context context;
    int layoutResourceId;
    ArrayList<TextTriple> data;

    /**
     * Holds the value parsed in the latest getView call; it only has meaning inside that call.
     */
    double discount;

    public DiscountAePSAdapter(Context context, int layoutResourceId,
                               ArrayList<TextTriple> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DiscountAePSAdapter.listHolder holder = null;
        TextTriple item;



        if (convertView == null) {
            // The cast needs the adapter's context to be an Activity.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);
            holder = new DiscountAePSAdapter.listHolder();
            holder.txtService = (TextView) convertView
                    .findViewById(R.id.service_name);
            holder.txtServiceid = (TextView) convertView
                    .findViewById(R.id.service_id);
            holder.txtDiscount = (TextView) convertView
                    .findViewById(R.id.discount);
            convertView.setTag(holder);
        } else {
            holder = (DiscountAePSAdapter.listHolder) convertView.getTag();
        }

        item = (TextTriple) data.get(position);
        String sservice = item.label;
        // The label must hold "id-name" before its first comma; e.g. "12-Cash Withdrawal,x" gives
        // id "12" and name "Cash Withdrawal". Text after the first comma is not shown, and a name
        // part after a second "-" is dropped, so "12-A-B" shows "A". A label with no "-" has no
        // index 1 and throws.
        String[] arrOfStrs = sservice.split(",");
        String serviceid_service = arrOfStrs[0];
        String[] serviceid_serviceName = serviceid_service.split("-");
        String sserviceId = serviceid_serviceName[0];
        String sservicename = serviceid_serviceName[1];


        holder.txtServiceid.setText(sserviceId);
        holder.txtService.setText(sservicename);
        // value must be numeric text or parseDouble throws; the amount text is value plus a space,
        // with hint as the second part.
        discount = Double.parseDouble(item.value);
        // The three cases differ only in colour: green above zero, red below, black at exactly
        // zero.
        if (discount > 0){
            holder.txtDiscount.setTextColor(Color.GREEN);
            RequestTextHelpers.appendAndShow(new StringBuilder().append(item.value).append(" "), item.hint, holder.txtDiscount);
        }
        else if (discount < 0){
            holder.txtDiscount.setTextColor(Color.RED);
            RequestTextHelpers.appendAndShow(new StringBuilder().append(item.value).append(" "), item.hint, holder.txtDiscount);
        }
        else {
            holder.txtDiscount.setTextColor(Color.BLACK);
            RequestTextHelpers.appendAndShow(new StringBuilder().append(item.value).append(" "), item.hint, holder.txtDiscount);
        }
        return convertView;

    }

    public static class listHolder {
        TextView txtService;
        TextView txtServiceid;
        TextView txtDiscount;

    }
}
