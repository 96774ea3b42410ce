package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for AppCompat's resource manager: drawables come from the context itself.
 */
public final class P0_2 {

    public static final P0_2 INSTANCE = new P0_2();

    public static P0_2 d() {
        return INSTANCE;
    }

    public Drawable f(Context context, int id) {
        return g(context, id, false);
    }

    public Drawable g(Context context, int id, boolean failIfNotKnown) {
        // Ignores failIfNotKnown and returns the context's drawable without AppCompat's tinting.
        return context.getDrawable(id);
    }
}
