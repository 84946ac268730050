/*
 * Reacts to dialog buttons shown by TransactionActivity, with the action number given at
 * construction choosing the branch. Action 0 confirms going back and sends a USER_CANCEL result
 * through the view, and action 1 records that going back was cancelled and cancels the dialog.
 * Action 2 retries the debit on the shared TransactionState, and any other action fails the
 * transaction with FAILED. Each analytics event is sent inside its own try/catch, so a failing
 * event service is only logged and the branch goes on.
 */
package com.valdano.intent.sdk.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.valdano.intent.sdk.api.TransactionRequest;

import analytics.ErrorCodes;
import analytics.EventService;

import data.TransactionResult;

import injection.SdkInstanceProvider;

import com.norvalia.AppHelpers;
import com.norvalia.NPSession;

import presenter.TransactionState;
import presenter.TransactionView;

public final class TransactionDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final TransactionActivity activity;

    /**
     * Values 0 to 2 select their own branches; any other value reaches the failure branch.
     */
    public TransactionDialogClickListener(TransactionActivity transactionActivity, int i2) {
        this.action = i2;
        this.activity = transactionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        int i2 = this.action;
        TransactionActivity transactionActivity = this.activity;
        switch (i2) {
            case 0: {
                TransactionState transactionState = transactionActivity.transactionState;
                // The result is delivered through the view, so without a view this branch only
                // logs a view-not-found error tagged 2. Codes 3 and 4 mark the same error in the
                // other two branches.
                if (transactionState.view != null) {
                    try {
                        EventService eventService = (EventService) SdkInstanceProvider.getInstance().getService(EventService.class);
                        eventService.sendEvent(eventService.createEvent("DEBIT_BACK_CONFIRMED"));
                    } catch (Exception e) {
                        com.norvalia.AppSettings.logError("EventDebug", "error in send event", e);
                    }
                    // The USER_CANCEL result is turned into JSON and handed to the view's
                    // sendResult with true; the view is cast to TransactionActivity for this call.
                    TransactionResult result = transactionState.resultFactory.create("USER_CANCEL");
                    TransactionView view = transactionState.view;
                    String json = result.toJsonString();
                    ((TransactionActivity) view).sendResult(json, true);
                } else {
                    NPSession.logPaymentViewError(ErrorCodes.TRANSACTION_VIEW_NOT_FOUND, 2);
                }
                return;
            }
            case 1:
                TransactionState transactionState = transactionActivity.transactionState;
                if (transactionState.view != null) {
                    try {
                        EventService eventService = (EventService) SdkInstanceProvider.getInstance().getService(EventService.class);
                        eventService.sendEvent(eventService.createEvent("DEBIT_BACK_CANCELLED"));
                    } catch (Exception e) {
                        com.norvalia.AppSettings.logError("EventDebug", "error in send event", e);
                    }
                } else {
                    NPSession.logPaymentViewError(ErrorCodes.TRANSACTION_VIEW_NOT_FOUND, 3);
                }
                // cancel() rather than dismiss(), so any cancel listener set on the dialog also
                // runs.
                dialogInterface.cancel();
                return;
            case 2:
                int i3 = TransactionActivity.REQUEST_CODE;
                // The dialog is dismissed before the retry is attempted, so it closes even when no
                // view is found.
                dialogInterface.dismiss();
                TransactionState transactionState2 = transactionActivity.transactionState;
                try {
                    EventService eventService = (EventService) SdkInstanceProvider.getInstance().getService(EventService.class);
                    eventService.sendEvent(eventService.createEvent("DEBIT_RETRY_PRESSED"));
                } catch (Exception e) {
                    com.norvalia.AppSettings.logError("EventDebug", "error in send event", e);
                }
                // The retry proceeds only when AppHelpers.isNullLogged returns false for the view.
                if (!AppHelpers.isNullLogged(transactionState2.view, "TransactionPresenter", "transactionView")) {
                    Activity viewActivity = (TransactionActivity) transactionState2.view;
                    viewActivity.runOnUiThread(new com.payu.ui.model.widgets.b(viewActivity, 3));
                    // retryCount grows only when a view exists and the debit call is actually made
                    // again.
                    transactionState2.retryCount++;
                    TransactionRequest transactionRequest = transactionState2.transactionRequest;
                    try {
                        EventService eventService = (EventService) SdkInstanceProvider.getInstance().getService(EventService.class);
                        eventService.sendEvent(eventService.createEvent("DEBIT_API_CALL"));
                    } catch (Exception e) {
                        com.norvalia.AppSettings.logError("EventDebug", "error in send event", e);
                    }
                    com.norvalia.AppSettings.logDebug("TransactionPresenter", "Starting debit call");
                    // The listener is attached to the state's result factory first; startDebit
                    // then gets the stored request, that listener and the state itself.
                    transactionState2.debitListener.attach(transactionState2.resultFactory);
                    transactionState2.debitClient.startDebit(transactionRequest, transactionState2.debitListener, transactionState2);
                    return;
                } else {
                    NPSession.logPaymentViewError(ErrorCodes.TRANSACTION_VIEW_NOT_FOUND, 4);
                    return;
                }
            default:
                int i4 = TransactionActivity.REQUEST_CODE;
                dialogInterface.dismiss();
                // Dismisses first, then passes the FAILED status to the transaction state's fail
                // method.
                transactionActivity.transactionState.fail("FAILED");
                return;
        }
    }
}
