package com.lorrevo.android.rest.lorrevo.request;

/**
 * Body of cathayBankOneClickPay/updateCard: which saved card and the name to give it,
 * {"cardId":…,"cardName":…}.
 */
public class CreditCardRequest {
    private final String cardId;
    private final String cardName;

    public CreditCardRequest(String cardId, String cardName) {
        this.cardId = cardId;
        this.cardName = cardName;
    }
}
