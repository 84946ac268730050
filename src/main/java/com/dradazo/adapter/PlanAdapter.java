/*
 * Shows plans as RecyclerView rows and passes a tapped row's plan to an OnPlanClickListener. Each
 * ViewHolder's bind fills amount, validity and description, shows a formatted update date only
 * when the stored value parses as a number, toggles a popular banner and a special tag, and
 * rebuilds a strip of tag chips from words found in the description. The holder keeps the Activity
 * to load the chip font and convert dp sizes.
 */
package com.dradazo.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.commonutils.ColorRes;
import com.example.commonutils.CommonIds;
import com.example.commonutils.FontRes;
import com.dradazo.Beans.PlanModel;
import com.dradazo.Interfaces.OnPlanClickListener;
import com.dradazo.ViewIds;
import com.dradazo.LayoutResources;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.norvalia.NPSession;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.ViewHolder> {

    private List<PlanModel> planList;
    Activity activity;
    OnPlanClickListener onPlanClickListener;
    String section;


    public PlanAdapter(Activity activity, List<PlanModel> planList, OnPlanClickListener onPlanClickListener, String section) {
        this.activity = activity;
        this.planList = planList;
        this.onPlanClickListener = onPlanClickListener;
        this.section = section;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.row_plans, parent, false);
        return new ViewHolder(activity, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PlanModel plan = planList.get(position);

        // Bind data to ViewHolder
        holder.bind(plan);

        // The click handler looks up planList at the position captured when this row was bound and
        // hands that plan to the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                onPlanClickListener.onPlanClick(planList.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return planList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        Activity activity;
        TextView txtValidity, txtAmount, txtDesc, txtLastUpdate, txtSpecialTag;
        RelativeLayout layoutPopularBanner;
        LinearLayout layoutTagChips;


        public ViewHolder(Activity activity, @NonNull View itemView) {
            super(itemView);
            this.activity = activity;
            // Initialize views based on row_plans.xml
            txtValidity = itemView.findViewById(ViewIds.txtValidity);
            txtAmount = itemView.findViewById(ViewIds.txtAmount);
            txtDesc = itemView.findViewById(ViewIds.txtDesc);
            txtLastUpdate = itemView.findViewById(ViewIds.txtLastUpdate);
            txtSpecialTag = itemView.findViewById(ViewIds.txtSpecialTag);
            layoutPopularBanner = itemView.findViewById(ViewIds.layoutPopularBanner);
            layoutTagChips = itemView.findViewById(ViewIds.layoutTagChips);
        }

        /**
         * Clears old chips first because holders are reused, so an earlier plan's chips would
         * otherwise stay. Each fixed tag is tested with a case-sensitive substring match and gets
         * one chip, in the order of the tags array, not the description. "Unlimited Calls + 2GB
         * Data, 100 SMS/day" gives Unlimited, SMS, Calls, Data. A tag inside a longer word matches
         * too, so "14GB" adds a 4G chip.
         */
        private void addChips(String description) {
            layoutTagChips.removeAllViews(); // clear old chips

            String[] tags = {"3G", "4G", "5G", "Unlimited", "SMS", "Calls", "Data", "Talktime"};

            for (String tag : tags) {
                if (description.contains(tag)) {
                    TextView chip = new TextView(itemView.getContext());
                    chip.setText(tag);
                    chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    chip.setTypeface(ResourcesCompat.getFont(activity, FontRes.poppins_semi_bold));
                    chip.setTextColor(ContextCompat.getColor(itemView.getContext(), ColorRes.white));
                    chip.setBackground(ContextCompat.getDrawable(itemView.getContext(), CommonIds.bg_chip_green));

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Chips get a 6dp gap after each one, plus 10dp horizontal and 2dp vertical
                    // padding.
                    params.setMarginEnd(NPSession.dpToPx(activity, 6.0F));
                    chip.setLayoutParams(params);
                    chip.setPadding(NPSession.dpToPx(activity, 10.0F), NPSession.dpToPx(activity, 2.0F), NPSession.dpToPx(activity, 10.0F), NPSession.dpToPx(activity, 2.0F));
                    layoutTagChips.addView(chip);
                }
            }
        }

        public void bind(PlanModel plan) {
            txtAmount.setText("₹" + plan.getAmount());
            txtValidity.setText(plan.getValidity());
            txtDesc.setText(plan.getDescription());

            // lastUpdate is read as epoch milliseconds. Any failure, such as a null or non-numeric
            // value, hides the line. It is set VISIBLE first because a reused holder may still be
            // GONE from an earlier plan.
            try {
                txtLastUpdate.setVisibility(View.VISIBLE);
                txtLastUpdate.setText("Updated on " + getDate(Long.parseLong(plan.getLastUpdate())));
            } catch (Exception e) {
                txtLastUpdate.setVisibility(View.GONE);
            }

            // Only a value of exactly 1 shows the banner. Any other value hides it.
            boolean showBanner = plan.getIsPopular() == 1;
            layoutPopularBanner.setVisibility(showBanner ? View.VISIBLE : View.GONE);


            String specialTag = plan.getSpecialTag();
            // The literal text "null" counts as no tag, as do null and empty. INVISIBLE, unlike
            // GONE, keeps the tag's space in the layout.
            if (specialTag == null || specialTag.equalsIgnoreCase("null") || TextUtils.isEmpty(specialTag)) {
                txtSpecialTag.setVisibility(View.INVISIBLE);
            } else {
                txtSpecialTag.setVisibility(View.VISIBLE);
                txtSpecialTag.setText(specialTag);
            }

            // Chips are rebuilt from the same description shown in txtDesc.
            addChips(plan.getDescription());
        }


        /**
         * Formats milliseconds since the epoch as day-month-year, using the default locale and
         * time zone. For example, 0 gives "01-01-1970" in a zone at UTC. A new formatter is built
         * on each call.
         */
        public String getDate(long timestamp) {
            Date date = new Date(timestamp);
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            return formatter.format(date);
        }
    }

}
