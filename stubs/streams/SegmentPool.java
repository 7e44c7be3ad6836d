// Stand-in for okio.SegmentPool under the streams.* name; recycled segments are left to the garbage collector.
package streams;

public final class SegmentPool {
    private SegmentPool() {
    }

    public static void recycle(Segment segment) {
    }
}
