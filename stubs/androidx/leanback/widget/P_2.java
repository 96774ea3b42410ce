package androidx.leanback.widget;

/**
 * Stand-in for a leanback view holder type.
 */
public class P_2 {
}
