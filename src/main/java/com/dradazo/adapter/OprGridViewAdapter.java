/*
 * Shows a list of OperatorBean entries as RecyclerView cells, each with the operator name and a
 * logo, and routes a tap on a cell to the next screen. The constructors store the list, a type tag
 * (TAG), and optionally an operator-type label, a select flag and a listener; filterData swaps in
 * a new list. onCreateViewHolder inflates the given layout into MyViewHolder, and the untyped
 * onBindViewHolder casts and forwards to the typed overload. That overload picks a logo source and
 * sets a click listener. On tap, the listener gets the item when isSelect is on and a listener
 * exists; otherwise TAG, and for some tags Operatortype, choose the target activity and the extras
 * it receives.
 */
package com.dradazo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorBean;
import com.norvalia.OSerDynamicDetail;
import com.example.commonutils.AnimRes;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.BaseActivity;
import com.dradazo.DTH;
import com.dradazo.Prepaid;
import com.dradazo.ViewIds;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import com.norvalia.AppHelpers;

/**
 * Extends the raw RecyclerView.Adapter type, so the framework calls the untyped
 * onBindViewHolder(RecyclerView.ViewHolder, int). onCreateViewHolder can still return MyViewHolder
 * through a covariant return type.
 */
public class OprGridViewAdapter extends RecyclerView.Adapter {

    /**
     * Used for resource lookups and startActivity. Every click path casts it to Activity for
     * overridePendingTransition, and some paths call finish, so a tap needs an Activity context.
     */
    Context context;
    /**
     * Layout inflated for every cell. MyViewHolder expects it to contain the item_text and
     * item_image views, since binding writes to both without null checks.
     */
    int layoutResourceId;
    int imageid;
    /**
     * Backing list read by getItemCount, by binding and by taps. Constructors and filterData store
     * the caller's reference as given. getItemCount calls size() on it directly, so it must not be
     * null.
     */
    ArrayList<OperatorBean> data = null;
    private final ArrayList<OperatorBean> filteredoper = new ArrayList<>();
    /**
     * Service-type key taken from the "type" constructor argument. It is compared
     * case-insensitively during binding and on tap, and it is never null-checked, so a null type
     * would throw on the first bind.
     */
    private String TAG;
    private final BasePage baseP;
    private final File extBaseDir;
    /**
     * Starts as "" and is replaced only by the first two constructors. The pr, po, emi, int and
     * ins tap branches need this label to match as well as the tag. Otherwise they fall through to
     * the final DTH branch.
     */
    private String Operatortype = "";
    /**
     * Taps go to the listener when this is true and a listener is set. The same value is also
     * forwarded as the "isPg" extra in the bill-style branches.
     */
    boolean isSelect = false;
    /**
     * Overwritten from the tapped item on each click before any branch runs, so it always holds
     * the service id of the latest tap.
     */
    String ServiceID;
    BaseActivity ba;
    /**
     * Scratch value reassigned on every bind for the current item. Only the bind that sets it
     * reads it.
     */
    File tempfile;
    /**
     * Reassigned on every bind. It is both the drawable name looked up in resources and the name
     * passed to downloadServiceLogo for the same item.
     */
    String edited_oprid;
    /**
     * Set only by the third constructor. With the other two it stays null, and taps always go
     * through tag routing.
     */
    OnOprSelectListener listener;


    /**
     * Callback for selection mode. The caller passes operatorCode as both opcode and oprCode, so
     * those two arguments always carry the same value.
     */
    public interface OnOprSelectListener{
        void onSelect(String opcode, String serid,String oprCode ,String serName);
    }

    /**
     * isSelect stays false and listener stays null, so every tap goes through tag routing. Each
     * constructor creates its own BasePage and BaseActivity and reads the photo directory from
     * BasePage once, when the adapter is built.
     */
    public OprGridViewAdapter(Context context, int layoutResourceId,
                              ArrayList<OperatorBean> data, String type, String Operatortype) {
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.TAG = type;
        this.Operatortype = Operatortype;
        baseP = new BasePage();
        ba = new BaseActivity();
        extBaseDir = baseP.getPhotoDirectory();
    }

