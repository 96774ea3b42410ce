package spider;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The jar spider loader: spiders by jar hash plus key, each jar's class loader and proxy method by
 * jar hash, and the jar hash proxy requests try first.
 */
public final class JarSpiderLoader {

    public final int kind;
    public final ConcurrentHashMap spiders = new ConcurrentHashMap<>();
    public final ConcurrentHashMap methods = new ConcurrentHashMap<>();
    /**
     * One class loader per jar hash, filled by JarSpiderCreator through computeIfAbsent.
     */
    public final ConcurrentHashMap<String, ClassLoader> classLoaders = new ConcurrentHashMap<>();
    public String recentKey;

    public JarSpiderLoader(int kind) {
        this.kind = kind;
    }
}
