// Stands in for the UPI intent SDK's environments (com.valdano.intent.sdk.api.models).
package com.valdano.intent.sdk.api.models;

public enum PhonePeEnvironment {
    SANDBOX,
    RELEASE
}
