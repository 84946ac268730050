/*
 * Fills a ListView of TextTriple rows, each with a service label, a signed amount coloured by its
 * sign, and a "view more" text that pulses without end and reports the row's label to a callback.
 * getView reuses row views through a tag holder, parses value as a double to choose the colour,
 * and formats the amount one way when hint contains "Rs" and another way otherwise.
 * startWorkAnimation and resetAnimation start each other from their end actions, so the pulse
 * loops until it is cancelled. setOnDiscItemClickListener must be called before a row's "view
 * more" is tapped.
 */
package com.dradazo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.RequestTextHelpers;

import com.dradazo.R;
import com.dradazo.TextTriple;

import java.util.ArrayList;

public class DiscountAdapter extends ArrayAdapter<TextTriple> {
    Context context;
    int layoutResourceId;
    ArrayList<TextTriple> data;
    /**
     * Holds the value parsed in the latest getView call; it only has meaning inside that call.
     */
    double discount;
    String url;

    /**
     * Assigned only through setOnDiscItemClickListener; the click handler reads it at tap time,
     * not at bind time.
     */
    DiscountAdapter.OnDiscItemClickListener callBack;

    public void setOnDiscItemClickListener(DiscountAdapter.OnDiscItemClickListener listener) {
        this.callBack = listener;
    }
    public interface OnDiscItemClickListener {
        void onMenuClick(String service);
    }
    public DiscountAdapter(Context context, int layoutResourceId,
                           ArrayList<TextTriple> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    // Reset to original → up again
    void resetAnimation(TextView view) {
        // Second half of the pulse: back to full size, no lift and full opacity over 700 ms, after
        // which its end action starts the up half again, so one cycle lasts 1400 ms.
        view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .translationY(0f)
                .alpha(1f)
                .setDuration(700)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // restart infinite loop
                        startWorkAnimation(view);
                    }
                })
                .start();
    }

    /**
     * The cancel stops any running half of the pulse, and a cancelled animation does not run its
     * end action, so a rebound row keeps one loop instead of stacking a new one per getView call.
     * The properties are then reset so each loop starts from rest.
     */
    void startWorkAnimation(TextView view) {
        view.animate().cancel();

        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationY(0f);
        view.setAlpha(1f);

        // Up: scale + slight lift + soft fade
        view.animate()
                .scaleX(1.08f)          // subtle zoom
                .scaleY(1.08f)
                .translationY(-4f)      // only slight lift
                .alpha(0.85f)           // soft fade
                .setDuration(700)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // back to normal
                        resetAnimation(view);
                    }
                })
                .start();
    }


    /**
     * The row at position is bound fresh on each call, including text, colour, click handler and
     * animation, because a recycled row still shows the previous item.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DiscountAdapter.listHolder holder = null;
        TextTriple item;

        // Inflate and look up the three views only for a new row; recycled rows get them back from
        // the tag.
        if (convertView == null) {
            // The cast needs the adapter's context to be an Activity.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);
            holder = new DiscountAdapter.listHolder();
            holder.txtService = (TextView) convertView
                    .findViewById(R.id.service_name);
            holder.txtDiscount = (TextView) convertView
                    .findViewById(R.id.discount);
            holder.tvViewMore = (TextView) convertView
                    .findViewById(R.id.tvViewMore);
            convertView.setTag(holder);
        } else {
            holder = (DiscountAdapter.listHolder) convertView.getTag();
        }

        item = (TextTriple) data.get(position);
        holder.txtService.setText(item.label);
        // value must be numeric text or parseDouble throws; e.g. "2.5" is green, "-2.5" red, "0"
        // black.
        discount = Double.parseDouble(item.value);

        // With "Rs" in hint the rupees string is the prefix and value is the second part;
        // otherwise value plus a space is the prefix and hint the second part, e.g. "2.5 " and
        // "%".
        if (item.hint.contains("Rs")) {
            // Within each branch the three cases differ only in colour: the green colour resource
            // above zero, red below, black at exactly zero.
            if (discount > 0){
                holder.txtDiscount.setTextColor(context.getColor(com.solritra.nppmoneytransfer.R.color.google_green)); // Green Color
                RequestTextHelpers.appendAndShow(new StringBuilder().append(context.getString(com.example.commonutils.R.string.rupees)).append(""), item.value, holder.txtDiscount);
            }
            else if (discount < 0){
                holder.txtDiscount.setTextColor(Color.RED);
                RequestTextHelpers.appendAndShow(new StringBuilder().append(context.getString(com.example.commonutils.R.string.rupees)).append(""), item.value, holder.txtDiscount);
            }
            else {
                holder.txtDiscount.setTextColor(Color.BLACK); // Black Color
                RequestTextHelpers.appendAndShow(new StringBuilder().append(context.getString(com.example.commonutils.R.string.rupees)).append(""), item.value, holder.txtDiscount);
            }
        } else {
            if (discount > 0){
                holder.txtDiscount.setTextColor(context.getColor(com.solritra.nppmoneytransfer.R.color.google_green)); // Green Color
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

        }
        // Replaced on each bind so a tap reports the label of the item this recycled row now
        // shows.
        holder.tvViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onMenuClick(item.label);
            }
        });

        // Restarted on every bind; startWorkAnimation first cancels the loop the recycled view may
        // still be running.
        startWorkAnimation(holder.tvViewMore);

        return convertView;

    }
    public static class listHolder {
        TextView txtService;
        TextView txtDiscount;
        TextView tvViewMore;
    }
}
