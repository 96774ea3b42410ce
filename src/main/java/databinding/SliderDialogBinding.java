/*
 * Holds a slider dialog's root FrameLayout and its Material Slider, plus an int kind that nothing
 * here reads. getRoot returns the root through RootBinding.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import binding.RootBinding;

import com.google.android.material.slider.Slider;

/**
 * The views of a slider dialog's layout.
 */
public final class SliderDialogBinding implements RootBinding {

    public final FrameLayout root;
    public final Slider slider;
    public final int kind;

    public SliderDialogBinding(FrameLayout root, Slider slider, int kind) {
        this.root = root;
        this.slider = slider;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
