package app.danmaku;

import danmakulist.DanmakuList;

import danmakumodel.DanmakuConsumer;
import danmakumodel.DanmakuItem;

import android.graphics.RectF;

/**
 * Tests each visited danmaku against one touch point, using the holder's slotD rectangle as shared
 * scratch space.
 */
public final class DanmakuHitTester extends DanmakuConsumer {

    public final DanmakuHolder holder;

    public final float touchX;
    public final float touchY;

    /**
     * collection holding hit danmakus
     */
    public final DanmakuList hits;

    public DanmakuHitTester(final DanmakuHolder holder, float x, float y, final DanmakuList hits) {
        this.holder = holder;
        this.touchX = x;
        this.touchY = y;
        this.hits = hits;
    }

    /**
     * Adds the item to the hits when its bounds meet the touch point.
     *
     * @param entry visited danmaku
     * @return always 0
     */
    @Override
    public int accept(final DanmakuItem entry) {
        ((RectF) holder.slotD).set(entry.getLeft(), entry.getTop(), entry.getRight(),
            entry.getBottom());
        RectF bounds = (RectF) holder.slotD;
        // The touch point acts as a zero-size rectangle, so only a point strictly inside the
        // bounds counts. intersect overwrites the scratch rectangle, which is why it is set again
        // for each entry.
        if (bounds.intersect(touchX - 0.0F,
            touchY - 0.0F, touchX
                + 0.0F, touchY + 0.0F)) {
            hits.add(entry);
        }

        return 0;
    }
}
