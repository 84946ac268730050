// Stands in for the Cashfree payment SDK's saved-cards callback (com.cashfree.pg.core.hidden.network).
package com.cashfree.pg.core.hidden.network;

import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.core.api.utils.CFErrorResponse;

public interface ISavedCardsResponseListener {

    void onSuccess(SavedCardsResponse response);

    void onFailure(CFErrorResponse error);
}
