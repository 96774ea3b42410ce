/*
 * Builds a video stream, rejecting a missing id or content.
 */
package t5;

import X4.g_2;

/**
 * Stand-in for the video-site extractor library: 
 * the video-stream builder.
 */
public class k_2 {

    public String a;
    public String b;
    public boolean c;
    public int d;
    public g_2 e;
    public Boolean f;
    public String g;

    public l_2 a() {
        if (a == null) {
            throw new IllegalStateException("The identifier of the video stream has been not set or is null.");
        }
        if (b == null) {
            throw new IllegalStateException("The content of the video stream has been not set or is null.");
        }
        return new l_2(a, b, c, e, d, g, f, null);
    }
}
