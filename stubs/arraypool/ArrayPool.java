package arraypool;

import java.util.ArrayList;

/**
 * Stand-in for Glide's byte-array pool: hands out a kept array that is large enough, else a new
 * one.
 */
public final class ArrayPool {

    public final ArrayList<byte[]> arrays = new ArrayList<>();

    public synchronized byte[] get(int size) {
        for (int i = 0; i < arrays.size(); i++) {
            if (arrays.get(i).length >= size) {
                return arrays.remove(i);
            }
        }
        return new byte[size];
    }

    public synchronized void put(byte[] array) {
        // Keeps every array without limit, unlike Glide's pool, which evicts arrays past its size.
        arrays.add(array);
    }
}
