package com.google.android.material.internal;

import android.content.Context;
import android.widget.ImageButton;

/**
 * Stand-in for Material's checkable image button.
 */
public class CheckableImageButton extends ImageButton {

    public boolean pressable = true;

    public CheckableImageButton(Context context) {
        super(context);
    }

    public void setPressable(boolean pressable) {
        // Only stored; Material's button ignores presses when false.
        this.pressable = pressable;
    }
}
