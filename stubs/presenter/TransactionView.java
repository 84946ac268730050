// Stands in for the UPI intent SDK's transaction view contract (presenter).
package presenter;

public interface TransactionView {
    void sendResult(String resultJson, boolean finish);
}
