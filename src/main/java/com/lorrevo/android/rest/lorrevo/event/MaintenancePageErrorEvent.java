package com.lorrevo.android.rest.lorrevo.event;

/**
 * Tells the screens that the back office is under maintenance (status 7000): the message to show
 * and the page to open.
 */
public class MaintenancePageErrorEvent {
    String message;
    String redirectUrl;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
