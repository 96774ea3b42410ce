package reset;

/**
 * Stand-in for Glide's pool resetter; mode 1 keeps released objects as they are.
 */
public class Resetter {

    public final int mode;

    public Resetter(int mode) {
        this.mode = mode;
    }
}
