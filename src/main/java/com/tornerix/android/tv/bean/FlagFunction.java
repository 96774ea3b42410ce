/*
 * Wraps a name and an index into a raw Function. It casts each argument to Episode and returns
 * what Flag.e gives for name, index and that episode.
 */
package com.tornerix.android.tv.bean;

import java.util.function.Function;

public final class FlagFunction implements Function {
    public final String name;
    public final int index;

    public FlagFunction(String name, int index) {
        this.name = name;
        this.index = index;
    }

    @Override
    public final Object apply(Object episode) {
		return Flag.e(name, index, (Episode) episode);
    }
}
