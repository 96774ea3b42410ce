/*
 * A FrameLayout built from a context alone; it adds no behaviour of its own.
 */
package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.widget.FrameLayout;

public class ProgressLayout extends FrameLayout {

    public ProgressLayout(Context context) {
        super(context);
    }
}
