// Stands in for the UPI intent SDK's availability-check callback (com.valdano.intent.sdk.api): whether payment by the app is available, and the response code.
package com.valdano.intent.sdk.api;

public interface CheckPhonePeAvailabilityInternalCallback {
    void onSuccess(Boolean available, String responseCode);

    void onFailure(Boolean available, String responseCode);
}
