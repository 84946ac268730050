/*
 * Shows the shopping cart held in the shared ProductListActivity.cartItems list, prices it from
 * EcommHomePage.selectedBeans, and runs checkout. onCreate binds the views, preloads the Razorpay
 * checkout, wires the buttons and posts a SOAP product-list request, whose response handler
 * receives this activity and the coupon code. setupCartView and updateSummary fill the list and
 * the price summary, and showEmptyCart replaces them when the cart is empty. startPayment hands a
 * base64-encoded request to PaymentRequest, and the Razorpay success and error callbacks report
 * the outcome before returnToHome clears the shared cart and reopens the home screen.
 * buildPurchaseRequest turns the cart into the XML purchase request.
 */
package com.ecommerce.modulelib;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.ReportListAdapter;
import com.norvalia.AsyncLib.TopupRequestList2;
import com.norvalia.BasePage;
import com.norvalia.PaymentRequest;
import com.norvalia.RPPGCommon;
import com.norvalia.customView.SmartInputField;
import com.norvalia.utils.ActionDispatcher;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.ecommerce.modulelib.EcommAdapter.CartAdapter;
import com.ecommerce.modulelib.EcommBeans.CartItem;
import com.ecommerce.modulelib.EcommBeans.SelectedBeans;
import com.ecommerce.modulelib.databinding.ActivityCartBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Registered as Razorpay's result listener by implementing PaymentResultWithDataListener, so the
 * checkout calls onPaymentSuccess or onPaymentError on this activity.
 */
public class CartActivity extends BasePage implements PaymentResultWithDataListener {
    public static final int INITIAL_STATE = 0;

    /**
     * Stays null until onCreate has found every required view, which is why onDestroy checks it
     * before use.
     */
    public ActivityCartBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and set directly with setContentView later; the cast before
        // that needs the layout's root element to be a LinearLayout.
        View root = getLayoutInflater().inflate(R.layout.activity_cart, null, false);

