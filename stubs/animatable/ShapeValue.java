package animatable;

import java.util.List;

/**
 * Stand-in for the animation library's animatable shape: its keyframes.
 */
public class ShapeValue {

    public final List keyframes;

    public ShapeValue(List keyframes) {
        this.keyframes = keyframes;
    }
}
