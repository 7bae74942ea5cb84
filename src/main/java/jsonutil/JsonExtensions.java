package jsonutil;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Lenient reads from Gson objects: a missing key or a value of another kind gives null.
 */
public final class JsonExtensions {

    private JsonExtensions() {
    }

    public static JsonObject optJsonObject(JsonObject obj, String key) {
        // A null object gives null instead of throwing.
        if (obj == null) return null;
        final JsonElement element = obj.get(key);
        // A JSON null, array or primitive under the key also gives null.
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }
}
