// Stands in for Fabric's IdManager (io.fabric.sdk.android.services.common): the app and kits it identifies.
package io.fabric.sdk.android.services.common;

import android.content.Context;

import java.util.Collection;

public class s {

    public static final Object l = new Object();

    public final Context context;
    public final String packageName;
    public final Collection kits;

    public s(Context context, String packageName, Collection kits) {
        this.context = context;
        this.packageName = packageName;
        this.kits = kits;
    }
}
