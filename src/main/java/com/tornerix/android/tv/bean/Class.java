/*
 * Wraps a single Boolean filter flag, which may be null, set once and then read back.
 */
package com.tornerix.android.tv.bean;

public class Class {

    private Boolean filter;

    public Class(Boolean filter) {
        this.filter = filter;
    }

    public Boolean getFilter() {
        return filter;
    }
}
