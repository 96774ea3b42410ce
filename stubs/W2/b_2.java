package W2;

import java.util.LinkedHashMap;

/**
 * Stand-in for the video-site extractor library: 
 * a JSON object.
 */
public class b_2 extends LinkedHashMap<String, Object> {

    /** The object under the key, or an empty one. */
    public b_2 h(String key) {
        Object value = get(key);
        return value instanceof b_2 ? (b_2) value : new b_2();
    }

    /** The array under the key, or an empty one. */
    public a_2 a(String key) {
        Object value = get(key);
        return value instanceof a_2 ? (a_2) value : new a_2();
    }

    public String i(String key, String def) {
        Object value = get(key);
        return value instanceof String ? (String) value : def;
    }

    public int d(String key, int def) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : def;
    }
}
