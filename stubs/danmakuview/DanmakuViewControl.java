package danmakuview;

/**
 * Stand-in for the danmaku renderer's view interface.
 */
public interface DanmakuViewControl {

    OnDanmakuClickListener getOnDanmakuClickListener();
}
