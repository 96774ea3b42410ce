package network;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class HttpHelper {

    /**
     * One client for every call, so all requests share its connection pool.
     */
    public static final OkHttpClient client = new OkHttpClient();

    /**
     * A GET of the url, tagged so that it can be found and cancelled.
     */
    public static Call newCall(String url, String tag) {
        // Only builds the call; nothing is sent until it is executed or enqueued.
        return client.newCall(new Request.Builder().url(url).tag(tag).build());
    }
}
