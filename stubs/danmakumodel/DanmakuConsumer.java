package danmakumodel;

/**
 * Stand-in for the danmaku renderer's visitor.
 */
public abstract class DanmakuConsumer {

    public abstract int accept(DanmakuItem item);
}
