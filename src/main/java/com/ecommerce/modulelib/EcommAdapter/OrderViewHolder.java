package com.ecommerce.modulelib.EcommAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One order row of the e-commerce order report. The adapter looks the views up once after
 * creating the holder and fills them on every bind.
 */
public final class OrderViewHolder extends RecyclerView.ViewHolder {
    public TextView orderId, orderDate, productName, productMRP, shipCharge, productQuantity, totalAmount;
    public TextView prodDiscount, tvCourierName, tvTrackingLink, tvTrackingID, prodStatus;
    public Button btnCancel, btnReturn;

    public OrderViewHolder(View itemView) {
        super(itemView);
    }
}
