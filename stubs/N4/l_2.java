package N4;

import java.util.Collection;
import java.util.stream.Collectors;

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

    /** The elements of that class, each wrapped. */
    public Collection<l_2> a0(String className) {
        return element.getElementsByClass(className).stream().map(l_2::new).collect(Collectors.toList());
    }
}
