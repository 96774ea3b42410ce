package androidx.core.widget;

/**
 * Stand-in for an androidx.core widget interface.
 */
public interface j_2 {
}
