package bitmap;

import arraypool.ArrayPool;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for Glide's buffered stream: keeps what was read since the mark, up to markLimit bytes,
 * so that reset() can go back to it. Its buffers come from the pool and go back on close.
 */
public class RewindableStream extends FilterInputStream {

    public final ArrayPool pool;
    public volatile byte[] buffer;
    public int markLimit;
    public int count;
    public int pos;
    public int markPos = -1;

    public RewindableStream(InputStream in, ArrayPool pool) {
        super(in);
        this.pool = pool;
        this.buffer = pool.get(65536);
    }

    private int fill() throws IOException {
        if (markPos < 0 || pos - markPos >= markLimit) {
            markPos = -1;
            pos = 0;
            count = 0;
        } else if (count == buffer.length) {
            byte[] target = markPos > 0 ? buffer : pool.get(Math.min(buffer.length * 2, markLimit));
            System.arraycopy(buffer, markPos, target, 0, count - markPos);
            if (target != buffer) {
                pool.put(buffer);
                buffer = target;
            }
            count -= markPos;
            pos -= markPos;
            markPos = 0;
        }
        int read = in.read(buffer, count, buffer.length - count);
        if (read > 0) {
            count += read;
        }
        return read;
    }

    @Override
    public synchronized int read() throws IOException {
        if (pos >= count && fill() <= 0) {
            return -1;
        }
        return buffer[pos++] & 0xff;
    }

    @Override
    public synchronized int read(byte[] b, int off, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        if (pos >= count && fill() <= 0) {
            return -1;
        }
        int n = Math.min(len, count - pos);
        System.arraycopy(buffer, pos, b, off, n);
        pos += n;
        return n;
    }

    @Override
    public synchronized long skip(long n) throws IOException {
        if (n <= 0 || (pos >= count && fill() <= 0)) {
            return 0;
        }
        int skipped = (int) Math.min(n, count - pos);
        pos += skipped;
        return skipped;
    }

    @Override
    public synchronized int available() throws IOException {
        return count - pos + in.available();
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public synchronized void mark(int readLimit) {
        markLimit = Math.max(markLimit, readLimit);
        markPos = pos;
    }

    @Override
    public synchronized void reset() {
        if (markPos < 0) {
            // Throws IllegalStateException here, unlike Glide, whose buffered stream throws an
            // IOException subclass when the mark is lost.
            throw new IllegalStateException("Mark has been invalidated");
        }
        pos = markPos;
    }

    @Override
    public void close() throws IOException {
        // Hands the buffer back on every call, unlike Glide, which releases it once and then drops
        // it.
        pool.put(buffer);
        super.close();
    }
}
