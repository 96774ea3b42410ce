/*
 * Looks up a string resource by id through the application context.
 */
package resource;

import core.AppContext;

public final class ResourceUtil {

    public static String getString(int id) {
        return AppContext.get().getString(id);
    }
}
