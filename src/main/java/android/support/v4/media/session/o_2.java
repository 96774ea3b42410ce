package android.support.v4.media.session;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The JS spider loader: its spiders by key (b) and the key proxy requests go to (d_2).
 */
public final class o_2 {

    public final int kind;
    public final ConcurrentHashMap b = new ConcurrentHashMap<>();
    public String d_2;

    public o_2(int kind) {
        this.kind = kind;
    }
}
