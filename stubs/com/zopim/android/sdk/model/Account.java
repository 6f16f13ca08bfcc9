// Stand-in for the Zopim chat SDK's account state (no registry serves the SDK): whether an agent of
// the requested department can take the chat.
package com.zopim.android.sdk.model;

public class Account {
    public enum Status { ONLINE, OFFLINE }

    private final Status status;

    public Account(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
