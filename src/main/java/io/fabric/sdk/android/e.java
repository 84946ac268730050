/*
 * Callback interface offering a failure call taking an H and a completion call.
 */
package io.fabric.sdk.android;

import androidx.fragment.app.H;

public interface e {
    com.tejpratapsingh.pdfcreator.activity.b Y3 =
            new com.tejpratapsingh.pdfcreator.activity.b();

    void b(H error);

    void d();

}
