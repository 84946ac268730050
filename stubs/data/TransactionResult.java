// Stands in for the UPI intent SDK's transaction result (data): the status handed back to the app
// as JSON under "key_txn_result".
package data;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionResult {
    public final String status;

    public TransactionResult(String status) {
        this.status = status;
    }

    public String toJsonString() {
        try {
            return new JSONObject().put("status", status).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes the result for a status such as "FAILED" or "USER_CANCEL". */
    public static class Factory {
        public TransactionResult create(String status) {
            return new TransactionResult(status);
        }
    }
}
