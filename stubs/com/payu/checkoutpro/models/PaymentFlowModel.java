// Stands in for PayU CheckoutPro's payment flow model (com.payu.checkoutpro.models): the last payment
// model, error and screen of the flow, as its callbacks deliver them.
package com.payu.checkoutpro.models;

import androidx.fragment.app.Fragment;

import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PaymentModel;

public class PaymentFlowModel {
    public PaymentModel paymentModel;
    public ErrorResponse error;
    public Fragment result;

    public static class Callbacks {
        public static void deliverPaymentModel(PaymentFlowModel model, PaymentModel paymentModel) { model.paymentModel = paymentModel; }
        public static void deliverError(PaymentFlowModel model, ErrorResponse error) { model.error = error; }
        public static void deliverResult(PaymentFlowModel model, Fragment result) { model.result = result; }
    }
}
