// Stands in for androidx.core's ActivityRecreator lifecycle watcher under its R8 name (androidx.core.app):
// follows the activity being recreated; a is the token of the recreation under way.
package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class d implements Application.ActivityLifecycleCallbacks {
    public Object a;
    public Activity b;
    public final int c;
    public boolean d;
    public boolean e;

    public d(Activity activity) {
        this.b = activity;
        this.c = activity.hashCode();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (b == activity) {
            d = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (e && !d) {
            a = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (b == activity) {
            b = null;
            e = true;
        }
    }
}
