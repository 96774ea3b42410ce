package resources;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a resource tree.
 */
public class ResourceSource {

    /**
     * Never null; a leaf has an empty list.
     */
    public final List<ResourceSource> children = new ArrayList<>();
}
