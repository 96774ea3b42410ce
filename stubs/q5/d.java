package q5;

import java.util.regex.Pattern;

/**
 * Stand-in for the video-site extractor library: 
 * patterns; group 1 of a is the URL before its query.
 */
public final class d {

    public static final Pattern a = Pattern.compile("^([^?]*)\\?");
}
