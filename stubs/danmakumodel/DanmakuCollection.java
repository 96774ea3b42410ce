package danmakumodel;

/**
 * Stand-in for the danmaku renderer's collection type.
 */
public interface DanmakuCollection {
}
