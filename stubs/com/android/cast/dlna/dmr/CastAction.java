package com.android.cast.dlna.dmr;

import java.io.Serializable;

/**
 * Stand-in for the cast renderer's action, handed to it in an Intent extra.
 */
public final class CastAction implements Serializable {

    public String url;
    public String title;
    public String type;
    public String metadata;

    public CastAction(String url, String title, String type, String metadata, int defaults) {
        this.url = url;
        this.title = title;
        this.type = type;
        this.metadata = metadata;
    }
}
