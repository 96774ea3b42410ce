package i5;

import W2.b_2;

/**
 * Stand-in for the video-site extractor library: 
 * a stream's source: its JSON (a), format (b) and url JSON (c).
 */
public class a_2 {

    public b_2 a;
    public String b;
    public b_2 c;

    public a_2(b_2 a, String b, b_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
