package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.danmaku.DanmakuHolder;

import danmakumodel.DanmakuCollection;

import danmakuview.DanmakuViewControl;
import danmakuview.OnDanmakuClickListener;

/**
 * Stand-in for the danmaku renderer's view: it draws nothing, and keeps the danmakus on screen
 * and the click listener. As the host, it hands its touches to its touch helper.
 */
public class DanmakuView extends View implements DanmakuViewControl {

    public DanmakuCollection visibleDanmakus;
    public OnDanmakuClickListener onDanmakuClickListener;
    public final DanmakuHolder touchHelper;

    public DanmakuView(Context context) {
        super(context);
        touchHelper = new DanmakuHolder(this);
    }

    public DanmakuCollection getCurrentVisibleDanmakus() {
        return visibleDanmakus;
    }

    @Override
    public OnDanmakuClickListener getOnDanmakuClickListener() {
        return onDanmakuClickListener;
    }

    /** Keeps the listener; the view takes whole taps only while one is set. */
    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        onDanmakuClickListener = listener;
        setClickable(listener != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchHelper.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
