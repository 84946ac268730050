// Stands in for PayU CheckoutPro's recommended payment option rows
// (com.payu.ui.model.adapters.RecommendationRecyclerViewHolder): a click on a row keeps the payment
// mode chosen; no PayU payment can be made here, so nothing starts.
package com.payu.ui.model.adapters;

import android.view.View;

import com.payu.base.models.PaymentMode;

public class RecommendationRecyclerViewHolder {

    public static class NonVerifiedPaymentOptionViewHolder {
        public PaymentMode chosenMode;

        public static void a(NonVerifiedPaymentOptionViewHolder holder, PaymentMode mode, View view) {
            holder.chosenMode = mode;
        }
    }

    public static class VerifiedPaymentOptionViewHolder {
        public PaymentMode chosenMode;

        public static void a(VerifiedPaymentOptionViewHolder holder, PaymentMode mode, View view) {
            holder.chosenMode = mode;
        }
    }
}
