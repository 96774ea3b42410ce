/*
 * Holds one video stream's fields, set once by the constructor.
 */
package t5;

import X4.g_2;

/**
 * Stand-in for the video-site extractor library: 
 * a video stream.
 */
public class l_2 {

    public final String id;
    public final String content;
    public final boolean isUrl;
    public final g_2 format;
    public final int delivery;
    public final String resolution;
    public final boolean videoOnly;
    public final String manifestUrl;

    public l_2(String id, String content, boolean isUrl, g_2 format, int delivery, String resolution, boolean videoOnly, String manifestUrl) {
        this.id = id;
        this.content = content;
        this.isUrl = isUrl;
        this.format = format;
        this.delivery = delivery;
        this.resolution = resolution;
        this.videoOnly = videoOnly;
        this.manifestUrl = manifestUrl;
    }
}
