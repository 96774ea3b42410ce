package animation;

import java.util.List;

/**
 * Stand-in for the animation library's integer animation over keyframes.
 */
public class IntegerAnimation {

    public final List keyframes;

    public IntegerAnimation(List keyframes) {
        this.keyframes = keyframes;
    }
}
