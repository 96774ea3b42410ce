/*
 * What a filter must offer: a strictness flag, an update hook, and a match test over
 * ResourceSource nodes.
 */
package filters;

import resources.ResourceSource;

public interface Filterable {

    boolean isStrict();

    void update();

    boolean matches(ResourceSource node);
}
