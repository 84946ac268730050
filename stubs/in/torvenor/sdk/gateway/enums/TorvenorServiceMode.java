// Stands in for the KYC gateway SDK's service modes (in.torvenor.sdk.gateway.enums.TorvenorServiceMode): the modes callers name.
package in.torvenor.sdk.gateway.enums;

public enum TorvenorServiceMode {
    AADHAAR_OFFLINE, UPI, OTP
}
