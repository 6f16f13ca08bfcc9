/*
 * Event carrying the id of a card for the default action. The id is null until setCardId is
 * called.
 */
package com.lorrevo.android.rest.updateEvent;

public class CreditCardManagementAdapterBtnDefaultEvent {
    String cardId;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
