/*
 * Keeps a device location fix in session-wide string fields while the activity runs. On creation
 * it checks both location permissions and GPS, then asks for one high-accuracy fix plus repeating
 * updates, and updateLocation stores latitude, longitude and accuracy in SessionGlobals once the
 * device is at least 10 metres from the last stored fix. Permission prompts use request code 11, a
 * granted result starts updates, and onDestroy removes the repeating callback.
 * fetchCurrentLocation runs the same checks for callers and reports through a ResultListener;
 * touches outside a focused EditText hide the keyboard and back finishes the activity.
 */
package com.norvalia;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public class LocationPermissionActivity extends AppCompatActivity  {

    /**
     * Created in onCreate before any permission or GPS check, so later methods use it without a
     * null test.
     */
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Holds the callback from the latest startLocationUpdates call; onDestroy removes only the
     * callback stored here.
     */
    public LocationCallback locationCallback;

    public final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.norvalia.NPSession.hideKeyboard(this);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        if (!hasPermissions(this, locationPermissions)) {
            ActivityCompat.requestPermissions(this, locationPermissions, 11);
        } else {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                startLocationUpdates();
            } else {
                // With GPS off no updates are started; the user is sent to the system location
                // settings instead.
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }
        addBackPressedCallback(this, () -> {
            finish();
        });
    }

    /**
     * Starts two requests that both feed updateLocation: a single current fix, and repeating
     * updates every 5000 ms at high accuracy. It runs only after the permission check has passed.
     */
    public final void startLocationUpdates() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // The null cancellation token means this one-shot request cannot be cancelled from here; a
        // null fix is ignored.
        fusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, null)
                .addOnSuccessListener(loc -> {
                    if (loc != null) {
                        updateLocation(this, loc);
                    }
                });

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                // One result can carry several fixes; each goes through the 10-metre test in
                // order, so later ones are compared with whichever fix was stored last.
                for (Location location : locationResult.getLocations()) {
                    updateLocation(LocationPermissionActivity.this, location);
                }
            }
        };

        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    public static void updateLocation(LocationPermissionActivity activity, Location location) {
        // On the first call lastLocation is null and the fix is always stored; after that, a fix 7
        // m away is dropped while one 12 m away replaces it.
        Location lastLocation = com.google.mlkit.vision.common.internal.c.b_3;

        // Only record a new position once it is at least 10 metres from the last one
        if (lastLocation == null || lastLocation.distanceTo(location) >= 10) {

            com.google.mlkit.vision.common.internal.c.b_3 = location;
            // Values are stored as text through String.valueOf, so an accuracy of 4.5f becomes
            // "4.5".
            com.norvalia.SessionGlobals.latitude = String.valueOf(location.getLatitude());
            com.norvalia.SessionGlobals.longitude = String.valueOf(location.getLongitude());
            com.norvalia.SessionGlobals.accuracy = String.valueOf(location.getAccuracy());
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }
    /**
     * Reports a message and a success flag to callback; the fix itself is neither passed on nor
     * stored. Failed permission or GPS checks report false at once without waiting for the user.
     */
    public final void fetchCurrentLocation(ResultListener callback) {

        if (!hasPermissions(this, locationPermissions)) {
            // The prompt's outcome goes to onRequestPermissionsResult and this method is not
            // rerun, so the caller must try again.
            ActivityCompat.requestPermissions(this, locationPermissions, 11);
            callback.onResult("Location Permission Not Allowed, Please Allow And Try Again", false);
            return;
        }

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isGpsEnabled) {
            callback.onResult("GPS Location Disabled, Please Enable And Try Again", false);
            return;
        }
        fusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, null)
                .addOnSuccessListener(
                        location -> {
                            // A successful task can still yield a null fix, which is reported as
                            // an error with false.
                            if (location != null) {
                                callback.onResult("Location Obtained Successfully", true);
                            } else {
                                callback.onResult("Location error", false);
                            }
                        })
                .addOnFailureListener(e -> callback.onResult("Location Failure", false));
    }

    /**
     * Ignores requestCode and grantResults and re-reads the current grant state; when both are
     * granted, updates start without the GPS check made in onCreate.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (hasPermissions(this, locationPermissions)) {
            startLocationUpdates();
        } else {
            Toast.makeText(this, "Location permission denied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns false at the first permission not granted; an empty list returns true.
     */
    public static boolean hasPermissions(LocationPermissionActivity activity, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Tapping outside a focused text field clears its focus and hides the keyboard
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Only a press outside the focused field's visible area clears focus; a press
                // inside leaves the keyboard up.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    hideKeyboard(this);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    public static void hideKeyboard(LocationPermissionActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // With nothing focused a new View is created so getWindowToken is never called on null.
        if (focus == null) focus = new View(activity);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
    public static void addBackPressedCallback(LocationPermissionActivity activity, BackNavigationHandler navigationHandler) {
        // Created enabled and registered with the activity as lifecycle owner, so it replaces the
        // default back handling and is dropped when the activity is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigationHandler.execute();
            }
        };
        activity.getOnBackPressedDispatcher().addCallback(activity, callback);
    }
}
