package factory;

/**
 * Stand-in for Glide's state verifier.
 */
public class StateVerifier {

    public boolean recycled;
}
