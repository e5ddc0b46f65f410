/*
 * put writes one string per key in four fields joined by ';': a type character, the class name of
 * the first key or element, the class name of the first map value, and the JSON of the whole value
 * encrypted under the key. get splits that string back into a JsonTypeInfo and the decrypted JSON
 * and passes both to the converter. init then build must run before instance exists. The store and
 * crypto holders come from the context at that point, and put and get share the one gson instance.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.secure.ValueHolder;
import json.JsonTypeInfo;

/**
 * The app's storage: each value kept as encrypted JSON with its type info in ValueHolder's
 * "Hawk2" shared preferences.
 */
public final class Prefs {
    /**
     * This stays null until Builder.build runs, and each build replaces it with a new Prefs.
     */
    public static Prefs instance;

    private final SharedPreferences store;
    private final ValueHolder crypto;
    private final Gson gson = new Gson();
    /**
     * In get, this receives the decrypted JSON together with its JsonTypeInfo; put serializes with
     * gson directly.
     */
    private final ValueHolder converter = new ValueHolder(new ValueHolder(gson, 20));

    private Prefs(Context context) {
        // The shared preferences are taken from a ValueHolder built from the context; the cast
        // fails if that holder's value is not SharedPreferences.
        store = (SharedPreferences) new ValueHolder(context, 21).value;
        crypto = new ValueHolder(context, 0);
    }

    public static Builder init(Context context) {
        // Keeping the application context means the instance holds no activity.
        return new Builder(context.getApplicationContext());
    }

    /** The stored value of key, or null. */
    public Object get(String key) {
        String stored = store.getString(key, null);
        // A key never written returns null without touching the crypto holder.
        if (stored == null) return null;
        // data type, key class, value class, encrypted JSON
        String[] parts = stored.split(";", 4);
        // The split uses limit 4, so any ';' inside the encrypted text stays in parts[3], and
        // empty class fields survive: "0;;;abc" gives "0", "", "" and "abc".
        JsonTypeInfo info = new JsonTypeInfo(parts[0].charAt(0), type(parts[1]), type(parts[2]));
        // Decryption uses the same key name that put encrypted under.
        return converter.deserializeTyped(crypto.decrypt(key, parts[3]), info);
    }

    public void put(String key, Object value) {
        // List is tested before Map and Set; anything else, such as a string or a bean, is stored
        // as '0'.
        char dataType = value instanceof List ? '1' : value instanceof Map ? '2' : value instanceof Set ? '3' : '0';
        Object first = value;
        Object second = null;
        if (value instanceof Map) {
            // Only the first entry's classes are recorded; a map from String to Integer stores
            // java.lang.String and java.lang.Integer, and an empty map stores two empty names.
            Map.Entry<?, ?> entry = ((Map<?, ?>) value).isEmpty() ? null : ((Map<?, ?>) value).entrySet().iterator().next();
            first = entry == null ? null : entry.getKey();
            second = entry == null ? null : entry.getValue();
        } else if (value instanceof Collection) {
            // For a collection, the first element's class goes in the key slot and the value slot
            // stays empty. For a plain object, first is the value itself.
            first = ((Collection<?>) value).isEmpty() ? null : ((Collection<?>) value).iterator().next();
        }
        // apply writes to disk in the background, but SharedPreferences updates its in-memory copy
        // first, so a get right after this sees the new entry.
        store.edit().putString(key, dataType + ";" + name(first) + ";" + name(second) + ";"
                + crypto.encrypt(key, gson.toJson(value))).apply();
    }

    private static String name(Object o) {
        return o == null ? "" : o.getClass().getName();
    }

    private static Class<?> type(String name) {
        try {
            // An empty name means nothing was recorded and becomes a null class.
            return name.isEmpty() ? null : Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A recorded class that cannot be loaded makes get throw an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        /** Makes the Prefs that instance holds. */
        public void build() {
            // The Builder holds only the application context, and build may run more than once,
            // each time replacing instance.
            instance = new Prefs(context);
        }
    }
}
