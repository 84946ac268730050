// Stands in for PayU's asset provider image (com.payu.assetprovider.model.ImageDetails): a fetched bitmap and where it came from.
package com.payu.assetprovider.model;

import android.graphics.Bitmap;

public class ImageDetails {
    public final String url;
    public final Bitmap image;

    public ImageDetails(String url, Bitmap image) {
        this.url = url;
        this.image = image;
    }
}
