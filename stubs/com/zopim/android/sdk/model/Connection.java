// Stand-in for the Zopim chat SDK's connection state (no registry serves the SDK).
package com.zopim.android.sdk.model;

public class Connection {
    public enum Status { CONNECTING, CONNECTED, NO_CONNECTION }

    private final Status status;

    public Connection(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
