package cast;

import android.content.Context;

/**
 * Stand-in for the cast library's context holder.
 */
public final class CastContext {

    public final Context context;

    public CastContext(Context context) {
        this.context = context;
    }
}
