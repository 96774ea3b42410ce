package n2;

/**
 * Stand-in for the video-site extractor library: 
 * a text helper whose purpose its one caller does not show; it hands the text back unchanged.
 */
public final class a_2 {

    public static String b(String text) {
        return text;
    }
}
