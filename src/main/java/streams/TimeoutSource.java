/*
 * Adapts input in one of two modes set by the constructor. Mode 0 reads from another TimeoutSource
 * between enter and exit on the AsyncTimeout held in input, and raises a timeout exception
 * whenever exit says the deadline passed. Mode 1 reads the InputStream held in input straight into
 * the tail segment of a Buffer, after checking the Timeout held in delegate. read returns the
 * number of bytes added, or -1 at end of stream, and checked exceptions leave through sneakyThrow.
 */
package streams;

import errors.AssertionErrors;
import java.io.IOException;
import java.io.InputStream;

public final class TimeoutSource implements Source {
    /**
     * Holds a TimeoutSource in mode 0 and a Timeout in mode 1. input and delegate swap roles
     * between modes, so every cast must match mode.
     */
    public final Object delegate;
    // 0: wraps another source with an async timeout; 1: reads from an InputStream.
    public final int mode;
    public final Object input;

    /**
     * mode is not checked: any value other than 0 takes the mode 1 path in every switch.
     */
    public TimeoutSource(Object input, int mode, Object delegate) {
        this.mode = mode;
        this.input = input;
        this.delegate = delegate;
    }

    @Override
    public final Timeout timeout() {
        switch (this.mode) {
            case 0:
                return (AsyncTimeout) this.input;
            default:
                return (Timeout) this.delegate;
        }
    }

    @Override
    public final void close() {
        try {
            switch (this.mode) {
                case 0:
                    TimeoutSource source = (TimeoutSource) this.delegate;
                    AsyncTimeout asyncTimeout = (AsyncTimeout) this.input;
                    asyncTimeout.enter();
                    try {
                        try {
                            source.close();
                        } catch (Exception e) {
                            // An IOException is replaced by a timeout exception that wraps it only
                            // when exit reports the deadline passed.
                            if (e instanceof IOException) {
                                throw asyncTimeout.exit() ? asyncTimeout.newTimeoutException((IOException) e) : e;
                            }
                            throw e;
                        }
                    } catch (Throwable e) {
                        // Every exception leaving the inner block calls exit here before it
                        // propagates.
                        asyncTimeout.exit();
                        throw e;
                    }
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout.newTimeoutException(null);
                    }
                    return;
                default:
                    ((InputStream) this.input).close();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            switch (this.mode) {
                case 0:
                    Y3.h_2.e(sink, "sink");
                    TimeoutSource source = (TimeoutSource) this.delegate;
                    AsyncTimeout asyncTimeout = (AsyncTimeout) this.input;
                    asyncTimeout.enter();
                    long read;
                    try {
                        try {
                            read = source.read(sink, byteCount);
                        } catch (Exception e) {
                            if (e instanceof IOException) {
                                throw asyncTimeout.exit() ? asyncTimeout.newTimeoutException((IOException) e) : e;
                            }
                            throw e;
                        }
                    } catch (Throwable e) {
                        asyncTimeout.exit();
                        throw e;
                    }
                    // A read that succeeds after the deadline still fails with a timeout exception
                    // that has no cause.
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout.newTimeoutException(null);
                    }
                    // Passes on the delegate's count, including -1 at end of stream.
                    return read;
                default:
                    long result;
                    Y3.h_2.e(sink, "sink");
                    try {
                        ((Timeout) this.delegate).throwIfReached();
                        // New bytes are appended after the tail segment's limit, leaving its
                        // unread bytes untouched.
                        Segment tail = sink.writableSegment(1);
                        // At most byteCount, and no more than the room left in the tail. For
                        // example, limit 5000 allows at most 3192 bytes.
                        int maxToCopy = (int) Math.min(byteCount, (long) (8192 - tail.limit));
                        int bytesRead = ((InputStream) this.input).read(tail.data, tail.limit, maxToCopy);
                        if (bytesRead == -1) {
                            // At end of stream, a tail holding no unread bytes is unlinked and
                            // recycled, so the buffer keeps no empty segment; size stays
                            // unchanged.
                            if (tail.pos == tail.limit) {
                                sink.head = tail.pop();
                                SegmentPool.recycle(tail);
                            }
                            result = -1;
                        } else {
                            // limit and size both grow by the count read. For example, limit 5000
                            // plus 1200 bytes read gives 6200, and size grows by 1200.
                            tail.limit += bytesRead;
                            result = (long) bytesRead;
                            sink.size += result;
                        }
                        return result;
                    } catch (AssertionError e) {
                        // An AssertionError accepted by isIoRelated becomes an IOException that
                        // wraps it; any other AssertionError is rethrown as it is.
                        if (AssertionErrors.isIoRelated(e)) {
                            throw new IOException(e);
                        }
                        throw e;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "AsyncTimeout.source(" + ((TimeoutSource) this.delegate) + ")";
            default:
                return "source(" + ((InputStream) this.input) + ")";
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // This method never returns. The erased cast rethrows thrown unchanged, and the return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
