package W2;

import java.util.ArrayList;

/**
 * Stand-in for the video-site extractor library: 
 * a JSON array.
 */
public class a_2 extends ArrayList<Object> {
}
