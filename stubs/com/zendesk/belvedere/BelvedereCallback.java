// Stand-in for the Belvedere attachment picker's result callback (the library is not served by any
// registry): success(result) receives the picked files.
package com.zendesk.belvedere;

public abstract class BelvedereCallback<T> {
    public abstract void success(T result);
}
