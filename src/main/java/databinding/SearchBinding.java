/*
 * An empty final class with no fields or methods.
 */
package databinding;

public final class SearchBinding {
}
