// Stands in for PayU's asset provider image fetch (com.payu.assetprovider.task.ImageFetchTask): loads the image at the given address.
package com.payu.assetprovider.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.payu.assetprovider.model.ImageDetails;
import com.payu.assetprovider.task.base.BackgroundTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageFetchTask extends BackgroundTask<String, Void, ImageDetails> {

    public ImageDetails doInBackground(String... urls) {
        try (InputStream in = new URL(urls[0]).openStream()) {
            Bitmap image = BitmapFactory.decodeStream(in);
            return new ImageDetails(urls[0], image);
        } catch (IOException e) {
            return new ImageDetails(urls[0], null);
        }
    }
}
