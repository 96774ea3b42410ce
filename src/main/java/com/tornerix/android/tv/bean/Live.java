/*
 * Describes a live source by key, api, ext and jar. A null or empty key makes it empty. spider
 * passes all four values to the app-wide loader and returns whatever spider that loader finds for
 * them.
 */
package com.tornerix.android.tv.bean;

import android.text.TextUtils;

import com.github.catvod.crawler.Spider;
import com.tornerix.android.tv.App;

public class Live {

    private String key;
    private String api;
    private String ext;
    private String jar;

    public Live() {
    }

    public Live(String key, String api, String ext, String jar) {
        this.key = key;
        this.api = api;
        this.ext = ext;
        this.jar = jar;
    }

    public String getKey() {
        return key;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(key);
    }

    public Spider spider() {
        return App.loader.findSpider(key, api, ext, jar);
    }
}
