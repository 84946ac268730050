// Stands in for Fabric's empty start-up callback under its R8 name: nothing waits on kit start-up.
package com.tejpratapsingh.pdfcreator.activity;

public class b implements io.fabric.sdk.android.e {

    @Override
    public void b(androidx.fragment.app.H error) {
    }

    @Override
    public void d() {
    }
}
