/*
 * Turns Geocoder results into at most one text line for a Kotlin callback. Both the error path and
 * the result path first dismiss the progress shown through BasePage and then call the callback
 * once. An error or an empty result list yields null. Otherwise the first address's first line is
 * used, or, when that line is missing or blank, a comma-separated join of its non-blank parts.
 */
package com.norvalia.utils;

import android.location.Address;
import android.location.Geocoder;

import com.norvalia.BasePage;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * GeocodeListener adapter that bridges Geocoder callbacks to a Kotlin (String?) -> Unit lambda.
 */
public final class GeocodeCallbackAdapter implements Geocoder.GeocodeListener {

    /**
     * Called once per geocode callback, with a String or null.
     */
    public final Function1 callback;

    public GeocodeCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(String errorMessage) {
        BasePage.dismissProgress();
        this.callback.invoke(null);
    }

    @Override
    public void onGeocode(List<Address> results) {
        BasePage.dismissProgress();
        // Only the first Address is used; any further results are ignored.
        if (!results.isEmpty()) {
            Address address = (Address) results.get(0);
            String line = address.getAddressLine(0);
            // A line that is only whitespace counts as missing, the same rule used for each part
            // below.
            if (line != null && !kotlin.text.StringsKt.isBlank(line)) {
                line = address.getAddressLine(0);
            } else {
                // No usable address line: join the non-blank address parts instead
                java.util.ArrayList sb = new java.util.ArrayList(10);
                String v;
                // Parts are collected in fixed order: feature name, sub-thoroughfare,
                // thoroughfare, sub-locality, locality, sub-admin area, admin area, postal code,
                // country; each must be non-null and non-blank to be kept.
                v = address.getFeatureName();
                if (v != null && !kotlin.text.StringsKt.isBlank(v)) {
                    sb.add(v);
                }
                v = address.getSubThoroughfare();
                if (v != null && !kotlin.text.StringsKt.isBlank(v)) {
                    sb.add(v);
                }
                v = address.getThoroughfare();
                if (v != null && !kotlin.text.StringsKt.isBlank(v)) {
                    sb.add(v);
                }
                v = address.getSubLocality();
                if (v != null && !kotlin.text.StringsKt.isBlank(v)) {
                    sb.add(v);
                }
                v = address.getLocality();
                if (v != null && !kotlin.text.StringsKt.isBlank(v)) {
                    sb.add(v);
                }
                v = address.getSubAdminArea();
                if (v != null && !kotlin.text.StringsKt.isBlank(v)) {
                    sb.add(v);
                }
                v = address.getAdminArea();
                if (v != null && !kotlin.text.StringsKt.isBlank(v)) {
                    sb.add(v);
                }
                v = address.getPostalCode();
                if (v != null && !kotlin.text.StringsKt.isBlank(v)) {
                    sb.add(v);
                }
                v = address.getCountryName();
                if (v != null && !kotlin.text.StringsKt.isBlank(v)) {
                    sb.add(v);
                }

                // Parts join with ", " and no prefix or suffix, and a limit of -1 means nothing is
                // truncated; parts "A", "B" give "A, B", and no parts give "", not null.
                line = kotlin.collections.CollectionsKt.joinToString(sb.size() <= 0 ? java.util.Collections.emptyList() : sb, ", ", "", "", -1, "...", null);
            }
            this.callback.invoke(line);
            return;
        }
        // Only an empty result list reaches here, so the callback gets null.
        this.callback.invoke(null);
    }
}
