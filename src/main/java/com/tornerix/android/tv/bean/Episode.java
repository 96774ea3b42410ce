/*
 * Holds an episode's name and index, set once; Flag counts an episode as a match if either one
 * matches.
 */
package com.tornerix.android.tv.bean;

public class Episode {

    private String name;
    private int index;

    public Episode(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }
}
