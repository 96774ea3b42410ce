package danmakuview;

import danmakulist.DanmakuList;

/**
 * Stand-in for the danmaku renderer's click listener: gets the danmakus under a tap.
 */
public interface OnDanmakuClickListener {

    void onDanmakuClick(DanmakuList danmakus);
}
