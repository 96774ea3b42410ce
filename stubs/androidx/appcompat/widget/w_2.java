package androidx.appcompat.widget;

/**
 * Stand-in for AppCompat's drawable manager, over the resource manager.
 */
public final class w_2 {

    public static final w_2 INSTANCE = new w_2();

    public final P0_2 a = P0_2.d();

    public static w_2 a() {
        return INSTANCE;
    }
}
