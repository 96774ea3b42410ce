package com.google.android.material.textfield;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for Material's text input layout.
 */
public class TextInputLayout extends LinearLayout {

    public TextInputLayout(Context context) {
        super(context);
    }
}
