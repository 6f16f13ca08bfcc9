// Stand-in for the Zopim chat SDK's connection observer (no registry serves the SDK).
package com.zopim.android.sdk.data.observers;

import com.zopim.android.sdk.model.Connection;

public abstract class ConnectionObserver {
    public abstract void update(Connection connection);
}
