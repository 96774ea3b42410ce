/*
 * Holds a channel's name and number, both set once in the constructor; Group compares channels by
 * these two values.
 */
package com.tornerix.android.tv.bean;

public class Channel {

    private String name;
    private int number;

    public Channel(String name, int number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }
}
