/*
 * Gives out the App instance as a Context; it is null until App.onCreate has run.
 */
package core;

import android.content.Context;

import com.tornerix.android.tv.App;

public final class AppContext {

    public static Context get() {
        return App.instance;
    }
}
