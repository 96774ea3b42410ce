package com.bumptech.glide;

/**
 * Stand-in for a Glide helper that is only held.
 */
public final class a_2 {

    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
