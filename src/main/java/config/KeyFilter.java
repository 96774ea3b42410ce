/*
 * A predicate over Live objects that keeps those whose key equals the given key. kind is stored
 * but test never reads it.
 */
package config;

import com.tornerix.android.tv.bean.Live;

import java.util.function.Predicate;

/**
 * Keeps the lives with that key.
 */
public final class KeyFilter implements Predicate<Object> {

    public final String key;
    public final int kind;

    public KeyFilter(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public boolean test(Object live) {
        // Any argument that is not a Live throws ClassCastException.
        return key.equals(((Live) live).getKey());
    }
}
