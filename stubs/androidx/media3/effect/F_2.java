package androidx.media3.effect;

/**
 * Stand-in for a media3 string helper.
 */
public final class F_2 {

    public static StringBuilder p(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }
}
