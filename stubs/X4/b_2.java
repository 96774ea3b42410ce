package X4;

/**
 * Stand-in for the video-site extractor library: 
 * an image with its size and resolution level.
 */
public class b_2 {

    public final String url;
    public final int height;
    public final int width;
    public final int level;

    public b_2(String url, int height, int width, int level) {
        this.url = url;
        this.height = height;
        this.width = width;
        this.level = level;
    }
}
