// Stands in for the Cashfree payment SDK's saved-cards reply (com.cashfree.pg.core.api.card.vault).
package com.cashfree.pg.core.api.card.vault;

public class SavedCardsResponse {

    private final Object[] savedCards;

    public SavedCardsResponse(Object[] savedCards) {
        this.savedCards = savedCards;
    }

    public Object[] getSavedCards() {
        return savedCards;
    }
}
