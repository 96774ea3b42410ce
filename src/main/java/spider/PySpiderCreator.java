/*
 * A function from a spider key to a Spider. apply ignores its argument, asks the PythonRuntime
 * held in the loader's slotC for the spider matching key and api, and then initialises that spider
 * with the app and ext.
 */
package spider;

import app.danmaku.DanmakuHolder;

import com.github.catvod.crawler.Spider;
import com.tornerix.android.tv.App;

import java.util.function.Function;

import python.PythonRuntime;

/**
 * Asks the Python runtime, held by the python loader, for the api's spider.
 */
public final class PySpiderCreator implements Function<Object, Spider> {

    public final DanmakuHolder loader;
    public final String api;
    public final String key;
    public final String ext;

    public PySpiderCreator(DanmakuHolder loader, String api, String key, String ext) {
        this.loader = loader;
        this.api = api;
        this.key = key;
        this.ext = ext;
    }

    @Override
    public Spider apply(Object spiderKey) {
        // If slotC holds anything but a PythonRuntime, this throws ClassCastException. Exceptions
        // from here or from init reach the caller, whereas the jar and JS creators return a
        // SpiderNull on failure.
        Spider spider = ((PythonRuntime) loader.slotC).getSpider(key, api);
        spider.init(App.instance, ext);
        return spider;
    }
}
