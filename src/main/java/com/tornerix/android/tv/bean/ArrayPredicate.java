/*
 * Adapts two string arrays into an IntPredicate. Each test passes both arrays and the tested int
 * to Vod.c and returns its result.
 */
package com.tornerix.android.tv.bean;

import java.util.function.IntPredicate;

public final class ArrayPredicate implements IntPredicate {

    public final String[] left;
    public final String[] right;

    public ArrayPredicate(String[] left, String[] right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final boolean test(int value) {
        return Vod.c(left, right, value);
    }
}
