package mask;

import animatable.IntegerValue;
import animatable.ShapeValue;

/**
 * Stand-in for the animation library's mask: its path and opacity.
 */
public class MaskSpec {

    public final ShapeValue path;
    public final IntegerValue opacity;

    public MaskSpec(ShapeValue path, IntegerValue opacity) {
        this.path = path;
        this.opacity = opacity;
    }
}
