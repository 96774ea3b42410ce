package c5;

import java.time.LocalDateTime;

/**
 * Stand-in for the video-site extractor library: 
 * a date and whether it is approximate.
 */
public class b_2 {

    public final LocalDateTime a;
    public final boolean b;

    public b_2(LocalDateTime a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
