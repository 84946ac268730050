// Stands in for the UPI intent SDK's entry point (com.valdano.intent.sdk.api): no payment app can be reached, so no payment intent is ever handed out and nothing is paid.
package com.valdano.intent.sdk.api;

import android.content.Context;
import android.content.Intent;

import com.valdano.intent.sdk.api.models.PhonePeEnvironment;

public class PhonePe {

    private static boolean initialised;

    public static void init(Context context, PhonePeEnvironment environment, String merchantId, String appId) {
        initialised = true;
    }

    public static Intent getImplicitIntent(Context context, B2BPGRequest request, String packageName)
            throws PhonePeInitException {
        if (!initialised) {
            throw new PhonePeInitException("PhonePe.init was not called");
        }
        throw new PhonePeInitException("No UPI payment app is available");
    }

    /** The SDK's own availability-check callback, handed the result of the check. */
    public abstract static class irjuc implements CheckPhonePeAvailabilityInternalCallback {
    }
}
