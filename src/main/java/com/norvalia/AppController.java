/*
 * Registers itself in a static field when the app is created, sets up crash reporting and the
 * networking libraries, starts location tracking when a location permission is already granted,
 * and logs a hash for each signing certificate. getRequestQueue builds one request queue the first
 * time it is called and keeps it in requestQueue, so addToRequestQueue and any later caller share
 * it. getInstance returns null until onCreate has run, so callers depend on the application having
 * been created first.
 */
package com.norvalia;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

public class AppController extends Application {

    /**
     * Assigned in onCreate; getInstance simply hands this back.
     */
    public static AppController mInstance;
    /**
     * Stays null until the first getRequestQueue call; after that the same queue object is reused.
     */
    public com.android.volley.o requestQueue;
    /**
     * Set at most once by requestLocation, whose null check keeps a second tracker and duplicate
     * update registrations from being made.
     */
    public com.example.commonutils.LocationTracker locationHelper=null;

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * A null or empty tag falls back to "AppController", so untagged requests all share that one
     * tag.
     */
    public final void addToRequestQueue(com.android.volley.toolbox.StringRequest request, String tag) {
        request.setTag(TextUtils.isEmpty(tag) ? "AppController" : tag);

        getRequestQueue().a(request);
    }

    /**
     * Builds the queue with a disk cache whose directory is supplied by the helper, then starts
     * its dispatcher threads by hand instead of leaving them idle.
     */
    public final com.android.volley.o getRequestQueue() {
        if (requestQueue == null) {
            Context applicationContext = getApplicationContext();
            com.cashfree.pg.api.a paymentApiHandler = new com.cashfree.pg.api.a(new com.google.mlkit.common.internal.model.a(9));
            Context applicationContext1 = applicationContext.getApplicationContext();
            com.cashfree.pg.api.a paymentApiHandler1= new com.cashfree.pg.api.a(applicationContext1);
            com.android.volley.o requestQueue1 =  new com.android.volley.o(new com.android.volley.toolbox.DiskBasedCache(paymentApiHandler1::getVolleyCacheDir), paymentApiHandler);

            // Stop any running dispatchers before starting new ones
            com.android.volley.CacheDispatcher cacheDispatcher = requestQueue1.i;
            if (cacheDispatcher != null) {
                cacheDispatcher.quit();
            }

            for (com.android.volley.NetworkDispatcher networkDispatcher : requestQueue1.h) {
                if (networkDispatcher != null) {
                    networkDispatcher.quit();
                }
            }

            // The cache dispatcher is built from the new queue's own fields, so it works on the
            // same queues and cache that requests are added to.
            com.android.volley.CacheDispatcher cacheDispatcher2 = new com.android.volley.CacheDispatcher(requestQueue1.c, requestQueue1.d, requestQueue1.e, requestQueue1.g);
            requestQueue1.i = cacheDispatcher2;
            cacheDispatcher2.start();

            // Every slot of requestQueue1.h gets a freshly started NetworkDispatcher, so the
            // number of network threads equals that array's length.
            for (int i = 0; i < requestQueue1.h.length; i++) {
                com.android.volley.NetworkDispatcher networkDispatcher2 = new com.android.volley.NetworkDispatcher(requestQueue1.d, requestQueue1.f, requestQueue1.e, requestQueue1.g);
                requestQueue1.h[i] = networkDispatcher2;
                networkDispatcher2.start();
            }

            // The field is written only after all dispatchers are running, so a later call returns
            // this started queue without rebuilding it.
            this.requestQueue = requestQueue1;
        }
        return requestQueue;
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // This must come before anything below that calls getInstance, such as the Handler
        // construction, or that call would get null.
        mInstance = this;

        new Handler(AppController.getInstance().getMainLooper());
        Crashlytics crashlyticsKit = new Crashlytics();
        io.fabric.sdk.android.c.e(this, new io.fabric.sdk.android.g[]{crashlyticsKit});
        AndroidNetworking.initialize(getApplicationContext());
        com.cashfree.pg.api.a.initialize(getApplicationContext());

        // Location tracking starts after the libraries above have been initialised.
        requestLocation();

        ArrayList<String> fingerprints = new ArrayList<String>();
        try {
            String packageName = getPackageName();
            SigningInfo signingInfo = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
            // With several signers the current signers are used; with a single signer the whole
            // rotation history is used, so older certificates also yield hashes.
            Signature[] signatures = signingInfo.hasMultipleSigners() ? signingInfo.getApkContentsSigners() : signingInfo.getSigningCertificateHistory();
            for (Signature signature : signatures) {
                String fingerprint = com.norvalia.DialogHelpers.appHash(packageName, signature.toCharsString());
                // Null hashes are skipped. If anything above throws, the list keeps whatever was
                // collected before the failure, and the logging loop still runs.
                if (fingerprint != null) {
                    fingerprints.add(fingerprint);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        for(int i=0;i < fingerprints.size(); i++){
            Log.d("TEST-->","TEST = " + fingerprints.get(i));
        }

    }

    /**
     * Permission is checked only when the tracker is first created; if permission is granted
     * later, calling this again does nothing because locationHelper is already set.
     */
    public final void requestLocation() {
        if (locationHelper == null) {
            com.example.commonutils.LocationTracker tracker = new com.example.commonutils.LocationTracker(getApplicationContext(), new com.google.mlkit.common.internal.model.a(8));
            locationHelper = tracker;
            Context context = tracker.context;
            // Only start location updates when a location permission is granted
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                    || androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                FusedLocationProviderClient fusedLocationClient = tracker.locationClient;
                fusedLocationClient.getCurrentLocation(100, null).addOnSuccessListener(new androidx.core.view.inputmethod.a(tracker, 21));
                // Updates are requested every 600000 ms (10 minutes) and only after a move of at
                // least 100 metres. They are delivered on the main looper to
                // tracker.locationCallback.
                fusedLocationClient.requestLocationUpdates(new LocationRequest.Builder(100, 600000L).setMinUpdateDistanceMeters(100.0F)
                        .build(), tracker.locationCallback, Looper.getMainLooper());
            }
        }
    }
}
