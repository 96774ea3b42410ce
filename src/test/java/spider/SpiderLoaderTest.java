/*
 * Exercises App.loader, which finds spiders by key and api and answers proxy requests, across
 * JavaScript, Python, jar and plain apis. script writes a JavaScript source into the files folder
 * and returns its path. Proxy requests go to the source recorded by the latest setSpiderSource
 * call, chosen by the do parameter, or by a siteKey looked up first among the sites and then among
 * the lives. The static methods answer, none and fail serve as jar proxy methods that answer, give
 * null or throw.
 */
package spider;

import static org.junit.Assert.*;

import app.danmaku.DanmakuHolder;
import app.util.AppUtils;

import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderNull;
import com.sun.net.httpserver.HttpServer;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Live;
import com.tornerix.android.tv.bean.Site;

import config.LiveRegistry;
import config.SiteRegistry;

import hashing.HashUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpiderLoaderTest {

    static String script(String name, String answer) {
        File file = new File(App.instance.getFilesDir(), name + ".js");
        // init stores the ext string and proxy returns the answer, then p.url with ext appended,
        // so url u with ext e gives ue.
        String code = "var ext; function init(e) { ext = e; } function proxy(p) { return ['" + answer + "', p.url + ext]; }";
        AppUtils.writeStreamToFile(file, new ByteArrayInputStream(code.getBytes()));
        return file.getAbsolutePath();
    }

    @Test
    public void jsSpiderAnswersProxyRequests() throws Exception {
        String api = script("s", "js");
        Spider spider = App.loader.findSpider("js1", api, "e", "");
        // The same key and api give back the cached spider.
        assertSame(spider, App.loader.findSpider("js1", api, "e", ""));
        // No source is recorded yet, so the request gets null; recording js2, a key never loaded,
        // still gives null.
        assertNull(App.loader.proxyRequest(Map.of("do", "js")));
        App.loader.setSpiderSource("js2", api, "");
        assertNull(App.loader.proxyRequest(Map.of("do", "js")));
        App.loader.setSpiderSource("js1", api, "");
        // With js1 recorded, init received e, so url u comes back as ue.
        assertArrayEquals(new Object[] {"js", "ue"}, App.loader.proxyRequest(Map.of("do", "js", "url", "u")));
        // The server has no handlers, so the script cannot be fetched, and findSpider gives a
        // SpiderNull instead of throwing.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            assertTrue(App.loader.findSpider("js3", "http://127.0.0.1:" + server.getAddress().getPort() + "/s.js", "", "") instanceof SpiderNull);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void pySpiderIsCachedAndTakesTheRecordedKey() throws Exception {
        Spider spider = App.loader.findSpider("py1", "a.py", "", "");
        assertSame(spider, App.loader.findSpider("py1", "a.py", "", ""));
        DanmakuHolder pyLoader = (DanmakuHolder) App.loader.slotC;
        ((Map) pyLoader.slotB).put("py2", new JsSpider("function proxy(p) { return ['py']; }", "t"));
        App.loader.setSpiderSource("py2", "a.py", "");
        assertArrayEquals(new Object[] {"py"}, App.loader.proxyRequest(Map.of("do", "py")));
    }

    public static Object[] answer(Map params) {
        return new Object[] {params.get("v")};
    }

    public static Object[] none(Map params) {
        return null;
    }

    public static Object[] fail(Map params) {
        throw new IllegalStateException();
    }

    @Test
    public void jarSpidersAndTheirProxyMethods() throws Exception {
        // A missing jar still gives SpiderNull, and each jar path adds its own entry, so two paths
        // leave two spiders.
        Spider spider = App.loader.findSpider("k", "csp_Demo", "", "/no/such.jar");
        assertTrue(spider instanceof SpiderNull);
        App.loader.findSpider("k", "csp_Demo", "", "/no/other.jar");
        JarSpiderLoader jars = (JarSpiderLoader) App.loader.slotB;
        assertEquals(2, jars.spiders.size());
        App.loader.setSpiderSource("k", "csp_Demo", "a.jar");
        // The hash of a.jar, the jar just recorded, is the key whose method is tried first.
        String recent = HashUtils.hash("a.jar");
        // The recorded jar's method gives null and b throws, so with no method that answers the
        // request gets null.
        jars.methods.put(recent, getClass().getMethod("none", Map.class));
        jars.methods.put("b", getClass().getMethod("fail", Map.class));
        assertNull(App.loader.proxyRequest(Map.of("v", 1)));
        // Once c answers, its result is used after the recorded method gave null.
        jars.methods.put("c", getClass().getMethod("answer", Map.class));
        assertArrayEquals(new Object[] {1}, App.loader.proxyRequest(Map.of("v", 1)));
        // A recorded method that throws also falls through to c.
        jars.methods.put(recent, getClass().getMethod("fail", Map.class));
        assertArrayEquals(new Object[] {1}, App.loader.proxyRequest(Map.of("v", 1)));
        // When the recorded method answers it is used, and c, which would throw, is not reached.
        jars.methods.put(recent, getClass().getMethod("answer", Map.class));
        jars.methods.put("c", getClass().getMethod("fail", Map.class));
        assertArrayEquals(new Object[] {2}, App.loader.proxyRequest(Map.of("v", 2)));
    }

    @Test
    public void siteKeyGoesToTheSiteThenTheLive() throws Exception {
        SiteRegistry.instance.sites.add(new Site("s1", script("site", "site"), "", ""));
        LiveRegistry.instance.lives.add(new Live("s2", script("live", "live"), "", ""));
        // s1 is found among the sites, s2 only among the lives, and s3 in neither, which gives
        // null.
        assertEquals("site", App.loader.proxyRequest(Map.of("siteKey", "s1"))[0]);
        assertEquals("live", App.loader.proxyRequest(Map.of("siteKey", "s2"))[0]);
        assertNull(App.loader.proxyRequest(Map.of("siteKey", "s3")));
        // The registries are shared static instances, so they are emptied for later tests.
        SiteRegistry.instance.sites.clear();
        LiveRegistry.instance.lives.clear();
    }

    @Test
    public void otherApisGiveANewSpiderNull() {
        // An api like plain is not cached: each call returns a different SpiderNull.
        Spider spider = App.loader.findSpider("k", "plain", "", "");
        assertTrue(spider instanceof SpiderNull);
        assertNotSame(spider, App.loader.findSpider("k", "plain", "", ""));
    }
}
