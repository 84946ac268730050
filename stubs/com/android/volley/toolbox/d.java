// Stands in for Volley's DiskBasedCache under its R8 name: the cache folder comes from the app's handler.
package com.android.volley.toolbox;

import java.io.File;

public class d extends DiskBasedCache {

    public d(final com.cashfree.pg.api.a folderSource) {
        super(new FileSupplier() {
            @Override
            public File get() {
                return folderSource.getVolleyCacheDir();
            }
        });
    }
}
