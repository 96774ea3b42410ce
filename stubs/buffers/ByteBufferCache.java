package buffers;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for Glide's shared byte-buffer cache.
 */
public final class ByteBufferCache {

    public static final AtomicReference bufferRef = new AtomicReference();
}
