package itemsets;

/**
 * Stand-in for an item-set type of the host library.
 */
public interface ItemSet {
}
