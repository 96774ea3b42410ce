package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for Material's slider: a plain view.
 */
public class Slider extends View {

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
