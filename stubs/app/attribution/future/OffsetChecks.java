// Stand-in for okio's checkOffsetAndCount under an app.* name (okio's lives in okio.-SegmentedByteString, which Java
// source cannot name); same check, same exception.
package app.attribution.future;

public final class OffsetChecks {
    private OffsetChecks() {
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
