package com.ecommerce.modulelib.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.customView.SmartInputField;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * The views of layout activity_cart, looked up once by CartActivity.
 */
public final class ActivityCartBinding {
    public final LinearLayout rootLayout;
    public final Button btnApply;
    public final Button btnReset;
    public final NestedScrollView cartContentLayout;
    public final TextView cartItemCount;
    public final Button checkoutButton;
    public final Button continueShopping;
    public final CardView cvCashback;
    public final LinearLayout emptyCartLayout;
    public final SmartInputField etCoupon;
    public final LinearLayout llCouponView;
    public final LinearLayout paymentSummaryLayout;
    public final RecyclerView rvCart;
    public final TextView tvCashback;
    public final TextView tvCouponDiscount;
    public final TextView tvCouponLabel;
    public final TextView tvCouponMsg;
    public final TextView tvDiscountSaved;
    public final TextView tvGst;
    public final TextView tvProductTotal;
    public final TextView tvShippingCharge;
    public final TextView tvTotalAmount;
    public final KonfettiView viewAnimation;

    public ActivityCartBinding(
            LinearLayout rootLayout,
            Button btnApply,
            Button btnReset,
            NestedScrollView cartContentLayout,
            TextView cartItemCount,
            Button checkoutButton,
            Button continueShopping,
            CardView cvCashback,
            LinearLayout emptyCartLayout,
            SmartInputField etCoupon,
            LinearLayout llCouponView,
            LinearLayout paymentSummaryLayout,
            RecyclerView rvCart,
            TextView tvCashback,
            TextView tvCouponDiscount,
            TextView tvCouponLabel,
            TextView tvCouponMsg,
            TextView tvDiscountSaved,
            TextView tvGst,
            TextView tvProductTotal,
            TextView tvShippingCharge,
            TextView tvTotalAmount,
            KonfettiView viewAnimation) {
        this.rootLayout = rootLayout;
        this.btnApply = btnApply;
        this.btnReset = btnReset;
        this.cartContentLayout = cartContentLayout;
        this.cartItemCount = cartItemCount;
        this.checkoutButton = checkoutButton;
        this.continueShopping = continueShopping;
        this.cvCashback = cvCashback;
        this.emptyCartLayout = emptyCartLayout;
        this.etCoupon = etCoupon;
        this.llCouponView = llCouponView;
        this.paymentSummaryLayout = paymentSummaryLayout;
        this.rvCart = rvCart;
        this.tvCashback = tvCashback;
        this.tvCouponDiscount = tvCouponDiscount;
        this.tvCouponLabel = tvCouponLabel;
        this.tvCouponMsg = tvCouponMsg;
        this.tvDiscountSaved = tvDiscountSaved;
        this.tvGst = tvGst;
        this.tvProductTotal = tvProductTotal;
        this.tvShippingCharge = tvShippingCharge;
        this.tvTotalAmount = tvTotalAmount;
        this.viewAnimation = viewAnimation;
    }
}
