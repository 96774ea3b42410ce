package keyevents;

import android.view.KeyEvent;
import android.view.View;

import app.util.AppUtils;

/**
 * Stand-in for androidx.core's view compat helper.
 */
public final class ViewHelper {

    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent event) {
        return AppUtils.dispatchKeyEventCompat(view, event);
    }
}
