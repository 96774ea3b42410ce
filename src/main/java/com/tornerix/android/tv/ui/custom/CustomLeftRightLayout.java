/*
 * A LinearLayout built from a context alone; it adds no behaviour of its own.
 */
package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.widget.LinearLayout;

public class CustomLeftRightLayout extends LinearLayout {

    public CustomLeftRightLayout(Context context) {
        super(context);
    }
}
