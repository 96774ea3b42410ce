package animatable;

import animation.IntegerAnimation;

import java.util.List;

/**
 * Stand-in for the animation library's animatable integer: its keyframes.
 */
public class IntegerValue {

    public final List keyframes;

    public IntegerValue(List keyframes) {
        this.keyframes = keyframes;
    }

    public IntegerAnimation createAnimation() {
        return new IntegerAnimation(keyframes);
    }
}
