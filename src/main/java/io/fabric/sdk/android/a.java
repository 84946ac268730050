/*
 * Creates a ResponseDispatcher bound to the application context obtained from whatever context is
 * passed in, and keeps it in a field.
 */
package io.fabric.sdk.android;

import android.app.Application;
import android.content.Context;

import com.solritra.dmrcmnmoneytransfer.ResponseDispatcher;

public final class a {
    public final ResponseDispatcher a;

    public a(Context context) {
        Application application = (Application) context.getApplicationContext();
        a = new ResponseDispatcher(application);
    }
}
