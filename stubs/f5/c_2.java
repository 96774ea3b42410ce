package f5;

import org.jsoup.nodes.Element;

/**
 * Stand-in for the video-site extractor library: 
 * an item extractor over one element.
 */
public class c_2 {

    public final Element element;

    public c_2(Element element) {
        this.element = element;
    }
}
