/*
 * Fills a ListView of TextTriple rows that each show a service id, a service name, a charge and a
 * commission line. getView reuses row views through a tag holder and takes id, name and charge out
 * of the label, while value and hint make up the commission text.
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

import com.dradazo.R;
import com.dradazo.TextTriple;

import java.util.ArrayList;

public class DiscountMTAdapter extends ArrayAdapter<TextTriple> {
    Context context;
    int layoutResourceId;
    ArrayList<TextTriple> data;

    public DiscountMTAdapter(Context context, int layoutResourceId,
                             ArrayList<TextTriple> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DiscountMTAdapter.listHolder holder = null;
        TextTriple item;


        if (convertView == null) {
            // The cast needs the adapter's context to be an Activity.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);
            holder = new DiscountMTAdapter.listHolder();
            holder.txtService = (TextView) convertView
                    .findViewById(R.id.service_name);
            holder.txtServiceid = (TextView) convertView
                    .findViewById(R.id.service_id);
            holder.txtcharge = (TextView) convertView
                    .findViewById(R.id.charge);
            holder.txtcommission = (TextView) convertView
                    .findViewById(R.id.commision);

            convertView.setTag(holder);
        } else {
            holder = (DiscountMTAdapter.listHolder) convertView.getTag();
        }

        item = (TextTriple) data.get(position);
        String sservice = item.label;
        // The label must look like "id-name,charges"; e.g. "5-IMPS,10" gives id "5", name "IMPS"
        // and charges "10". A label with no comma has no index 1 and throws at the charges line,
        // and one with no "-" throws at the name.
        String[] arrOfStrs = sservice.split(",");
        String serviceid_service = arrOfStrs[0];
        String[] serviceid_serviceName = serviceid_service.split("-");
        String sserviceId = serviceid_serviceName[0];
        String sservicename = serviceid_serviceName[1];
        // Only the text between the first and second comma is shown as the charge; anything after
        // a second comma is not shown.
        String charges = arrOfStrs[1];

        holder.txtServiceid.setText(sserviceId);
        holder.txtService.setText(sservicename);
        holder.txtcharge.setText(charges);
        // The prefix is "Commission: " plus value and a space, with hint as the second part; value
        // is shown as given and never parsed, so it need not be numeric.
        RequestTextHelpers.appendAndShow(new StringBuilder("Commission: ").append(item.value).append(" "), item.hint, holder.txtcommission);

        return convertView;

    }

    public static class listHolder {
        TextView txtService;
        TextView txtServiceid;
        TextView txtcharge;
        TextView txtcommission;


    }
}
