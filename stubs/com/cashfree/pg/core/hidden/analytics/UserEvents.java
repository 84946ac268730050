// Stands in for the Cashfree payment SDK's event names (com.cashfree.pg.core.hidden.analytics).
package com.cashfree.pg.core.hidden.analytics;

public enum UserEvents {
    cfevent_saved_card_fetch_error,
    cfevent_saved_card_delete_error,
    cfevent_payment_method_select
}
