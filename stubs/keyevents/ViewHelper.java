package keyevents;

import android.view.KeyEvent;
import android.view.View;

import app.util.AppUtils;

import java.util.WeakHashMap;

/**
 * Stand-in for androidx.core's view compat helper.
 */
public final class ViewHelper {

    public static final WeakHashMap viewMap = new WeakHashMap();

    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent event) {
        return AppUtils.dispatchKeyEventCompat(view, event);
    }
}
