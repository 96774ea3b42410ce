package com.bumptech.glide;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

/**
 * Stand-in for the app's shrunk helpers that share Glide's package: colour lists and child views.
 */
public final class d {

    public static ColorStateList t(Context context, int id) {
        return context.getColorStateList(id);
    }

    public static View n(int id, View view) {
        return view.findViewById(id);
    }
}
