package androidx.appcompat.widget;

/**
 * Stand-in for AppCompat's font callback type.
 */
public interface V_2 {
}
