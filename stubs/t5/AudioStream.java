package t5;

import X4.g_2;

/**
 * Stand-in for the video-site extractor library: 
 * an audio stream.
 */
public class AudioStream {

    public final String id;
    public final String content;
    public final boolean isUrl;
    public final int delivery;
    public final g_2 format;
    public final int bitrate;

    public AudioStream(String id, String content, boolean isUrl, int delivery, g_2 format, int bitrate) {
        this.id = id;
        this.content = content;
        this.isUrl = isUrl;
        this.delivery = delivery;
        this.format = format;
        this.bitrate = bitrate;
    }
}
