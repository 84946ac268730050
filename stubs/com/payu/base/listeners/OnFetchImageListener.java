// Stands in for PayU CheckoutPro's image callback (com.payu.base.listeners.OnFetchImageListener).
package com.payu.base.listeners;

import com.payu.assetprovider.model.ImageDetails;

public interface OnFetchImageListener {
    void onImageGenerated(ImageDetails imageDetails);
}
