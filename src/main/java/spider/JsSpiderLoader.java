package spider;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The JS spider loader: its spiders by key and the key proxy requests go to.
 */
public final class JsSpiderLoader {

    public final int kind;
    public final ConcurrentHashMap spiders = new ConcurrentHashMap<>();
    /**
     * Not final; null until a user of this loader sets it.
     */
    public String recentKey;

    public JsSpiderLoader(int kind) {
        this.kind = kind;
    }
}
