package spider;

import app.util.AppUtils;

import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderNull;
import com.tornerix.android.tv.App;

import java.util.function.Function;

import network.HttpHelper;

/**
 * Makes a spider from the api's script, fetched over http(s) or read from a local file. A script
 * that can't be had or run gives a SpiderNull.
 */
public final class JsSpiderCreator implements Function<Object, Spider> {

    public final JsSpiderLoader loader;
    public final String api;
    public final String jar;
    public final String key;
    public final String ext;

    public JsSpiderCreator(JsSpiderLoader loader, String api, String jar, String key, String ext) {
        this.loader = loader;
        this.api = api;
        this.jar = jar;
        this.key = key;
        this.ext = ext;
    }

    @Override
    public Spider apply(Object spiderKey) {
        try {
            // The http call is tagged with the site key so it can be cancelled; a local api is
            // resolved through AppUtils.getExternalFile.
            String script = api.startsWith("http") ? HttpHelper.newCall(api, key).execute().body().string() : AppUtils.readFileAsString(AppUtils.getExternalFile(api));
            Spider spider = new JsSpider(script, api);
            spider.init(App.instance, ext);
            return spider;
        } catch (Exception e) {
            e.printStackTrace();
            return new SpiderNull();
        }
    }
}