        // Looks up every view of the layout; the first missing one ends in the exception below
        int id;
        findViews:
        {
            // id is updated before each lookup so that, after a break, it still holds the view
            // that was not found and the exception can name it.
            id = R.id.btnApply;
            Button btnApply = (Button) com.norvalia.AppHelpers.findView(id, root);
            if (btnApply == null) break findViews;
            id = R.id.btnReset;
            Button btnReset = (Button) com.norvalia.AppHelpers.findView(id, root);
            if (btnReset == null) break findViews;
            id = R.id.cart_content_layout;
            NestedScrollView cartContentLayout = (NestedScrollView) com.norvalia.AppHelpers.findView(id, root);
            if (cartContentLayout == null) break findViews;
            id = R.id.cart_item_count;
            TextView cartItemCount = (TextView) com.norvalia.AppHelpers.findView(id, root);
            if (cartItemCount == null) break findViews;
            id = R.id.checkout_button;
            Button checkoutButton = (Button) com.norvalia.AppHelpers.findView(id, root);
            if (checkoutButton == null) break findViews;
            id = R.id.continue_shopping;
            Button continueShopping = (Button) com.norvalia.AppHelpers.findView(id, root);
            if (continueShopping == null) break findViews;
            id = R.id.cvCashback;
            CardView cvCashback = (CardView) com.norvalia.AppHelpers.findView(id, root);
            if (cvCashback == null) break findViews;
            id = R.id.empty_cart_layout;
            LinearLayout emptyCartLayout = (LinearLayout) com.norvalia.AppHelpers.findView(id, root);
            if (emptyCartLayout == null) break findViews;
            id = R.id.etCoupon;
            SmartInputField etCoupon = (SmartInputField) com.norvalia.AppHelpers.findView(id, root);
            if (etCoupon == null) break findViews;
            id = R.id.llCouponView;
            LinearLayout llCouponView = (LinearLayout) com.norvalia.AppHelpers.findView(id, root);
            if (llCouponView == null) break findViews;
            id = R.id.payment_summary_layout;
            LinearLayout paymentSummaryLayout = (LinearLayout) com.norvalia.AppHelpers.findView(id, root);
            if (paymentSummaryLayout == null) break findViews;
            id = R.id.rv_cart;
            RecyclerView rvCart = (RecyclerView) com.norvalia.AppHelpers.findView(id, root);
            if (rvCart == null) break findViews;
            id = R.id.rv_suggested_products;
            // The two suggested-product views must exist, but they are only checked and are not
            // passed to the binding.
            if ((RecyclerView) com.norvalia.AppHelpers.findView(id, root) == null) break findViews;
            id = R.id.suggested_products_section;
            if ((LinearLayout) com.norvalia.AppHelpers.findView(id, root) == null) break findViews;
            id = R.id.tvCashback;
            TextView tvCashback = (TextView) com.norvalia.AppHelpers.findView(id, root);
            if (tvCashback == null) break findViews;
            id = R.id.tvCouponDiscount;
            TextView tvCouponDiscount = (TextView) com.norvalia.AppHelpers.findView(id, root);
            if (tvCouponDiscount == null) break findViews;
            id = R.id.tvCouponLabel;
            TextView tvCouponLabel = (TextView) com.norvalia.AppHelpers.findView(id, root);
            if (tvCouponLabel == null) break findViews;
            id = R.id.tvCouponMsg;
            TextView tvCouponMsg = (TextView) com.norvalia.AppHelpers.findView(id, root);
            if (tvCouponMsg == null) break findViews;
            id = R.id.tv_discount_saved;
            TextView tvDiscountSaved = (TextView) com.norvalia.AppHelpers.findView(id, root);
            if (tvDiscountSaved == null) break findViews;
            id = R.id.tv_gst;
            TextView tvGst = (TextView) com.norvalia.AppHelpers.findView(id, root);
            if (tvGst == null) break findViews;
            id = R.id.tv_product_total;
            TextView tvProductTotal = (TextView) com.norvalia.AppHelpers.findView(id, root);
            if (tvProductTotal == null) break findViews;
            id = R.id.tv_shipping_charge;
            TextView tvShippingCharge = (TextView) com.norvalia.AppHelpers.findView(id, root);
            if (tvShippingCharge == null) break findViews;
            id = R.id.tv_total_amount;
            TextView tvTotalAmount = (TextView) com.norvalia.AppHelpers.findView(id, root);
            if (tvTotalAmount == null) break findViews;
            id = R.id.viewAnimation;
            KonfettiView viewAnimation = (KonfettiView) com.norvalia.AppHelpers.findView(id, root);
            if (viewAnimation == null) break findViews;

            LinearLayout rootLayout = (LinearLayout) root;
            // Arguments follow the binding constructor's parameter order; swapping two views of
            // the same type would compile but bind the wrong widgets.
            binding = new ActivityCartBinding(rootLayout, btnApply, btnReset, cartContentLayout, cartItemCount,
                    checkoutButton, continueShopping, cvCashback, emptyCartLayout, etCoupon, llCouponView,
                    paymentSummaryLayout, rvCart, tvCashback, tvCouponDiscount, tvCouponLabel, tvCouponMsg,
                    tvDiscountSaved, tvGst, tvProductTotal, tvShippingCharge, tvTotalAmount, viewAnimation);

            setContentView(rootLayout);

            showTitleBar("Cart");

            // Loads the checkout's resources ahead of the first payment, using the application
            // context so the preload does not hold this activity.
            Checkout.preload(getApplicationContext());

            // The integer tells the shared listener class which button it is serving: 0 for
            // checkout, 1 for continue shopping; the search listeners below use the same scheme
            // for apply and reset.
            binding.checkoutButton.setOnClickListener(new CartClickListener(this, 0));
            binding.continueShopping.setOnClickListener(new CartClickListener(this, 1));

            binding.btnApply.setOnClickListener(new SearchActionListener(this, 0));
            binding.btnReset.setOnClickListener(new SearchActionListener(this, 1));

            // The first load sends an empty coupon code, so the cart is fetched without any
            // discount.
            fetchProductList("");

            // Starts the endless pulse on the coupon label; onDestroy cancels it.
            animatePulse(binding.tvCouponLabel);
            return;
        }
        // Reached only through a break, so id is the missing view's id and getResourceName turns
        // it into a readable resource name for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static so it can be called with the activity from outside, such as from a response handler.
     * An empty shared cart switches to the empty layout and leaves the summary untouched.
     */
    public static void setupCartView(CartActivity activity) {
        ArrayList<CartItem> cartItems = ProductListActivity.cartItems;
        if (cartItems.isEmpty()) {
            activity.showEmptyCart();
        } else {
            NonScrollingLayoutManager llm = new NonScrollingLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            // Fixed size is off because the list's height changes as items are added or removed.
            activity.binding.rvCart.setHasFixedSize(false);
            activity.binding.rvCart.setLayoutManager(llm);

            com.google.mlkit.common.model.d onResult = new com.google.mlkit.common.model.d(activity, 21);

            CartAdapter adapter = new CartAdapter();
            // The adapter gets the shared cart list itself, not a copy, so changes made through
            // the adapter are changes to ProductListActivity.cartItems.
            adapter.items = cartItems;
            adapter.cartState = onResult;
            adapter.activity = activity;
            activity.binding.rvCart.setAdapter(adapter);
            // Undoes showEmptyCart: the empty layout is hidden and the cart, summary and checkout
            // button are shown again.
            activity.binding.emptyCartLayout.setVisibility(View.GONE);
            activity.binding.cartContentLayout.setVisibility(View.VISIBLE);
            activity.binding.paymentSummaryLayout.setVisibility(View.VISIBLE);
            activity.binding.checkoutButton.setVisibility(View.VISIBLE);

            // EcommHomePage.selectedBeans must be non-null by the time a non-empty cart is shown.
            activity.updateSummary(EcommHomePage.selectedBeans);
        }
    }