    /**
     * Same as above plus the select flag. Operatortype is kept for the tag checks on tap. No
     * listener is set, so a tap opens the TAG-based screen, which gets the flag as "isPg".
     */
    public OprGridViewAdapter(Context context, int layoutResourceId,
                              ArrayList<OperatorBean> data, String type, String Operatortype, boolean isSelect) {
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.isSelect = isSelect;
        this.TAG = type;
        this.Operatortype = Operatortype;
        baseP = new BasePage();
        ba = new BaseActivity();
        extBaseDir = baseP.getPhotoDirectory();
    }

    /**
     * Leaves Operatortype at "", so with isSelect false the branches that also test the operator
     * type never match. Those taps then end in the DTH branch unless the tag matches a branch that
     * checks the tag alone.
     */
    public OprGridViewAdapter(Context context, int layoutResourceId,
                              ArrayList<OperatorBean> data, String type, boolean isSelect,
                              OnOprSelectListener listener) {
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.isSelect = isSelect;
        this.listener = listener;
        this.TAG = type;
        baseP = new BasePage();
        ba = new BaseActivity();
        extBaseDir = baseP.getPhotoDirectory();
    }



    /**
     * Replaces the backing list with the given reference rather than copying it, then rebinds
     * every visible cell. Later edits to that list appear after the next notify. Passing null
     * makes getItemCount throw.
     */
    public void filterData(ArrayList<OperatorBean> operFilter) {
          this.data = operFilter;
          notifyDataSetChanged();

    }

    /**
     * The cast always succeeds because onCreateViewHolder only creates MyViewHolder instances. A
     * different holder type would throw ClassCastException here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((MyViewHolder) holder,position);
    }

    /**
     * Throws if data is null. No empty-state handling is done here, so an empty list simply shows
     * no cells.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Sets the title, resolves the logo and installs a click listener. The listener closes over
     * the holder rather than the position argument, so taps use the holder's position at tap time.
     */
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final OperatorBean item = data.get(position);
        holder.txtTitle.setText(item.operatorName);

        // Makes the image visible only for these four tags. Nothing in this method hides it, so
        // for other tags the image keeps whatever visibility the inflated layout or an earlier
        // bind of a recycled cell gave it.
        if (TAG.equalsIgnoreCase("pr") || this.TAG.equalsIgnoreCase("po")|| TAG.equalsIgnoreCase("pob")|| this.TAG.equalsIgnoreCase("d")) {
            holder.imageItem.setVisibility(View.VISIBLE);
        }



        // Logo file name depends on the service type: type prefix plus opcode, or the service id
        if ((TAG.equalsIgnoreCase("pr") || this.TAG.equalsIgnoreCase("po") || this.TAG.equalsIgnoreCase("d"))) {
            // For tag "pr" and operatorCode "12" this yields the path <photo
            // dir>/<appName>/pr12.jpg and the drawable name "pr12". TAG is used as given, so its
            // letter case carries into both names. "pob" is not in this list and takes the
            // service-id path.
            tempfile = new File(extBaseDir + "/" + com.norvalia.AppSettings.appName + "/" + TAG + item.operatorCode + ".jpg");
            edited_oprid = this.TAG + item.operatorCode;

        } else {
            // For serviceId "45" the path is <photo dir>/<appName>/45.jpg. edited_oprid is "0", so
            // the drawable lookup below searches for a resource named "0".
            tempfile = new File(extBaseDir + "/" + com.norvalia.AppSettings.appName + "/" + item.serviceId + ".jpg");
            edited_oprid = "0";

        }

