// Stand-in for the Zopim chat SDK's account observer (no registry serves the SDK).
package com.zopim.android.sdk.data.observers;

import com.zopim.android.sdk.model.Account;

public abstract class AccountObserver {
    public abstract void update(Account account);
}
