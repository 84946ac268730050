/*
 * Acts on the payment method picked in the bottom sheet for a voucher purchase, working on the
 * VoucherDetailsActivity reached through the opening listener's dispatcher. UPI and ZACKPAY build
 * a request with a fixed amount and pass it to the activity's startPurchase; they differ only in
 * its last flag. Any other method builds a request with an editable amount and posts it directly
 * as a SOAP call, with the reply going to a ResponseHandler.
 */
package com.dradazo.giftCard;

import com.norvalia.AdapterLib.ClickDispatcher;
import com.norvalia.BasePage;
import com.norvalia.PaymentSelectionBottomSheet;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;

public final class PaymentSelectedListener implements PaymentSelectionBottomSheet.OnPaymentSelectedListener {
    public final PaymentOpenListener openListener;
    public final double amount;

    public PaymentSelectedListener(PaymentOpenListener openListener, double amount) {
        this.openListener = openListener;
        this.amount = amount;
    }

    @Override
    public final void onPaymentSelected(PaymentSelectionBottomSheet.PaymentMethod method) {
        PaymentSelectionBottomSheet.PaymentMethod upi = PaymentSelectionBottomSheet.PaymentMethod.UPI;
        ClickDispatcher dispatcher = this.openListener.holder;
        double selectedAmount = this.amount;

        VoucherDetailsActivity called_Activity = (VoucherDetailsActivity) dispatcher.target;

        if (method == upi) {
            boolean is_amount_editable = false;
            String trx_detail = called_Activity.buildPurchaseRequest(is_amount_editable);
            double amount_recharge = selectedAmount;    // amount
            // String.valueOf on a double always keeps a decimal part, so an amount of 500 is sent
            // as "500.0".
            called_Activity.startPurchase(trx_detail, String.valueOf(amount_recharge), false);
        } else if (method == PaymentSelectionBottomSheet.PaymentMethod.ZACKPAY) {
            boolean is_amount_editable = false;
            String trx_detail = called_Activity.buildPurchaseRequest(is_amount_editable);
            double amount_recharge = selectedAmount;    // amount
            boolean useZackpay = true;
            called_Activity.startPurchase(trx_detail, String.valueOf(amount_recharge), useZackpay);
        } else {
            boolean is_amount_editable = true;
            String trx_detail = called_Activity.buildPurchaseRequest(is_amount_editable);
            try {

                // With no network, nothing is sent and no progress dialog appears. The catch
                // dismisses the dialog if building or sending the request throws.
                if (BasePage.isNetworkConnected(called_Activity)) {
                    BasePage.showProgressDialog(called_Activity);
                    String REQ_TAG_GiftCard = "GPGCTransaction";
                    String data_bytes = BasePage.buildSoapEnvelope(trx_detail, REQ_TAG_GiftCard);
                    // Posts to AppService.asmx under the base URL, tagged with the same action
                    // name that was used to build the envelope.
                    String serviceUrl = com.norvalia.AppSettings.baseUrl.concat("AppService.asmx");
                    String SOAP_ACTION_REQ = REQ_TAG_GiftCard;
                    AndroidNetworking.post(serviceUrl)
                            .setContentType("application/soap+xml")
                            .addByteBody(data_bytes.getBytes())
                            .setTag(SOAP_ACTION_REQ)
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new ResponseHandler(called_Activity, 0));

                }
            } catch (Exception e) {
                BasePage.dismissProgress();
                e.printStackTrace();
            }
        }

    }
}
