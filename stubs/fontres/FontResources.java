package fontres;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.appcompat.widget.V_2;

/**
 * Stand-in for androidx.core's font loader: the font resource comes from the context.
 */
public final class FontResources {

    public static Typeface loadFont(Context context, int id, TypedValue value, int style, V_2 callback, boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        return context.getResources().getFont(id);
    }
}
