package entries;

/**
 * Stand-in for an entry type of the host library.
 */
public interface Entry {
}
