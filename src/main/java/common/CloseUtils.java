package common;

import android.preference.PreferenceManager;

import core.AppContext;

public final class CloseUtils {

    public static String getSetting(String key, String def) {
        // Reads the default SharedPreferences; def comes back when the key is absent.
        return PreferenceManager.getDefaultSharedPreferences(AppContext.get()).getString(key, def);
    }

    /**
     * Closes the resource. A failure while closing is added to the given cause as suppressed, so
     * it does not hide it; without a cause it is dropped.
     */
    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        try {
            // A null closeable throws here too, and that is handled like any other failing close.
            closeable.close();
        } catch (Exception e) {
            if (cause != null) {
                cause.addSuppressed(e);
            }
        }
    }
}
