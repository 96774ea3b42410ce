package com.github.catvod.crawler;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

/**
 * Stand-in for the spider base class that site jars and scripts build on: it does nothing and
 * answers no proxy request.
 */
public class Spider {

    public void init(Context context, String extend) {
    }

    public Object[] proxy(Map params) throws InterruptedException, ExecutionException, JSONException {
        return null;
    }
}
