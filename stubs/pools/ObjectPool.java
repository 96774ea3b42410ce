package pools;

import java.util.ArrayDeque;

/**
 * Stand-in for androidx.core's simple pool: keeps up to maxSize released objects.
 */
public class ObjectPool {

    public final int maxSize;
    public final ArrayDeque<Object> pooled = new ArrayDeque<>();

    public ObjectPool(int maxSize) {
        this.maxSize = maxSize;
    }

    public Object acquire() {
        return pooled.poll();
    }

    public boolean release(Object instance) {
        if (pooled.size() >= maxSize) {
            return false;
        }
        // Pools a duplicate too, unlike SimplePool, which throws when the instance is already
        // pooled.
        pooled.push(instance);
        return true;
    }
}
