package callbacks;

/**
 * Stand-in for a result callback type of the host library.
 */
public interface Callback {
}
