package com.tornerix.android.tv.bean;

import android.text.TextUtils;

public class Vod {

    /**
     * Keeps an index when both arrays hold a non-empty entry there.
     */
    public static boolean c(String[] left, String[] right, int index) {
        // The length checks come first, so an index past either array gives false, not an
        // exception.
        return index < left.length && index < right.length && !TextUtils.isEmpty(left[index]) && !TextUtils.isEmpty(right[index]);
    }
}
