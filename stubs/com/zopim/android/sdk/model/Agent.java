// Stand-in for the Zopim chat SDK's agent record (no registry serves the SDK).
package com.zopim.android.sdk.model;

public class Agent {
    private final String displayName;

    public Agent(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String toString() {
        return displayName;
    }
}
