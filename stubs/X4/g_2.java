package X4;

/**
 * Stand-in for the video-site extractor library: 
 * media formats.
 */
public enum g_2 {
    MPEG_4("mp4"),
    WEBM("webm");

    public final String suffix;

    g_2(String suffix) {
        this.suffix = suffix;
    }

    /** The format with that suffix or name, or null. */
    public static g_2 a(String text) {
        for (g_2 format : values()) {
            if (format.suffix.equals(text) || format.name().equals(text)) {
                return format;
            }
        }
        return null;
    }
}
