package com.tornerix.android.tv.bean;

public class Flag {

    /**
     * Whether the episode is the one named, or else the one at that index.
     */
    public static Boolean e(String name, int index, Episode episode) {
        // Throws if the episode's name is null; a null name argument just fails to match.
        return episode.getName().equals(name) || episode.getIndex() == index;
    }
}
