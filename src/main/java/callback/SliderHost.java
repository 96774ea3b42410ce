package callback;

/**
 * An activity that opens the slider dialog of layout 0x7f0e006b.
 */
public interface SliderHost {
}
