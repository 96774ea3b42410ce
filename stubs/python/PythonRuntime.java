package python;

import android.content.Context;

import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderNull;

/**
 * Stand-in for the embedded Python engine, which is not here: every spider it gives is a
 * SpiderNull.
 */
public class PythonRuntime {

    public final Context context;

    public PythonRuntime(Context context) {
        this.context = context;
    }

    public Spider getSpider(String key, String api) {
        return new SpiderNull();
    }
}
