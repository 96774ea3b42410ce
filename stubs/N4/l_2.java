package N4;

import java.util.Collection;

import org.jsoup.nodes.Element;

/**
 * Stand-in for the video-site extractor library: 
 * an HTML element, over jsoup.
 */
public class l_2 {

    public final Element element;

    public l_2(Element element) {
        this.element = element;
    }

    public String b(String attr) {
        return element.attr(attr);
    }

    public Collection<Element> a0(String tag) {
        return element.getElementsByTag(tag);
    }
}
