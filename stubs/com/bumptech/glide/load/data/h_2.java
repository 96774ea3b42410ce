package com.bumptech.glide.load.data;

import arraypool.ArrayPool;

import bitmap.RewindableStream;

import java.io.InputStream;

/**
 * Stand-in for Glide's stream rewinder: buffers the stream and marks its start.
 */
public final class h_2 {

    public final RewindableStream b;

    public h_2(InputStream stream, ArrayPool pool) {
        b = new RewindableStream(stream, pool);
        b.mark(5242880);
    }
}