    /**
     * Lists the given addresses in a bottom sheet. Handling a choice is left to
     * ActionDispatcher, which receives the callback and the dialog.
     */
    public static void showAddressSheet(CartActivity activity, ArrayList addresses,
                                        com.google.firebase.platforminfo.c callback) {
        // A fresh dialog is built on each call; it is handed to the dispatcher together with the
        // callback.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);

        // Inflate the layout
        View sheetView = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_address, null);
        bottomSheetDialog.setContentView(sheetView);

        // Setup RecyclerView
        RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.rvAddress);
        // The layout manager uses the recycler's own context, which belongs to the inflated sheet.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        ReportListAdapter rcAdapter = new ReportListAdapter(addresses,
                new ActionDispatcher(2, callback, bottomSheetDialog));

        recyclerView.setAdapter(rcAdapter);

        // Show the bottom sheet
        bottomSheetDialog.show();
    }

    /**
     * Every amount in SelectedBeans is a string parsed with Double.parseDouble, so a null amount
     * throws NullPointerException and non-numeric text throws NumberFormatException. For example,
     * a productTotal of "1499.5" shows as "₹1499.50". String.format uses the default locale, so
     * the decimal separator follows the device.
     */
    public final void updateSummary(SelectedBeans selectedBeans) {
        binding.tvProductTotal.setText(String.format("₹%.2f", Double.parseDouble(selectedBeans.productTotal)));
        binding.tvDiscountSaved.setText(String.format("- ₹%.2f", Double.parseDouble(selectedBeans.discount)));
        binding.tvGst.setText(String.format("+ ₹%.2f", Double.parseDouble(selectedBeans.gst)));
        binding.tvShippingCharge.setText(String.format("+ ₹%.2f", Double.parseDouble(selectedBeans.shippingCharge)));
        binding.tvTotalAmount.setText(String.format("₹%.2f", Double.parseDouble(selectedBeans.total)));
        // Counts cart rows, not units: two rows with quantities 3 and 1 show "2".
        binding.cartItemCount.setText(String.valueOf(ProductListActivity.cartItems.size()));

        // With a coupon, Apply is swapped for Reset and the field is locked showing the applied
        // code; otherwise the reverse, and the field is emptied.
        if (selectedBeans.couponApplied) {
            binding.llCouponView.setVisibility(View.VISIBLE);
            binding.btnApply.setVisibility(View.GONE);
            binding.btnReset.setVisibility(View.VISIBLE);
            // Shown with a minus sign, in the same two-decimal format as the other deductions.
            binding.tvCouponDiscount.setText(String.format("- ₹%.2f", Double.parseDouble(selectedBeans.couponDiscount)));
            binding.etCoupon.setText(selectedBeans.couponCode);
            binding.etCoupon.setEnabledWithFocus(false);

            // The confetti burst below runs on every call while couponApplied is true, not only
            // when the coupon is first applied.
            TimeUnit unit = TimeUnit.SECONDS;
            // Two seconds of emitting, 50 pieces a second.
            nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitter = new nl.dionsegijn.konfetti.core.emitter.Emitter(2L, unit).perSecond(50);
            // ic_heart must resolve. A null drawable would fail when the burst draws it.
            Drawable d = ContextCompat.getDrawable(getApplicationContext(), com.example.commonutils.R.drawable.ic_heart);
            nl.dionsegijn.konfetti.core.models.Shape.DrawableShape imageShape = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(d, true);

            // One size: 12 dp pieces of mass 5 with a mass variance of 0.2.
            List sizes = kotlin.collections.CollectionsKt.listOf(new nl.dionsegijn.konfetti.core.models.Size(12, 5.0F, 0.2F));
            // The four colours the pieces pick from.
            List listOfIntegers = kotlin.collections.CollectionsKt.listOf(new Integer[]{0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF});
            // Strips (R8 kept no height ratio for them; 0.2 of their width) and hearts.
            List shapes = kotlin.collections.ArraysKt.toList(new nl.dionsegijn.konfetti.core.models.Shape[]{
                    new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2F), imageShape});

            // Emit along the top edge of the view
            nl.dionsegijn.konfetti.core.Position.Relative topLeft = new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0);
            nl.dionsegijn.konfetti.core.Position.Relative topRight = new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0);
            nl.dionsegijn.konfetti.core.Rotation rotation = new nl.dionsegijn.konfetti.core.Rotation();
            // Angle 0 with a 360 spread sends pieces in every direction at speed 30, with no
            // maximum speed, damping 0.9, a 2000 ms lifetime with fade-out, spread over the top
            // edge, with no delay.
            nl.dionsegijn.konfetti.core.Party topParty = new nl.dionsegijn.konfetti.core.Party(0, 360, 30.0F, 0.0F, 0.9F,
                    sizes, listOfIntegers, shapes, 2000L, true, topLeft.between(topRight), 0, rotation, emitter);

            KonfettiView konfettiView = binding.viewAnimation;
            // The party system is added straight to the view's active list, stamped with the
            // current time and the display density so the dp sizes scale to pixels; invalidate
            // makes the view redraw and run it.
            List particleSystems = konfettiView.getActiveSystems();
            float scaleComponent = Resources.getSystem().getDisplayMetrics().density;
            particleSystems.add(new nl.dionsegijn.konfetti.core.PartySystem(topParty, System.currentTimeMillis(), scaleComponent));
            konfettiView.invalidate();

            binding.tvCouponMsg.setVisibility(View.VISIBLE);
            // The discount part uses the same two-decimal format as the summary, for example
            // "₹50.00" for a couponDiscount of "50".
            binding.tvCouponMsg.setText(com.norvalia.StringJoin.builderOf("Coupon ", selectedBeans.couponCode, " applied — ")
                    .append(String.format("₹%.2f", Double.parseDouble(selectedBeans.couponDiscount)))
                    .append(" discount 🎉").toString());
        } else {
            binding.llCouponView.setVisibility(View.GONE);
            binding.btnApply.setVisibility(View.VISIBLE);
            binding.btnReset.setVisibility(View.GONE);
            binding.tvCouponMsg.setVisibility(View.GONE);
            binding.etCoupon.setEnabledWithFocus(true);
            // Clearing the text lets a new coupon be typed after a reset.
            binding.etCoupon.clearText();
        }

        // cashbackAmount goes to the helper as given, without the %.2f formatting used for the
        // other amounts.
        if (selectedBeans.cashbackApplied) {
            binding.cvCashback.setVisibility(View.VISIBLE);
            com.norvalia.RequestTextHelpers.appendAndShow(new StringBuilder("₹"), selectedBeans.cashbackAmount, binding.tvCashback);
        } else {
            binding.cvCashback.setVisibility(View.GONE);
            // Resets the text so a hidden card does not keep an earlier amount.
            binding.tvCashback.setText("₹0.00");
        }
    }

    /**
     * Reads EcommHomePage.selectedBeans.total, so the summary must be loaded before calling.
     * isPostPaid picks submitPgRequest over topup; both use the same listener, where onPaymentInit
     * runs onResult.onDone and onPaymentDone calls returnToHome.
     */
    public final void startPayment(boolean isPostPaid, String rpSellString, String productName, ResultCallback onResult) {

        TopupRequestList2 rpSellRequest = new TopupRequestList2();
        rpSellRequest.bodyValue = "PG Purchase Product";
        // Encoded from UTF-8 bytes; Base64.DEFAULT breaks the output into lines and ends it with a
        // newline.
        rpSellRequest.statusValue = Base64.encodeToString(rpSellString.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        rpSellRequest.basePage = productName;
        rpSellRequest.context = EcommHomePage.selectedBeans.total;
        rpSellRequest.extraData = "32";
        rpSellRequest.rawValue = "10";

        // The activity is passed in as well as the request, bound to this screen.
        PaymentRequest paymentRequest = new PaymentRequest(CartActivity.this, rpSellRequest);
        if (isPostPaid) {
            paymentRequest.submitPgRequest(new RPPGCommon.OnPaymentInitListener() {
                @Override
                public void onPaymentInit() {
                    onResult.onDone();
                }

                @Override
                public void onPaymentDone() {
                    returnToHome();
                }
            });

        } else {
            paymentRequest.topup(new RPPGCommon.OnPaymentInitListener() {
                @Override
                public void onPaymentInit() {
                    onResult.onDone();
                }

                @Override
                public void onPaymentDone() {
                    returnToHome();
                }
            });
        }
    }

    /**
     * Razorpay's failure callback: s holds the error description, which is what gets reported
     * here. Only onPaymentDone acts; onPaymentInit is left empty.
     */
    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        PaymentRequest.transactionStatusUpdate(CartActivity.this, s, new RPPGCommon.OnPaymentInitListener() {
            @Override
            public void onPaymentInit() {

            }

            @Override
            public void onPaymentDone() {
                returnToHome();
            }
        });
        // Runs straight after transactionStatusUpdate is called, without waiting for its listener.
        Checkout.clearUserData(CartActivity.this);
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        // On success the full payment data is reported as its JSON text, not the payment id in s.
        PaymentRequest.transactionStatusUpdate(CartActivity.this, paymentData.getData().toString(), new RPPGCommon.OnPaymentInitListener() {
            @Override
            public void onPaymentInit() {

            }

            @Override
            public void onPaymentDone() {
                returnToHome();
            }
        });
        Checkout.clearUserData(CartActivity.this);
    }

    /**
     * Empties the shared cart before leaving, so a screen that reads ProductListActivity.cartItems
     * afterwards sees no items.
     */
    public final void returnToHome() {
        ProductListActivity.cartItems.clear();
        Intent intent = new Intent();
        // The home screen is found by class name at run time from the package name; if no such
        // activity exists, startActivity throws ActivityNotFoundException.
        intent.setClassName(this.getPackageName(), this.getPackageName() + ".HomePage");
        // With CLEAR_TOP, if the home screen is already in the task, the activities above it are
        // finished instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Does nothing when offline, without a message. The progress dialog is shown before the post;
     * the catch only covers exceptions thrown while building and queuing the request, so
     * dismissing progress after a response is up to the handler.
     */
    public final void fetchProductList(String coupon_code) {
        try {
            if (BasePage.isNetworkConnected(this)) {
                BasePage.showProgressDialog(CartActivity.this);
                String request = com.google.mlkit.vision.common.internal.c.H(coupon_code);
                String xmlRequestStr = BasePage.buildSoapEnvelope(request, "ECOM_GetProductList");

                // The coupon code is passed to the response handler as well as into the request
                // body, so the handler knows which code was asked for.
                AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("service.asmx"))
                        .setContentType("application/soap+xml")
                        .addByteBody(xmlRequestStr.getBytes()) // XML as byte array
                        .setTag("ECOM_GetProductList")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new com.cashfree.pg.api.a(CartActivity.this, coupon_code, 29, false));
            }
        } catch (Exception ex) {
            BasePage.dismissProgress();
            ex.printStackTrace();
        }

    }

    /**
     * Returns "" after showing an error dialog when the cart is empty, so callers must treat an
     * empty string as a stop. Customer name, email and both addresses are trimmed and
     * HTML-encoded; cMob is only trimmed, while oFor and cCode are inserted as given.
     */
    public final String buildPurchaseRequest(
            String cName,
            String cMob,
            String cEmail,
            String cAdd,
            String cSAdd,
            String oFor,
            String cCode,
            boolean isSinglePwd
    ) {

        StringBuilder reqID = new StringBuilder();
        StringBuilder qty = new StringBuilder();
        ArrayList<CartItem> cartItems = ProductListActivity.cartItems;

        if (cartItems.isEmpty()) {
            BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, this, "Product Not Found!, Please Add And Try Again");
            return "";
        }
        // Ids and quantities are joined by commas in cart order, so position n in PROID matches
        // position n in QTY. For example, ids 7 and 9 with quantities 2 and 1 give "7,9" and
        // "2,1"; a single item gives "7" and "2".
        if (cartItems.size() > 1) {
            for (int i = 0; i < cartItems.size(); i++) {
                if (i == cartItems.size() - 1) {
                    reqID.append(cartItems.get(i).product.productId);
                    qty.append(cartItems.get(i).quantity);
                } else {
                    reqID.append(cartItems.get(i).product.productId).append(",");
                    qty.append(cartItems.get(i).quantity).append(",");
                }
            }
        } else {
            reqID.append(cartItems.get(0).product.productId);
            qty.append(cartItems.get(0).quantity);
        }

        // When true, the stored SMS PIN is embedded in the request; otherwise the literal #SMSPWD#
        // marker is sent in its place.
        if (isSinglePwd) {
            StringBuilder request = new StringBuilder("<MRREQ><REQTYPE>ECPBUY</REQTYPE><MOBILENO>");
            com.norvalia.RequestTextHelpers.appendBoth(request, com.norvalia.SessionGlobals.mobileNo, "</MOBILENO><SMSPWD>");
            return request.append(com.norvalia.SessionGlobals.smsPin.trim()).append("</SMSPWD><PROID>")
                    .append(reqID.toString().trim()).append("</PROID><OFOR>").append(oFor).append("</OFOR><CNAME>")
                    .append(TextUtils.htmlEncode(cName.trim())).append("</CNAME><CMOB>").append(cMob.trim()).append("</CMOB><CEMAIL>")
                    .append(TextUtils.htmlEncode(cEmail.trim())).append("</CEMAIL><CADD>").append(TextUtils.htmlEncode(cAdd.trim())).append("</CADD><CSADD>")
                    .append(TextUtils.htmlEncode(cSAdd.trim())).append("</CSADD><QTY>").append(qty.toString().trim())
                    .append("</QTY><CCODE>").append(cCode).append("</CCODE><FROM>31</FROM></MRREQ>").toString();
        } else {
            return "<MRREQ>" +
                    "<REQTYPE>ECPBUY</REQTYPE>" +
                    "<MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO>" +
                    "<SMSPWD>#SMSPWD#</SMSPWD>" +
                    "<PROID>" + reqID.toString().trim() + "</PROID>" +
                    "<OFOR>" + oFor + "</OFOR>" +
                    "<CNAME>" + TextUtils.htmlEncode(cName.trim()) + "</CNAME>" +
                    "<CMOB>" + cMob.trim() + "</CMOB>" +
                    "<CEMAIL>" + TextUtils.htmlEncode(cEmail.trim()) + "</CEMAIL>" +
                    "<CADD>" + TextUtils.htmlEncode(cAdd.trim()) + "</CADD>" +
                    "<CSADD>" + TextUtils.htmlEncode(cSAdd.trim()) + "</CSADD>" +
                    "<QTY>" + qty.toString().trim() + "</QTY>" +
                    "<CCODE>" + cCode + "</CCODE>" +
                    "<FROM>31</FROM>" +
                    "</MRREQ>";
        }
    }

    /**
     * Cancelling the label's animation also stops the pulse loop, since withEndAction runs only
     * when an animation ends without being cancelled.
     */
    @Override
    public void onDestroy() {
        if (binding != null) {
            binding.tvCouponLabel.animate().cancel();
        }
        super.onDestroy();
    }

    /**
     * Hides the cart, summary and checkout button, leaving only the empty layout, so nothing can
     * be checked out.
     */
    public final void showEmptyCart() {
        binding.emptyCartLayout.setVisibility(View.VISIBLE);
        binding.cartContentLayout.setVisibility(View.GONE);
        binding.paymentSummaryLayout.setVisibility(View.GONE);
        binding.checkoutButton.setVisibility(View.GONE);
    }

    /**
     * Cancels first so repeated calls don't stack animations, and resets every animated property
     * so each cycle starts from rest. One cycle is 700 ms up to 1.08 scale, 4 px higher and 0.85
     * alpha, then 600 ms back, then the next call: 1.3 seconds in all.
     */
    public final void animatePulse(TextView tvCartTitle) {
        tvCartTitle.animate().cancel();

        // Reset everything before starting
        tvCartTitle.setScaleX(1f);
        tvCartTitle.setScaleY(1f);
        tvCartTitle.setTranslationY(0f);
        tvCartTitle.setAlpha(1f);

        tvCartTitle.animate()
                .scaleX(1.08f)
                .scaleY(1.08f)
                .translationY(-4f)
                .alpha(0.85f)
                .setDuration(700)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withEndAction(() -> {
                    // Runs only when the first half finishes without being cancelled, which is
                    // what lets onDestroy end the loop.
                    tvCartTitle.animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .translationY(0f)
                            .alpha(1f)
                            .setDuration(600)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .withEndAction(() -> animatePulse(tvCartTitle)) // loop
                            .start();
                })
                .start();
    }

}
