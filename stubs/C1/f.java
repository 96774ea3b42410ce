package C1;

import W2.b_2;

import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the video-site extractor library: 
 * predicates; kind 6 keeps JSON objects, kind 16 keeps map entries whose value is a JSON object.
 */
public final class f implements Predicate {

    public final int kind;

    public f(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        if (kind == 16) {
            return ((Map.Entry) value).getValue() instanceof b_2;
        }
        return value instanceof b_2;
    }
}
