// Stand-in for the make-up engine's render debug info (native AR SDK, not served): collects the
// named values a renderer reports.
package com.selverel.mfemakeupkit.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class MFEDebugInfo {
    public final String name;
    public final Map<String, Object> simple = new LinkedHashMap<>();
    public final Map<String, Object> detailed = new LinkedHashMap<>();

    public MFEDebugInfo(String name) { this.name = name; }

    public void addSimpleDebugInfo(String key, Object value) { simple.put(key, value); }

    public void addDetailedDebugInfo(String key, Object value) { detailed.put(key, value); }
}
