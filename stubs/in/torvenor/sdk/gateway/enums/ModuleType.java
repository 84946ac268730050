// Stands in for the KYC gateway SDK's feature module types (in.torvenor.sdk.gateway.enums.ModuleType): the types callers name.
package in.torvenor.sdk.gateway.enums;

public enum ModuleType {
    KYC_OFFLINE, KYC_ML, KYC_NATIVE, UPI, ESIGN_MANDATE, ESIGN_OTP, ESIGN_BIOMETRICS
}
