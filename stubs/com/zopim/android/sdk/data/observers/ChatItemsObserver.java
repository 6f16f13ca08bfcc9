// Stand-in for the Zopim chat SDK's chat log observer (no registry serves the SDK). Each delivery
// is a fresh copy of the chat log, keyed by row id in time order, so the observer may consume it.
package com.zopim.android.sdk.data.observers;

import android.content.Context;

import com.zopim.android.sdk.model.items.RowItem;

import java.util.TreeMap;

public abstract class ChatItemsObserver {
    protected final Context context;

    public ChatItemsObserver(Context context) {
        this.context = context;
    }

    protected abstract void updateChatItems(TreeMap<String, RowItem> chatItems);

    public final void update(TreeMap<String, RowItem> chatLog) {
        TreeMap<String, RowItem> copy = new TreeMap<>();
        for (RowItem item : chatLog.values()) {
            copy.put(item.getId(), item.copy());
        }
        updateChatItems(copy);
    }
}
