package androidx.leanback.widget;

/**
 * Stand-in for a leanback helper that is only held.
 */
public final class v_2 {

    public final int kind;

    public v_2(int kind) {
        this.kind = kind;
    }
}
