package factory;

/**
 * Stand-in for Glide's poolable: an object whose verifier tells whether it is recycled.
 */
public interface PoolableItem {

    StateVerifier getVerifier();
}
