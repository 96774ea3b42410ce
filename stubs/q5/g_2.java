package q5;

/**
 * Stand-in for the video-site extractor library: 
 * URL helpers.
 */
public final class g_2 {

    /** A protocol-relative URL gets https. */
    public static String e(String url) {
        return url != null && url.startsWith("//") ? "https:" + url : url;
    }
}
