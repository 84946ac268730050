// Stands in for a Fabric kit (io.fabric.sdk.android.Kit): the context it runs in and its start-up callbacks.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class g {

    public e initializationCallback = e.Y3;
    Context context;

    public abstract String getIdentifier();

    public Context getContext() {
        return context;
    }

    /** The kit's folder name under the app's files. */
    public String getPath() {
        return ".Fabric" + java.io.File.separator + getIdentifier();
    }

    public void onCancelled(Object result) {
    }

    public void onPostExecute(Object result) {
    }
}
