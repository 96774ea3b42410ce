package com.tornerix.android.tv;

import android.app.Application;

import app.danmaku.DanmakuHolder;

/**
 * The Application that Android creates first; it keeps itself for the helpers that need a
 * context.
 */
public class App extends Application {

    /**
     * Set in onCreate, so it is null until Android has created the Application.
     */
    public static App instance;
    public static DanmakuHolder loader;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        loader = new DanmakuHolder(2);
    }
}
