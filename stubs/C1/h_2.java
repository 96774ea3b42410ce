package C1;

import W2.b_2;

import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the video-site extractor library: 
 * functions over a JSON object; kind 5 maps a urls entry (format to its url object) to the
 * stream source of that format.
 */
public final class h_2 implements Function {

    public final b_2 json;
    public final int kind;

    public h_2(b_2 json, int kind) {
        this.json = json;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Map.Entry entry = (Map.Entry) value;
        return new i5.a_2(json, (String) entry.getKey(), (b_2) entry.getValue());
    }
}
