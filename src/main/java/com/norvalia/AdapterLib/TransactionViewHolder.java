package com.norvalia.AdapterLib;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of TransactionAdapter, kept in the row's tag so a recycled row is not
 * looked up again.
 */
final class TransactionViewHolder {
    View complaintButton, downloadButton, printImage, shareImage, discountLayout;
    ImageView operatorImage;
    TextView trnNo, mobileNo, trnDate, trnAmount, trnStatus, operatorId, discountAmount, discountPercent;
}
