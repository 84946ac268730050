/*
 * Builds a fragment off the main thread and delivers it to a listener on the main thread.
 * postToNavigation lazily starts a handler thread and posts the fragment-producing function there
 * as action code 0. fetchAndPost runs it on that thread and posts the fragment back to the main
 * thread. notifyAndQuit hands a fragment to the listener, quits the thread's looper and clears the
 * handler so a later post starts a fresh thread.
 */
package com.payu.checkoutpro.handlers;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.activity.s;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class NavigationHandler {
    public com.payu.checkoutpro.listeners.NavigationListener<? super Fragment> listener;

    public Handler navigationHandler;
    public Handler mainHandler;

    public NavigationHandler(com.payu.checkoutpro.listeners.NavigationListener<? super Fragment> listener) {
        this.listener = listener;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public final void postToNavigation(Function0<Fragment> action) {
        // The handler thread is created when none is running and reused for later posts.
        if (navigationHandler == null) {
            HandlerThread thread = new HandlerThread("payu_navigation_handler");
            thread.start();
            navigationHandler = new Handler(thread.getLooper());
        }
        Handler handler = navigationHandler;
        if (handler == null) return;
        handler.post(new ActionRunnable(0, action, this));
    }

    public static final void fetchAndPost(Function0<Fragment> action, NavigationHandler thisRef) {
        Fragment fnResult = action.invoke();
        // Runs on the navigation thread, so the work inside action.invoke() happens there; only
        // its result crosses to the main thread.
        thisRef.mainHandler.post(new s(29, thisRef, fnResult));
    }

    public static final void notifyAndQuit(NavigationHandler thisRef, Fragment fnResult) {
        com.payu.checkoutpro.listeners.NavigationListener<? super Fragment> listener = thisRef.listener;
        if (listener != null) {
            listener.onResult(fnResult);
        }
        Handler handler = thisRef.navigationHandler;
        if (handler != null) {
            Looper looper = handler.getLooper();
            if (looper != null) {
                // quitSafely lets messages already queued run before the looper stops; clearing
                // the field below makes the next postToNavigation start a new thread.
                looper.quitSafely();
            }
            thisRef.navigationHandler = null;
        }
    }
}
