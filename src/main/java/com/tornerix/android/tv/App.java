package com.tornerix.android.tv;

import android.app.Application;

/**
 * The Application that Android creates first; it keeps itself for the helpers that need a
 * context.
 */
public class App extends Application {

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
