// Stands in for the UPI intent SDK's error codes (analytics).
package analytics;

public enum ErrorCodes {
    TRANSACTION_VIEW_NOT_FOUND
}
