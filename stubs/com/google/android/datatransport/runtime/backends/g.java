// Stands in for the transport runtime's MetadataBackendRegistry (BackendRegistry merged into it)
// under its R8 name (com.google.android.datatransport.runtime.backends): the context whose manifest
// names the backends, and the factory their creation contexts come from.
package com.google.android.datatransport.runtime.backends;

import android.content.Context;

public class g {
    public final Context a;
    public final e b;

    public g(Context applicationContext, e creationContextFactory) {
        this.a = applicationContext;
        this.b = creationContextFactory;
    }
}
