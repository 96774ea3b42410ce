package callback;

/**
 * An activity that opens the slider dialog of layout R.layout.dialog_slider.
 */
public interface SliderCallback {
}
