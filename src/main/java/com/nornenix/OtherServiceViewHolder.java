package com.nornenix;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the other-services transaction report. The adapter assigns the views after creating the
 * holder.
 */
public final class OtherServiceViewHolder extends RecyclerView.ViewHolder {

    public TextView tranId;
    public TextView trnDate;
    public TextView trnAmount;
    public TextView customerNo;
    public TextView trnStatus;
    public TextView statusMessage;
    public TextView serviceName;
    public TextView serviceType;
    public TextView providerId;
    public TextView serviceId;
    public TextView operatorId;
    public Button showButton;

    public OtherServiceViewHolder(View itemView) {
        super(itemView);
    }
}