        // Prefer a bundled drawable, then a cached file, else show a placeholder and download the logo
        int ID = context.getResources().getIdentifier(edited_oprid, "drawable",
                context.getPackageName());
        // getIdentifier returns 0 when the package has no drawable of that name. Only a nonzero id
        // shows a bundled image and skips the file and download steps.
        if (ID != 0) {

            holder.imageItem.setImageDrawable(ContextCompat.getDrawable(this.context, ID));

        } else {

            // A cached file is loaded by Picasso and scaled to fit inside 80 by 80 pixels. The
            // same placeholder resource is shown while loading and on error.
            if (tempfile.exists()) {
                Picasso.get().load(tempfile).resize(80, 80).centerInside()
                        .placeholder(CommonIds.imagenotavailable)
                        .error(CommonIds.imagenotavailable).into(holder.imageItem);

            } else {
                // With no bundled drawable and no cached file, the placeholder is shown first and
                // then a logo download is requested with the service id and edited_oprid. Any
                // exception from either call is only printed, so the bind finishes and the cell
                // keeps the placeholder.
                try {
                    Picasso.get().load(CommonIds.imagenotavailable)
                            .resize(80, 80).centerInside()
                            .placeholder(CommonIds.imagenotavailable)
                            .error(CommonIds.imagenotavailable)
                            .into(holder.imageItem);


                    baseP.downloadServiceLogo(item.serviceId,
                            edited_oprid, "960");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }





        // The listener is replaced on each bind, so a recycled cell never keeps the previous
        // item's listener. Item fields are read again from the current data list when the tap
        // happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing when AppHelpers.allowClick() returns false.
                if (!AppHelpers.allowClick()) return;
                // getBindingAdapterPosition returns NO_POSITION when the item is gone or an update
                // is still pending. Returning here keeps the data.get calls below from receiving
                // -1.
                if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The same field feeds both opcode and oprCode. The screens receive it under
                // different extra keys depending on the branch.
                String opcode = data.get(holder.getBindingAdapterPosition()).operatorCode;
                ServiceID = data.get(holder.getBindingAdapterPosition()).serviceId;
                String oprCode = data.get(holder.getBindingAdapterPosition()).operatorCode;
                String serName = data.get(holder.getBindingAdapterPosition()).operatorName;
                String planLink = data.get(holder.getBindingAdapterPosition()).plansLink;

                // With isSelect true but no listener, control falls to the tag routing below
                // instead of ignoring the tap.
                if (isSelect && listener != null){
                    listener.onSelect(opcode,ServiceID,oprCode,serName);
                }
                else {
                    // Requires tag "pr" and operator type "prepaid", both case-insensitive. It
                    // opens Prepaid and leaves the current activity running. The static getters
                    // return the same TAG and Operatortype fields.
                    if (getTag(OprGridViewAdapter.this).equalsIgnoreCase("pr") && getOperatorType(OprGridViewAdapter.this).equalsIgnoreCase("prepaid")) {
                        Intent intentRight = new Intent(context, Prepaid.class);
                        intentRight.putExtra("opcode", opcode);
                        intentRight.putExtra("serid", ServiceID);
                        intentRight.putExtra("oprCode", oprCode);
                        intentRight.putExtra("serName", serName);
                        intentRight.putExtra("planLink", planLink);
                        // Sends the holder's position at tap time, which can differ from the
                        // position this cell was bound with if items moved since.
                        intentRight.putExtra("position", holder.getBindingAdapterPosition());
                        context.startActivity(intentRight);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    } else if (getTag(OprGridViewAdapter.this).equalsIgnoreCase("po") && getOperatorType(OprGridViewAdapter.this).equalsIgnoreCase(context.getString(StringResourceIds.lbl_postpaid))) {

                        // Requires tag "po" and an operator type equal to the lbl_postpaid
                        // resource string. Unlike the Prepaid branch, this one finishes the
                        // current activity after starting the next screen.
                        Intent intentRight = new Intent(context, OSerDynamicDetail.class);
                        intentRight.putExtra("opcode", opcode);
                        intentRight.putExtra("serid", ServiceID);
                        intentRight.putExtra("serName", serName);
                        intentRight.putExtra("oprCode", oprCode);
                        intentRight.putExtra("planLink", planLink);
                        intentRight.putExtra("position", holder.getBindingAdapterPosition());
                        context.startActivity(intentRight);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                        ((Activity) context).finish();

                    } else if (getTag(OprGridViewAdapter.this).equalsIgnoreCase("pobill")) {
                        // The bill-style branches from here to "dailyBook" share one form: they
                        // open OSerDynamicDetail and differ only in the label sent as "pre" and
                        // "back". They use the keys "planlink" and "opcode", with opcode filled
                        // from oprCode, instead of the "planLink" and "oprCode" keys of the other
                        // branches. None of them finish the current activity.
                        Intent intentRight = new Intent(context, OSerDynamicDetail.class);
                        // isSelect is true here only when the second constructor set it, which
                        // gives no listener; it is sent as isPg. "pre" and "back" carry the same
                        // label.
                        intentRight.putExtra("isPg", isSelect);
                        intentRight.putExtra("pre", context.getResources().getString(StringResourceIds.lbl_postpaid_bill));
                        intentRight.putExtra("back", context.getResources().getString(StringResourceIds.lbl_postpaid_bill));
                        intentRight.putExtra("serid", ServiceID);
                        intentRight.putExtra("serName", serName);
                        intentRight.putExtra("planlink", planLink);
                        intentRight.putExtra("opcode", oprCode);
                        intentRight.putExtra("position", holder.getBindingAdapterPosition());
                        context.startActivity(intentRight);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    } else if (getTag(OprGridViewAdapter.this).equalsIgnoreCase("ele")) {
                        // Electricity tag. No operator-type check is made, so any Operatortype,
                        // including the third constructor's "", reaches this screen.
                        Intent intentRight = new Intent(context, OSerDynamicDetail.class);
                        intentRight.putExtra("isPg", isSelect);
                        intentRight.putExtra("pre", context.getResources().getString(StringResourceIds.electricity));
                        intentRight.putExtra("back", context.getResources().getString(StringResourceIds.electricity));
                        intentRight.putExtra("serid", ServiceID);
                        intentRight.putExtra("serName", serName);
                        intentRight.putExtra("planlink", planLink);
                        intentRight.putExtra("opcode", oprCode);
                        intentRight.putExtra("position", holder.getBindingAdapterPosition());
                        context.startActivity(intentRight);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    } else if (getTag(OprGridViewAdapter.this).equalsIgnoreCase("gas")) {
                        // Gas tag, same form as the branch above with the gas label.
                        Intent intentRight = new Intent(context, OSerDynamicDetail.class);
                        intentRight.putExtra("isPg", isSelect);
                        intentRight.putExtra("pre", context.getResources().getString(StringResourceIds.gas));
                        intentRight.putExtra("back", context.getResources().getString(StringResourceIds.gas));
                        intentRight.putExtra("serid", ServiceID);
                        intentRight.putExtra("serName", serName);
                        intentRight.putExtra("planlink", planLink);
                        intentRight.putExtra("opcode", oprCode);
                        intentRight.putExtra("position", holder.getBindingAdapterPosition());
                        context.startActivity(intentRight);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    } else if (getTag(OprGridViewAdapter.this).equalsIgnoreCase("insurancepay")) {
                        // Matches "insurancepay" and sends the insurancepayment label. The chain
                        // stops at the first matching tag.
                        Intent intentRight = new Intent(context, OSerDynamicDetail.class);
                        intentRight.putExtra("isPg", isSelect);
                        intentRight.putExtra("pre", context.getResources().getString(StringResourceIds.insurancepayment));
                        intentRight.putExtra("back", context.getResources().getString(StringResourceIds.insurancepayment));
                        intentRight.putExtra("serid", ServiceID);
                        intentRight.putExtra("serName", serName);
                        intentRight.putExtra("planlink", planLink);
                        intentRight.putExtra("opcode", oprCode);
                        intentRight.putExtra("position", holder.getBindingAdapterPosition());
                        context.startActivity(intentRight);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    } else if (getTag(OprGridViewAdapter.this).equalsIgnoreCase("insurancepay")) {
                        Intent intentRight = new Intent(context, OSerDynamicDetail.class);
                        intentRight.putExtra("isPg", isSelect);
                        intentRight.putExtra("pre", context.getResources().getString(StringResourceIds.insurancepayment));
                        intentRight.putExtra("back", context.getResources().getString(StringResourceIds.insurancepayment));
                        intentRight.putExtra("serid", ServiceID);
                        intentRight.putExtra("serName", serName);
                        intentRight.putExtra("planlink", planLink);
                        intentRight.putExtra("opcode", oprCode);
                        intentRight.putExtra("position", holder.getBindingAdapterPosition());
                        context.startActivity(intentRight);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    } else if (getTag(OprGridViewAdapter.this).equalsIgnoreCase("emi") && getOperatorType(OprGridViewAdapter.this).equalsIgnoreCase("EMI Collection")) {
                        // Besides the tag "emi", the operator type must equal "EMI Collection"
                        // ignoring case. Any other label sends the tap to the DTH fallback.
                        Intent intentRight = new Intent(context, OSerDynamicDetail.class);
                        intentRight.putExtra("isPg", isSelect);
                        intentRight.putExtra("pre", context.getResources().getString(StringResourceIds.emi));
                        intentRight.putExtra("back", context.getResources().getString(StringResourceIds.emi));
                        intentRight.putExtra("serid", ServiceID);
                        intentRight.putExtra("serName", serName);
                        intentRight.putExtra("planlink", planLink);
                        intentRight.putExtra("opcode", oprCode);
                        intentRight.putExtra("position", holder.getBindingAdapterPosition());
                        context.startActivity(intentRight);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    } else if (getTag(OprGridViewAdapter.this).equalsIgnoreCase("int") && getOperatorType(OprGridViewAdapter.this).equalsIgnoreCase(context.getResources().getString(StringResourceIds.internet))) {

                        // The operator type is compared with the internet resource string, so the
                        // match follows the device's current language. The same string is sent as
                        // "pre" and "back".
                        Intent intentRight = new Intent(context, OSerDynamicDetail.class);
                        intentRight.putExtra("isPg", isSelect);
                        intentRight.putExtra("pre", context.getResources().getString(StringResourceIds.internet));
                        intentRight.putExtra("back", context.getResources().getString(StringResourceIds.internet));
                        intentRight.putExtra("serid", ServiceID);
                        intentRight.putExtra("serName", serName);
                        intentRight.putExtra("planlink", planLink);
                        intentRight.putExtra("opcode", oprCode);
                        intentRight.putExtra("position", holder.getBindingAdapterPosition());
                        context.startActivity(intentRight);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    } else if (getTag(OprGridViewAdapter.this).equalsIgnoreCase("ins") && getOperatorType(OprGridViewAdapter.this).equalsIgnoreCase("Insurance")) {
                        // Tag "ins" also needs the operator type "Insurance", ignoring case. This
                        // is a separate branch from "insurancepay", which checks only the tag.
                        Intent intentRight = new Intent(context, OSerDynamicDetail.class);
                        intentRight.putExtra("isPg", isSelect);
                        intentRight.putExtra("pre", context.getResources().getString(StringResourceIds.insurance));
                        intentRight.putExtra("back", context.getResources().getString(StringResourceIds.insurance));
                        intentRight.putExtra("serid", ServiceID);
                        intentRight.putExtra("serName", serName);
                        intentRight.putExtra("planlink", planLink);
                        intentRight.putExtra("opcode", oprCode);
                        intentRight.putExtra("position", holder.getBindingAdapterPosition());
                        context.startActivity(intentRight);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    } else if (getTag(OprGridViewAdapter.this).equalsIgnoreCase("land")) {
                        // Landline tag, matched on the tag alone.
                        Intent intentRight = new Intent(context, OSerDynamicDetail.class);
                        intentRight.putExtra("isPg", isSelect);
                        intentRight.putExtra("pre", context.getResources().getString(StringResourceIds.lbl_landline));
                        intentRight.putExtra("back", context.getResources().getString(StringResourceIds.lbl_landline));
                        intentRight.putExtra("serid", ServiceID);
                        intentRight.putExtra("serName", serName);
                        intentRight.putExtra("planlink", planLink);
                        intentRight.putExtra("opcode", oprCode);
                        intentRight.putExtra("position", holder.getBindingAdapterPosition());
                        context.startActivity(intentRight);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    } else if (getTag(OprGridViewAdapter.this).equalsIgnoreCase("wat")) {
                        // Water-bill tag. A blank line follows this branch, but the chain
                        // continues as normal.
                        Intent intentRight = new Intent(context, OSerDynamicDetail.class);
                        intentRight.putExtra("isPg", isSelect);
                        intentRight.putExtra("pre", context.getResources().getString(StringResourceIds.lbl_waterbill));
                        intentRight.putExtra("back", context.getResources().getString(StringResourceIds.lbl_waterbill));
                        intentRight.putExtra("serid", ServiceID);
                        intentRight.putExtra("serName", serName);
                        intentRight.putExtra("planlink", planLink);
                        intentRight.putExtra("opcode", oprCode);
                        intentRight.putExtra("position", holder.getBindingAdapterPosition());
                        context.startActivity(intentRight);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);

                    } else if (getTag(OprGridViewAdapter.this).equalsIgnoreCase("fasttag")) {
                        // FASTag tag, matched on the tag alone with the fasttag label.
                        Intent intentRight = new Intent(context, OSerDynamicDetail.class);
                        intentRight.putExtra("isPg", isSelect);
                        intentRight.putExtra("pre", context.getResources().getString(StringResourceIds.fasttag));
                        intentRight.putExtra("back", context.getResources().getString(StringResourceIds.fasttag));
                        intentRight.putExtra("serid", ServiceID);
                        intentRight.putExtra("serName", serName);
                        intentRight.putExtra("planlink", planLink);
                        intentRight.putExtra("opcode", oprCode);
                        intentRight.putExtra("position", holder.getBindingAdapterPosition());
                        context.startActivity(intentRight);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    } else if (getTag(OprGridViewAdapter.this).equalsIgnoreCase("loanrepay")) {
                        // Loan repayment and loan instalment have separate tags and labels.
                        // Because matching ignores case, "LOANREPAY" also lands here.
                        Intent intentRight = new Intent(context, OSerDynamicDetail.class);
                        intentRight.putExtra("isPg", isSelect);
                        intentRight.putExtra("pre", context.getResources().getString(StringResourceIds.loanrepayment));
                        intentRight.putExtra("back", context.getResources().getString(StringResourceIds.loanrepayment));
                        intentRight.putExtra("serid", ServiceID);
                        intentRight.putExtra("serName", serName);
                        intentRight.putExtra("planlink", planLink);
                        intentRight.putExtra("opcode", oprCode);
                        intentRight.putExtra("position", holder.getBindingAdapterPosition());
                        context.startActivity(intentRight);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    } else if (getTag(OprGridViewAdapter.this).equalsIgnoreCase("loaninstall")) {
                        Intent intentRight = new Intent(context, OSerDynamicDetail.class);
                        intentRight.putExtra("isPg", isSelect);
                        intentRight.putExtra("pre", context.getResources().getString(StringResourceIds.loanInstall));
                        intentRight.putExtra("back", context.getResources().getString(StringResourceIds.loanInstall));
                        intentRight.putExtra("serid", ServiceID);
                        intentRight.putExtra("serName", serName);
                        intentRight.putExtra("planlink", planLink);
                        intentRight.putExtra("opcode", oprCode);
                        intentRight.putExtra("position", holder.getBindingAdapterPosition());
                        context.startActivity(intentRight);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    } else if (getTag(OprGridViewAdapter.this).equalsIgnoreCase("credit")) {
                        // Credit card tag, matched on the tag alone.
                        Intent intentRight = new Intent(context, OSerDynamicDetail.class);
                        intentRight.putExtra("isPg", isSelect);
                        intentRight.putExtra("pre", context.getResources().getString(StringResourceIds.creditcard));
                        intentRight.putExtra("back", context.getResources().getString(StringResourceIds.creditcard));
                        intentRight.putExtra("serid", ServiceID);
                        intentRight.putExtra("serName", serName);
                        intentRight.putExtra("planlink", planLink);
                        intentRight.putExtra("opcode", oprCode);
                        intentRight.putExtra("position", holder.getBindingAdapterPosition());
                        context.startActivity(intentRight);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    } else if (getTag(OprGridViewAdapter.this).equalsIgnoreCase("edu")) {
                        Intent intentRight = new Intent(context, OSerDynamicDetail.class);
                        intentRight.putExtra("isPg", isSelect);
                        intentRight.putExtra("pre", context.getResources().getString(StringResourceIds.eductionfess));
                        intentRight.putExtra("back", context.getResources().getString(StringResourceIds.eductionfess));
                        intentRight.putExtra("serid", ServiceID);
                        intentRight.putExtra("serName", serName);
                        intentRight.putExtra("planlink", planLink);
                        intentRight.putExtra("opcode", oprCode);
                        intentRight.putExtra("position", holder.getBindingAdapterPosition());
                        context.startActivity(intentRight);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    } else if (getTag(OprGridViewAdapter.this).equalsIgnoreCase("pMeter")) {
                        Intent intentRight = new Intent(context, OSerDynamicDetail.class);
                        intentRight.putExtra("isPg", isSelect);
                        intentRight.putExtra("pre", context.getResources().getString(StringResourceIds.prepaidMeter));
                        intentRight.putExtra("back", context.getResources().getString(StringResourceIds.prepaidMeter));
                        intentRight.putExtra("serid", ServiceID);
                        intentRight.putExtra("serName", serName);
                        intentRight.putExtra("planlink", planLink);
                        intentRight.putExtra("opcode", oprCode);
                        intentRight.putExtra("position", holder.getBindingAdapterPosition());
                        context.startActivity(intentRight);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    } else if (getTag(OprGridViewAdapter.this).equalsIgnoreCase("rental")) {
                        // Rental and donation branches follow the same form with their own label
                        // resources.
                        Intent intentRight = new Intent(context, OSerDynamicDetail.class);
                        intentRight.putExtra("isPg", isSelect);
                        intentRight.putExtra("pre", context.getResources().getString(StringResourceIds.Rental));
                        intentRight.putExtra("back", context.getResources().getString(StringResourceIds.Rental));
                        intentRight.putExtra("serid", ServiceID);
                        intentRight.putExtra("serName", serName);
                        intentRight.putExtra("planlink", planLink);
                        intentRight.putExtra("opcode", oprCode);
                        intentRight.putExtra("position", holder.getBindingAdapterPosition());
                        context.startActivity(intentRight);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    } else if (getTag(OprGridViewAdapter.this).equalsIgnoreCase("donation")) {
                        Intent intentRight = new Intent(context, OSerDynamicDetail.class);
                        intentRight.putExtra("isPg", isSelect);
                        intentRight.putExtra("pre", context.getResources().getString(StringResourceIds.Donation));
                        intentRight.putExtra("back", context.getResources().getString(StringResourceIds.Donation));
                        intentRight.putExtra("serid", ServiceID);
                        intentRight.putExtra("serName", serName);
                        intentRight.putExtra("planlink", planLink);
                        intentRight.putExtra("opcode", oprCode);
                        intentRight.putExtra("position", holder.getBindingAdapterPosition());
                        context.startActivity(intentRight);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    } else if (getTag(OprGridViewAdapter.this).equalsIgnoreCase("agentCol")) {
                        Intent intentRight = new Intent(context, OSerDynamicDetail.class);
                        intentRight.putExtra("isPg", isSelect);
                        intentRight.putExtra("pre", context.getResources().getString(StringResourceIds.agentCollection));
                        intentRight.putExtra("back", context.getResources().getString(StringResourceIds.agentCollection));
                        intentRight.putExtra("serid", ServiceID);
                        intentRight.putExtra("serName", serName);
                        intentRight.putExtra("planlink", planLink);
                        intentRight.putExtra("opcode", oprCode);
                        intentRight.putExtra("position", holder.getBindingAdapterPosition());
                        context.startActivity(intentRight);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    } else if (getTag(OprGridViewAdapter.this).equalsIgnoreCase("dailyBook")) {
                        Intent intentRight = new Intent(context, OSerDynamicDetail.class);
                        intentRight.putExtra("isPg", isSelect);
                        intentRight.putExtra("pre", context.getResources().getString(StringResourceIds.dailyBooking));
                        intentRight.putExtra("back", context.getResources().getString(StringResourceIds.dailyBooking));
                        intentRight.putExtra("serid", ServiceID);
                        intentRight.putExtra("serName", serName);
                        intentRight.putExtra("planlink", planLink);
                        intentRight.putExtra("opcode", oprCode);
                        intentRight.putExtra("position", holder.getBindingAdapterPosition());
                        context.startActivity(intentRight);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                    } else {
                        // Fallback for every unmatched tag, including "pob" and "d". It also
                        // catches pr, po, emi, int and ins taps whose operator type did not match.
                        // It opens DTH with the same extras as the Prepaid branch and finishes the
                        // current activity.
                        Intent intentRight = new Intent(context, DTH.class);
                        intentRight.putExtra("opcode", opcode);
                        intentRight.putExtra("serid", ServiceID);
                        intentRight.putExtra("oprCode", oprCode);
                        intentRight.putExtra("serName", serName);
                        intentRight.putExtra("planLink", planLink);
                        intentRight.putExtra("position", holder.getBindingAdapterPosition());
                        context.startActivity(intentRight);
                        ((Activity) context).overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                        ((Activity) context).finish();
                    }
                }


            }
        });
    }

    /**
     * Reads the Operatortype field of the given adapter. Passing null throws NullPointerException.
     */
    public static String getOperatorType(OprGridViewAdapter oprGridViewAdapter) {
        return oprGridViewAdapter.Operatortype;
    }

    /**
     * Returns the given adapter's TAG field unchanged. The tap branches compare against it
     * case-insensitively.
     */
    public static String getTag(OprGridViewAdapter oprGridViewAdapter) {
        return oprGridViewAdapter.TAG;
    }

    /**
     * Inflates with the parent so layout params come from the RecyclerView. attachToRoot is false
     * because RecyclerView attaches the view itself.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutResourceId, parent, false);
        return new MyViewHolder(view);
    }


    /**
     * Inner class, so each holder keeps a reference to its adapter. Views are looked up once per
     * created holder and reused on every later bind of that holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        ImageView imageItem;
        LinearLayout rootLayout;

        /**
         * findViewById returns null for any id the layout lacks. Binding then throws on txtTitle
         * or imageItem, since it calls them without checks.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(ViewIds.item_text);
            imageItem = itemView.findViewById(ViewIds.item_image);
            rootLayout = itemView.findViewById(ViewIds.rootLayout);
        }
    }
}
