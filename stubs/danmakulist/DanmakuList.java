package danmakulist;

import danmakumodel.DanmakuCollection;
import danmakumodel.DanmakuConsumer;
import danmakumodel.DanmakuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the danmaku renderer's list of danmakus.
 */
public class DanmakuList implements DanmakuCollection {

    public final int sortType;
    public final List<DanmakuItem> items = new ArrayList<>();

    public DanmakuList(int sortType) {
        this.sortType = sortType;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void add(DanmakuItem item) {
        // Insertion order; the renderer sorts by sortType.
        items.add(item);
    }

    public void visit(DanmakuConsumer consumer) {
        for (DanmakuItem item : items) {
            consumer.accept(item);
        }
    }
}
