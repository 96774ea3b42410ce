package androidx.media3.common.util;

public final class c_2 {

    public static String k(String first, String second) {
        return first + second;
    }
}
