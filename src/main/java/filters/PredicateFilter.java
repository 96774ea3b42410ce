package filters;

import java.util.function.Predicate;

import resources.ResourceSource;

/**
 * Keeps the nodes that the filterable matches. Mode 0 is strict and never keeps the root itself;
 * mode 1 keeps a matching root too.
 */
public final class PredicateFilter implements Predicate<Object> {

    public final Filterable filterable;
    public final ResourceSource root;
    public final int mode;

    public PredicateFilter(Filterable filterable, ResourceSource root, int mode) {
        this.filterable = filterable;
        this.root = root;
        this.mode = mode;
    }

    @Override
    public boolean test(Object node) {
        // Identity, not equals: only the very root object is skipped, and only in mode 0; any
        // other mode behaves as mode 1.
        if (mode == 0 && node == root) {
            return false;
        }
        // A node that is not a ResourceSource throws ClassCastException.
        return filterable.matches((ResourceSource) node);
    }
}
