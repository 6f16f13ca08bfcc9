package storage.preference.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's one key/value store (the interceptor, AppPreferences, the splash and the obfuscated
 * callers all read and write here). Values of any type are kept as JSON in SharedPreferences
 * together with their class (and, for a collection or map, the class of its first element), so a
 * value comes back with the type it was put with. Putting null removes the key. Before init the
 * values live only in memory.
 */
public final class PreferenceStore {
    private static final String FILE = "PreferenceStore";
    private static final Gson gson = new Gson();
    private static final Map<String, String> memory = new ConcurrentHashMap<>();
    private static SharedPreferences prefs;

    private PreferenceStore() {
    }

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean isInitialized() {
        return prefs != null;
    }

    public static <T> boolean put(String key, T value) {
        if (key == null) {
            return false;
        }
        if (value == null) {
            memory.remove(key);
            return prefs == null || prefs.edit().remove(key).commit();
        }
        String stored;
        try {
            stored = encode(value);
        } catch (RuntimeException e) {
            return false;
        }
        if (prefs == null) {
            memory.put(key, stored);
            return true;
        }
        return prefs.edit().putString(key, stored).commit();
    }

    public static <T> T get(String key) {
        return get(key, null);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        String stored = key == null ? null : prefs != null ? prefs.getString(key, null) : memory.get(key);
        if (stored == null) {
            return defaultValue;
        }
        try {
            T value = (T) decode(stored);
            return value != null ? value : defaultValue;
        } catch (RuntimeException | ClassNotFoundException e) {
            return defaultValue;
        }
    }

    public static boolean contains(String key) {
        return key != null && (prefs != null ? prefs.contains(key) : memory.containsKey(key));
    }

    private static String encode(Object value) {
        JsonObject o = new JsonObject();
        o.addProperty("c", value.getClass().getName());
        if (value instanceof Collection && !((Collection<?>) value).isEmpty()) {
            Object first = ((Collection<?>) value).iterator().next();
            if (first != null) {
                o.addProperty("e", first.getClass().getName());
            }
        } else if (value instanceof Map && !((Map<?, ?>) value).isEmpty()) {
            Map.Entry<?, ?> first = ((Map<?, ?>) value).entrySet().iterator().next();
            if (first.getKey() != null && first.getValue() != null) {
                o.addProperty("k", first.getKey().getClass().getName());
                o.addProperty("e", first.getValue().getClass().getName());
            }
        }
        o.add("v", gson.toJsonTree(value));
        return o.toString();
    }

    private static Object decode(String stored) throws ClassNotFoundException {
        JsonObject o = JsonParser.parseString(stored).getAsJsonObject();
        Class<?> raw = Class.forName(o.get("c").getAsString());
        Type type = raw;
        if (o.has("k") && o.has("e")) {
            type = TypeToken.getParameterized(raw, Class.forName(o.get("k").getAsString()),
                    Class.forName(o.get("e").getAsString())).getType();
        } else if (o.has("e")) {
            type = TypeToken.getParameterized(raw, Class.forName(o.get("e").getAsString())).getType();
        }
        return gson.fromJson(o.get("v"), type);
    }
}
