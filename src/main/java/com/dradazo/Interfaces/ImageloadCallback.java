/*
 * Single-method callback interface that receives a Bitmap through run.
 */
package com.dradazo.Interfaces;

import android.graphics.Bitmap;

public interface ImageloadCallback {

    void run(Bitmap bmp);

}
