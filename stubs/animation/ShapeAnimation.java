package animation;

import java.util.List;

/**
 * Stand-in for the animation library's shape animation over keyframes.
 */
public class ShapeAnimation {

    public final List keyframes;

    public ShapeAnimation(List keyframes) {
        this.keyframes = keyframes;
    }
}
