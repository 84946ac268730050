// Stands in for the UPI intent SDK's transaction presenter state (presenter): no payment app can be
// reached, so every debit ends as failed.
package presenter;

import com.valdano.intent.sdk.api.TransactionRequest;

import data.TransactionResult;

public class TransactionState {
    public TransactionView view;
    public final TransactionResult.Factory resultFactory = new TransactionResult.Factory();
    public int retryCount;
    public final TransactionRequest transactionRequest;
    public final DebitListener debitListener = new DebitListener();
    public final DebitClient debitClient = new DebitClient();

    public TransactionState(TransactionView view, TransactionRequest transactionRequest) {
        this.view = view;
        this.transactionRequest = transactionRequest;
    }

    /** Ends the transaction with this status and hands the result to the view. */
    public void fail(String status) {
        if (view != null) {
            view.sendResult(resultFactory.create(status).toJsonString(), true);
        }
    }

    /** Hears how a debit ended. */
    public static class DebitListener {
        private TransactionResult.Factory resultFactory;

        public void attach(TransactionResult.Factory resultFactory) {
            this.resultFactory = resultFactory;
        }

        public void onDebitFailed(TransactionState state) {
            state.fail(resultFactory.create("FAILED").status);
        }
    }

    /** Debits a request through a payment app; there is none, so the debit fails. */
    public static class DebitClient {
        public void startDebit(TransactionRequest request, DebitListener listener, TransactionState state) {
            listener.onDebitFailed(state);
        }
    }
}
