// Stands in for PayU CheckoutPro's API layer (com.payu.checkoutpro.layers.PayUbizApiLayer): the results
// it hands to callbacks on the main thread and the checkout settings. No PayU service is reached.
package com.payu.checkoutpro.layers;

import com.payu.assetprovider.model.ImageDetails;
import com.payu.base.listeners.OnFetchImageListener;

import kotlin.jvm.functions.Function1;

public class PayUbizApiLayer {
    public Object lastResult;
    public com.payu.checkoutpro.models.PayUCheckoutProConfig config;

    public static void runCallback(PayUbizApiLayer layer, Function1 callback) {
        callback.invoke(layer.lastResult);
    }

    /** R8's name for the task that hands a held model to its API layer. */
    public static void b(com.payu.checkoutpro.models.x task) {
        task.layer.lastResult = task.value;
    }

    public static class ImageFetchCallback {
        public static void deliverImage(OnFetchImageListener listener, ImageDetails imageDetails) {
            listener.onImageGenerated(imageDetails);
        }
    }
}
