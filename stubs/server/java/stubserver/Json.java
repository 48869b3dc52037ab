// Stands in for the app's servers (see StubServer): small JSON helpers shared by the modules.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.LinkedHashMap;
import java.util.Map;

/** Gson plus lenient readers: a missing, null or unparsable value gives the default. */
public final class Json {
    public static final Gson GSON = new Gson();

    private Json() {
    }

    /** An ordered map from alternating keys and values: {@code map("a", 1, "b", "x")}. */
    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    public static JsonElement parse(String text) {
        try {
            JsonElement e = JsonParser.parseString(text == null ? "" : text);
            return e == null ? JsonNull.INSTANCE : e;
        } catch (RuntimeException e) {
            return JsonNull.INSTANCE;
        }
    }

    /** The element itself, or, when it is a string holding JSON (the IM protocol nests JSON text), that JSON. */
    public static JsonElement unwrap(JsonElement e) {
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() ? parse(e.getAsString()) : e;
    }

    public static JsonObject obj(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    public static String str(JsonObject o, String key, String def) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return def;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long num(JsonObject o, String key, long def) {
        return toLong(str(o, key, ""), def);
    }

    public static long toLong(String text, long def) {
        try {
            return new java.math.BigDecimal(text.trim()).longValueExact(); // "2" and "2.0" (clients that write numbers as doubles)
        } catch (NumberFormatException | ArithmeticException | NullPointerException e) {
            return def;
        }
    }
}
