package f5;

import N4.l_2;

/**
 * Stand-in for the video-site extractor library: 
 * an item extractor over one element.
 */
public class c_2 {

    public final l_2 element;

    public c_2(l_2 element) {
        this.element = element;
    }
}
