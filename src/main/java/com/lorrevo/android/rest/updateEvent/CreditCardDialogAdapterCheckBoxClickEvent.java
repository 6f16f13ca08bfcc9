/*
 * Adapter event for a card checkbox. It carries the selected state, a card id, a checkout flag and
 * a GetCardsResponse reference.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseAdapterEvent;
import com.lorrevo.android.rest.lorrevo.response.GetCardsResponse;

public class CreditCardDialogAdapterCheckBoxClickEvent extends BaseAdapterEvent {

    boolean isSelected;
    String cardId;
    /**
     * Starts false; only setCheckOut changes it.
     */
    private boolean isCheckOut = false;

    /**
     * Holds the response object by reference, so later changes to that object show through this
     * event.
     */
    GetCardsResponse getCardsResponse;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public GetCardsResponse getGetCardsResponse() {
        return getCardsResponse;
    }

    public void setGetCardsResponse(GetCardsResponse getCardsResponse) {
        this.getCardsResponse = getCardsResponse;
    }


    public boolean isCheckOut() {
        return isCheckOut;
    }

    public void setCheckOut(boolean checkOut) {
        isCheckOut = checkOut;
    }

}
