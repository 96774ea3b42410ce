package C1;

import W2.b_2;

import X4.g_2;

import java.util.Map;
import java.util.function.Function;

import t5.l_2;

/**
 * Stand-in for the video-site extractor library: 
 * functions over a JSON object; kind 5 maps a urls entry (format to URL) to a video stream of
 * that format.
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
        return new l_2((String) entry.getValue(), true, g_2.a((String) entry.getKey()), 1, "", false, null);
    }
}
