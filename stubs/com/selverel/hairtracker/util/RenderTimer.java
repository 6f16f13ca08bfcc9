// Stand-in for the hair tracker's render timer (native AR SDK, not served): milliseconds since it
// was made.
package com.selverel.hairtracker.util;

public class RenderTimer {
    private final long start = System.nanoTime();

    public long elapsedMillis() { return (System.nanoTime() - start) / 1_000_000L; }
}
