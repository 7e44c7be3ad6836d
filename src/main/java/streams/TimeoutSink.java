/*
 * Adapts output in one of two ways fixed by the constructor. Mode 0 forwards close, flush and
 * write to another TimeoutSink between enter and exit on an AsyncTimeout, and raises a timeout
 * exception whenever exit says the deadline passed; writes go out in chunks of about 64 KiB. Mode
 * 1 copies bytes from a Buffer's segments straight to an OutputStream and consumes them from the
 * buffer. Both write paths check byteCount against the buffer size first, and every method lets
 * checked exceptions leave through sneakyThrow.
 */
package streams;

import app.attribution.future.OffsetChecks;
import java.io.IOException;
import java.io.OutputStream;

public final class TimeoutSink implements Sink {
    public final AsyncTimeout timeout;
    // 0: wraps another sink with an async timeout; 1: writes to an OutputStream.
    public final int mode;
    /**
     * Holds a TimeoutSink in mode 0 and an OutputStream in mode 1; the cast in each method relies
     * on this pairing.
     */
    public final Object delegate;

    public TimeoutSink(AsyncTimeout asyncTimeout, TimeoutSink sink) {
        this.mode = 0;
        this.timeout = asyncTimeout;
        this.delegate = sink;
    }

    public TimeoutSink(OutputStream outputStream, AsyncTimeout asyncTimeout) {
        this.mode = 1;
        this.delegate = outputStream;
        this.timeout = asyncTimeout;
    }

    @Override
    public final Timeout timeout() {
        // Both modes return the same AsyncTimeout.
        switch (this.mode) {
            case 0:
                return this.timeout;
            default:
                return this.timeout;
        }
    }

    @Override
    public final void close() {
        try {
            switch (this.mode) {
                case 0:
                    TimeoutSink sink = (TimeoutSink) this.delegate;
                    AsyncTimeout asyncTimeout = this.timeout;
                    asyncTimeout.enter();
                    try {
                        try {
                            sink.close();
                        } catch (Exception e) {
                            // For an IOException, exit decides whether it is replaced by a timeout
                            // exception that wraps it; other exceptions are rethrown unchanged.
                            if (e instanceof IOException) {
                                throw asyncTimeout.exit() ? asyncTimeout.newTimeoutException((IOException) e) : e;
                            }
                            throw e;
                        }
                    } catch (Throwable e) {
                        // Any exception leaving the inner block passes through here, so exit is
                        // called before the exception propagates.
                        asyncTimeout.exit();
                        throw e;
                    }
                    // Even when close succeeds, a passed deadline fails the call with a timeout
                    // exception that has no cause.
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout.newTimeoutException(null);
                    }
                    return;
                // Mode 1 closes the stream directly without consulting the timeout.
                default:
                    ((OutputStream) this.delegate).close();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            switch (this.mode) {
                case 0:
                    TimeoutSink sink = (TimeoutSink) this.delegate;
                    AsyncTimeout asyncTimeout = this.timeout;
                    // flush follows the same enter, delegate and exit pattern as close.
                    asyncTimeout.enter();
                    try {
                        try {
                            sink.flush();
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
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout.newTimeoutException(null);
                    }
                    return;
                default:
                    ((OutputStream) this.delegate).flush();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "AsyncTimeout.sink(" + ((TimeoutSink) this.delegate) + ")";
            default:
                return "sink(" + ((OutputStream) this.delegate) + ")";
        }
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        try {
            switch (this.mode) {
                case 0:
                    // Validates byteCount against the buffer's size before any bytes move.
                    OffsetChecks.checkOffsetAndCount(source.size, 0, byteCount);
                    while (byteCount > 0) {
                        long toWrite = 0;
                        Segment segment = source.head;
                        Y3.h_2.b(segment);
                        // Gather whole segments until 64 KiB or the requested count is reached.
                        while (true) {
                            // The limit is tested before each segment is added, so a chunk can
                            // pass 65536 by less than one segment. With full 8192-byte segments
                            // and a byteCount of 100000, the first chunk stops at 65536, and the
                            // second takes the remaining 34464 after five segments.
                            if (toWrite < 65536) {
                                toWrite += (long) (segment.limit - segment.pos);
                                if (toWrite >= byteCount) {
                                    toWrite = byteCount;
                                    break;
                                }
                                Segment segment2 = segment.next;
                                Y3.h_2.b(segment2);
                                segment = segment2;
                            } else {
                                break;
                            }
                        }
                        TimeoutSink sink = (TimeoutSink) this.delegate;
                        AsyncTimeout asyncTimeout = this.timeout;
                        asyncTimeout.enter();
                        try {
                            try {
                                // The delegate must consume toWrite bytes from source, because the
                                // next pass starts again at source.head.
                                sink.write(source, toWrite);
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
                        if (asyncTimeout.exit()) {
                            throw asyncTimeout.newTimeoutException(null);
                        }
                        byteCount -= toWrite;
                    }
                    return;
                default:
                    OffsetChecks.checkOffsetAndCount(source.size, 0, byteCount);
                    while (byteCount > 0) {
                        // The deadline is checked once per segment, before each write to the
                        // stream.
                        this.timeout.throwIfReached();
                        Segment head = source.head;
                        Y3.h_2.b(head);
                        // Copies at most the head segment's unread bytes. For example, a byteCount
                        // of 10000 with a full 8192-byte head writes 8192 bytes now and 1808 on
                        // the next pass.
                        int toCopy = (int) Math.min(byteCount, (long) (head.limit - head.pos));
                        OutputStream outputStream = (OutputStream) this.delegate;
                        int pos = head.pos;
                        outputStream.write(head.data, pos, toCopy);
                        // Moving pos forward and shrinking size marks the copied bytes as
                        // consumed, so the buffer's count stays equal to its unread bytes.
                        int newPos = head.pos + toCopy;
                        head.pos = newPos;
                        long copied = (long) toCopy;
                        byteCount -= copied;
                        source.size -= copied;
                        // A drained head is unlinked and returned to SegmentPool; a partly copied
                        // head stays in place with its pos moved.
                        if (newPos == head.limit) {
                            source.head = head.pop();
                            SegmentPool.recycle(head);
                        }
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // This method never returns. The cast is erased, so thrown is rethrown as it is, and the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
