// Stands in for the Cashfree payment SDK's saved-card delete reply (com.cashfree.pg.core.api.card.vault).
package com.cashfree.pg.core.api.card.vault;

public class DeleteSavedCardResponse {
}
