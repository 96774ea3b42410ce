/*
 * Binds an Android log tag once, so callers can write info lines through i without repeating the
 * tag.
 */
package logging;

import android.util.Log;

public final class TagLogger {

    public final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }

    public static TagLogger tag(String tag) {
        return new TagLogger(tag);
    }

    public void i(String msg) {
        Log.i(tag, msg);
    }
}
