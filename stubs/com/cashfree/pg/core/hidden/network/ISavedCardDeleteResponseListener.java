// Stands in for the Cashfree payment SDK's saved-card delete callback (com.cashfree.pg.core.hidden.network).
package com.cashfree.pg.core.hidden.network;

import com.cashfree.pg.core.api.card.vault.DeleteSavedCardResponse;
import com.cashfree.pg.core.api.utils.CFErrorResponse;

public interface ISavedCardDeleteResponseListener {

    void onSuccess(DeleteSavedCardResponse response);

    void onFailure(CFErrorResponse error);
}
