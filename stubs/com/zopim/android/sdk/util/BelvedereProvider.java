// Stand-in for the Zopim chat SDK's holder of the shared Belvedere attachment picker (neither library
// is served by any registry): images, several at a time.
package com.zopim.android.sdk.util;

import android.content.Context;

import com.zendesk.belvedere.Belvedere;

public enum BelvedereProvider {
    INSTANCE;

    private Belvedere belvedere;

    public synchronized Belvedere getInstance(Context context) {
        if (belvedere == null) {
            belvedere = Belvedere.from(context).withContentType("image/*").withAllowMultiple(true).build();
        }
        return belvedere;
    }
}
