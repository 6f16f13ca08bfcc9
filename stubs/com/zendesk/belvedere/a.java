// Stand-in for the Belvedere attachment picker's result callback (obfuscated name `a`; the library is
// not served by any registry): b(result) receives the picked files.
package com.zendesk.belvedere;

public abstract class a<T> {
    public abstract void b(T result);
}
