/*
 * Bundles a context, a listener object, and a fused location provider client obtained from Google
 * Play services for that context, plus a slot for the last location.
 */
package com.example.commonutils;

import android.content.Context;
import android.location.Location;

import com.norvalia.LocationUpdateCallback;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

public final class LocationTracker {
    /**
     * Field initializers run before the constructor body, so this callback is built with this
     * tracker while context, listener and locationClient are still null.
     */
    public final LocationUpdateCallback locationCallback = new LocationUpdateCallback(this, 1);
    public final com.google.mlkit.common.internal.model.a listener;
    public final Context context;
    public final FusedLocationProviderClient locationClient;
    /**
     * Starts as null, since the constructor never sets it.
     */
    public Location lastLocation;

    public LocationTracker(Context context, com.google.mlkit.common.internal.model.a listener) {
        this.context = context;
        this.listener = listener;
        this.locationClient = LocationServices.getFusedLocationProviderClient(this.context);
    }
}
