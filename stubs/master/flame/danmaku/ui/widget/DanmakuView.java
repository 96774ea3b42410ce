package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.view.View;

import danmakumodel.DanmakuCollection;

import danmakuview.DanmakuViewControl;
import danmakuview.OnDanmakuClickListener;

/**
 * Stand-in for the danmaku renderer's view: it draws nothing, and keeps the danmakus on screen
 * and the click listener.
 */
public class DanmakuView extends View implements DanmakuViewControl {

    public DanmakuCollection visibleDanmakus;
    public OnDanmakuClickListener onDanmakuClickListener;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuCollection getCurrentVisibleDanmakus() {
        return visibleDanmakus;
    }

    @Override
    public OnDanmakuClickListener getOnDanmakuClickListener() {
        return onDanmakuClickListener;
    }
}
