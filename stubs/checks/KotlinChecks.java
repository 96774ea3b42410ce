package checks;

/**
 * Stand-in for the Kotlin runtime's parameter checks.
 */
public final class KotlinChecks {

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
