package app.danmaku;

import danmakulist.DanmakuList;

import danmakumodel.DanmakuCollection;

import danmakuview.DanmakuViewControl;
import danmakuview.OnDanmakuClickListener;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Routes gestures on the view held in the holder's slotC. Every callback returns false, so no
 * gesture is ever reported as consumed.
 */
public final class DanmakuGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final DanmakuHolder holder;

    public DanmakuGestureListener(final DanmakuHolder holder) {
        this.holder = holder;
    }

    /**
     * Notified when a tap occurs with the down {@link MotionEvent}
     * that triggered it. This will be triggered immediately for
     * every down event. All other events should be preceded by this.
     *
     * @param e The down motion event.
     * @return {@code true} if the event is consumed, else {@code false}
     */
    @Override
    public boolean onDown(final MotionEvent e) {
        DanmakuViewControl view = (DanmakuView) holder.slotC;
        if (view != null) {
            view.getOnDanmakuClickListener();
        }
        return false;
    }

    /**
     * Notified of a long press occurring. This will be called if the user gets a motion event
     * that is not a single tap or a scroll.
     *
     * @param e The down motion event.
     */
    @Override
    public void onLongPress(final MotionEvent e) {
        ((DanmakuView) holder.slotC).getOnDanmakuClickListener();
    }

    /**
     * Notified when a tap occurs with the up {@link MotionEvent}
     * that triggered it.
     *
     * @param e The down motion event which started the tap.
     * @return {@code true} if the event is consumed, else {@code false}
     */
    @Override
    public boolean onSingleTapConfirmed(final MotionEvent e) {
        final float x = e.getX();
        final float y = e.getY();
        // Collects the visible danmakus whose bounds contain the tap point.
        final DanmakuList danmakus = new DanmakuList(0);
        ((RectF) holder.slotD).setEmpty();
        DanmakuCollection visible = ((DanmakuView) holder.slotC).getCurrentVisibleDanmakus();
        // A null or empty visible set leaves the hit list empty.
        if (visible != null) {
            DanmakuList visibleList = (DanmakuList) visible;
            if (!visibleList.isEmpty()) {
                visibleList.visit(new DanmakuHitTester(holder, x, y, danmakus));
            }
        }
        if (!danmakus.isEmpty()) {
            OnDanmakuClickListener listener = ((DanmakuView) holder.slotC).getOnDanmakuClickListener();
            if (listener != null) {
                listener.onDanmakuClick(danmakus);
            }
        }
        ((DanmakuView) holder.slotC).getOnDanmakuClickListener();
        return false;
    }
}
