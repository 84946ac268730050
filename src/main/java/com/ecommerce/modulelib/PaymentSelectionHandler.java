/*
 * Runs the purchase once the user picks a payment method in PaymentSelectionBottomSheet. It holds
 * the checkout details captured when it was built and reaches CartActivity through the dispatcher
 * stored in CartCheckoutRequest. The activity builds the purchase request text, using the coupon
 * currently typed in etCoupon. UPI and ZACKPAY pass that text to startPayment with a callback
 * built around the CheckoutBottomSheet. Any other method posts it directly to the ECOM_ProductBuy
 * SOAP action, whose reply goes to a mode-1 CartResponseListener.
 */
package com.ecommerce.modulelib;

import com.norvalia.BasePage;
import com.norvalia.PaymentSelectionBottomSheet;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;

public final class PaymentSelectionHandler implements PaymentSelectionBottomSheet.OnPaymentSelectedListener {
    public final String addressId;
    public final String userId;
    public final String couponCode;
    public final String paymentReference;
    public final String mobileNumber;
    public final CheckoutBottomSheet listener;
    public final CartCheckoutRequest cartRequest;
    public final String instructions;

    /**
     * Every value is fixed when the handler is built; only the coupon is read live from the screen
     * at selection time.
     */
    public PaymentSelectionHandler(CartCheckoutRequest cartCheckoutRequest, String userId, String paymentReference, String addressId, String couponCode, String instructions, String mobileNumber, CheckoutBottomSheet checkoutBottomSheet) {
        this.cartRequest = cartCheckoutRequest;
        this.userId = userId;
        this.paymentReference = paymentReference;
        this.addressId = addressId;
        this.couponCode = couponCode;
        this.instructions = instructions;
        this.mobileNumber = mobileNumber;
        this.listener = checkoutBottomSheet;
    }

    @Override
    public final void onPaymentSelected(PaymentSelectionBottomSheet.PaymentMethod paymentMethod) {
        com.airbnb.lottie.network.e requestCallbackDispatcher = this.cartRequest.cartActivity;
        CheckoutBottomSheet checkoutBottomSheet = this.listener;
        String userId = this.userId;
        String paymentReference = this.paymentReference;
        String addressId = this.addressId;
        String couponCode = this.couponCode;
        String instructions = this.instructions;
        String mobileNumber = this.mobileNumber;
        // Enum identity comparison, so a null method fails both checks and takes the direct
        // purchase path at the end.
        if (paymentMethod == PaymentSelectionBottomSheet.PaymentMethod.UPI) {
            CartActivity cartActivity = (CartActivity) requestCallbackDispatcher.b_3;
            // The final flag is false for both gateway paths and true only for the direct purchase
            // below.
            String purchaseRequest = cartActivity.buildPurchaseRequest(userId, paymentReference, addressId, couponCode, instructions, mobileNumber, cartActivity.binding.etCoupon.getText(), false);
            jmjou.e upiCallback = new jmjou.e(checkoutBottomSheet, 20);
            ((CartActivity) requestCallbackDispatcher.b_3).startPayment(false, purchaseRequest, paymentReference, upiCallback);
            return;
        }
        if (paymentMethod == PaymentSelectionBottomSheet.PaymentMethod.ZACKPAY) {
            CartActivity cartActivity2 = (CartActivity) requestCallbackDispatcher.b_3;
            String purchaseRequest2 = cartActivity2.buildPurchaseRequest(userId, paymentReference, addressId, couponCode, instructions, mobileNumber, cartActivity2.binding.etCoupon.getText(), false);
            com.airbnb.lottie.network.c responseHandler = new com.airbnb.lottie.network.c(checkoutBottomSheet, 22);
            ((CartActivity) requestCallbackDispatcher.b_3).startPayment(true, purchaseRequest2, paymentReference, responseHandler);
            return;
        }
        CartActivity cartActivity3 = (CartActivity) requestCallbackDispatcher.b_3;
        // The activity is read from the dispatcher's b_3 field and cast to CartActivity on every
        // path, so that field must hold a CartActivity.
        String purchaseRequest3 = cartActivity3.buildPurchaseRequest(userId, paymentReference, addressId, couponCode, instructions, mobileNumber, cartActivity3.binding.etCoupon.getText(), true);
        final CartActivity cartActivity4 = (CartActivity) requestCallbackDispatcher.b_3;
        try {
            // Without a connection the request is skipped, and no progress dialog or message is
            // shown.
            if (BasePage.isNetworkConnected(cartActivity4)) {
                BasePage.showProgressDialog(cartActivity4);
                // The request text is wrapped in a SOAP envelope for ECOM_ProductBuy and sent as
                // raw bytes with the SOAP 1.2 content type to service.asmx under the base URL. The
                // tag matches the action name.
                String soapEnvelope = BasePage.buildSoapEnvelope(purchaseRequest3, "ECOM_ProductBuy");
                AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("service.asmx")).setContentType("application/soap+xml").addByteBody(soapEnvelope.getBytes()).setTag("ECOM_ProductBuy").setPriority(Priority.HIGH).build().getAsString(new CartResponseListener(cartActivity4, checkoutBottomSheet, 1));
            }
        } catch (Exception e) {
            // An exception while building or queuing the request closes the progress dialog that
            // may have been opened just above.
            BasePage.dismissProgress();
            e.printStackTrace();
        }
    }
}
