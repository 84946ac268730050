// Stands in for the UPI intent SDK's entry point (com.valdano.intent.sdk.api): the payment is asked of the payment app named by the caller, another app on the device, whose answer comes back to the caller as an activity result; nothing is paid here.
package com.valdano.intent.sdk.api;

import android.content.Context;
import android.content.Intent;

import com.valdano.intent.sdk.api.models.PhonePeEnvironment;

public class PhonePe {

    private static boolean initialised;

    public static void init(Context context, PhonePeEnvironment environment, String merchantId, String appId) {
        initialised = true;
    }

    /** The intent that opens the payment app packageName with the request; its result carries key_txn_result. */
    public static Intent getImplicitIntent(Context context, B2BPGRequest request, String packageName)
            throws PhonePeInitException {
        if (!initialised) {
            throw new PhonePeInitException("PhonePe.init was not called");
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(packageName);
        intent.putExtra("request", request.data);
        intent.putExtra("checksum", request.checksum);
        intent.putExtra("apiEndPoint", request.url);
        return intent;
    }

    /** The SDK's own availability-check callback, handed the result of the check. */
    public abstract static class irjuc implements CheckPhonePeAvailabilityInternalCallback {
    }
}
