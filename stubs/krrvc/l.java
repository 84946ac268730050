// Stands in for the UPI intent SDK's error codes (krrvc).
package krrvc;

public enum l {
    TRANSACTION_VIEW_NOT_FOUND
}
