package spider;

import app.danmaku.DanmakuHolder;
import app.util.AppUtils;

import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderNull;
import com.tornerix.android.tv.App;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.util.Map;
import java.util.function.Function;

/**
 * Makes a spider from a jar: fetches the jar (a local path is used as it is) and loads it, once per
 * jar, registers its proxy method and makes the api's class. Any failure gives a SpiderNull.
 */
public final class JarSpiderCreator implements Function<Object, Spider> {

    public final JarSpiderLoader loader;
    public final String jarKey;
    public final String jar;
    public final String api;
    public final String key;
    public final String ext;

    public JarSpiderCreator(JarSpiderLoader loader, String jarKey, String jar, String api, String key, String ext) {
        this.loader = loader;
        this.jarKey = jarKey;
        this.jar = jar;
        this.api = api;
        this.key = key;
        this.ext = ext;
    }

    @Override
    public Spider apply(Object spiderKey) {
        try {
            // computeIfAbsent runs load at most once per jar key, so the jar's spiders share one
            // class loader; if load throws, nothing is stored and the next call tries again.
            ClassLoader classLoader = loader.classLoaders.computeIfAbsent(jarKey, jarHash -> load());
            // An api of "csp_Foo" names com.github.catvod.spider.Foo; replace removes every
            // "csp_", not only a leading one.
            Spider spider = (Spider) classLoader.loadClass("com.github.catvod.spider." + api.replace("csp_", "")).getDeclaredConstructor().newInstance();
            spider.init(App.instance, ext);
            return spider;
        } catch (Throwable e) {
            e.printStackTrace();
            return new SpiderNull();
        }
    }

    /**
     * Fetches and loads the jar and registers its proxy method, once for all the jar's spiders.
     */
    private ClassLoader load() {
        // Any jar starting with "http" is downloaded to its cache file; anything else is taken as
        // a local path.
        File file = jar.startsWith("http") ? new DanmakuHolder(jar, AppUtils.getJarFile(jar)).downloadToFile() : new File(jar);
        // The app's class loader is the parent, so the jar sees the app's Spider class and the
        // cast above holds.
        DexClassLoader classLoader = new DexClassLoader(file.getAbsolutePath(), AppUtils.getJarCacheDir().getAbsolutePath(), null, App.class.getClassLoader());
        try {
            // The proxy method is stored before the loader is returned, so a jar without Proxy
            // fails the whole load.
            loader.methods.put(jarKey, classLoader.loadClass("com.github.catvod.spider.Proxy").getMethod("proxy", Map.class));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return classLoader;
    }
}
