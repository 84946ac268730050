// Stands in for the Cashfree payment SDK's kept transaction state (com.cashfree.pg.core.api.persistence).
package com.cashfree.pg.core.api.persistence;

import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;

public class CFPersistence {

    private static final CFPersistence INSTANCE = new CFPersistence();
    private TxnState status = TxnState.PENDING;
    private PaymentInitiationData paymentInitiationData;

    public static CFPersistence getInstance() {
        return INSTANCE;
    }

    public void setStatus(TxnState status) {
        this.status = status;
    }

    public TxnState getStatus() {
        return status;
    }

    public void setPaymentInitiationData(PaymentInitiationData paymentInitiationData) {
        this.paymentInitiationData = paymentInitiationData;
    }
}
