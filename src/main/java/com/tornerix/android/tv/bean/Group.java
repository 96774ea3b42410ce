package com.tornerix.android.tv.bean;

public class Group {

    /**
     * The two channels are equal: the same name and number.
     */
    public static boolean a(Channel first, Channel second) {
        // Compares names first; throws when the first channel's name is null.
        return b(first, second) && first.getNumber() == second.getNumber();
    }

    /**
     * The two channels have the same name.
     */
    public static boolean b(Channel first, Channel second) {
        return first.getName().equals(second.getName());
    }
}
