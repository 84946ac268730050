package com.norvalia;

import android.location.Location;

import com.example.commonutils.LocationTracker;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/**
 * Location callback serving two receivers, chosen by type: 0 forwards each fix to a
 * LocationPermissionActivity, and any other value feeds a LocationTracker. target must be of the
 * matching class, or the cast throws ClassCastException.
 */
public final class LocationUpdateCallback extends LocationCallback {
    public final int type;
    public final Object target;

    public LocationUpdateCallback(Object target2, int type) {
        this.type = type;
        target = target2;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        switch (this.type) {
            case 0:
                // Quietly does nothing if the result or its last location is null.
                if (locationResult != null) {
                    Location lastLocation = locationResult.getLastLocation();
                    if (lastLocation != null) {
                        LocationPermissionActivity.updateLocation((LocationPermissionActivity) this.target, lastLocation);
                        return;
                    }
                    return;
                }
                return;
            default:
                Location lastLocation2 = locationResult.getLastLocation();
                if (lastLocation2 != null) {
                    LocationTracker locationTracker = (LocationTracker) this.target;
                    Location location = locationTracker.lastLocation;
                    // Stores the fix only when an earlier location exists and the new one is at
                    // least 100 metres away, since distanceTo returns metres. For example, a fix
                    // 80 m away is dropped and one 120 m away is stored and saved. When
                    // lastLocation is null, nothing is ever assigned here.
                    if (location != null && lastLocation2.distanceTo(location) >= 100.0f) {
                        locationTracker.lastLocation = lastLocation2;
                        // getClass() throws NullPointerException when listener is null, and that
                        // stops the code before the location is saved.
                        locationTracker.listener.getClass();
                        com.google.mlkit.common.internal.model.a.saveLocation(lastLocation2);
                        return;
                    }
                    return;
                }
        }
    }
}
