package factories;

import java.util.ArrayList;
import java.util.function.Supplier;

import filters.ItemList;

/**
 * Makes the lists that collectors fill; kind 7 makes an ItemList.
 */
public final class ArrayListFactory implements Supplier<ArrayList<Object>> {

    public final int kind;

    public ArrayListFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public ArrayList<Object> get() {
        // Any kind but 7 gives a plain ArrayList; each call makes a new list.
        return kind == 7 ? new ItemList() : new ArrayList<>();
    }
}
