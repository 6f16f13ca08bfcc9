/*
 * Event carrying a token string for a card removal. The token is null until setToken is called.
 */
package com.lorrevo.android.rest.updateEvent;

public class CreditCardManagementAdapterBtnRemoveEvent {

    String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
