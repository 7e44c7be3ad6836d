// Stand-in for okio.Buffer's internals under the streams.* name: the segment ring, size and writableSegment that
// streams/ reaches into (okio's Buffer is final).
package streams;

public final class Buffer {
    public Segment head;
    public long size;

    public Segment writableSegment(int minimumCapacity) {
        if (head == null) {
            head = new Segment();
            head.next = head;
            head.prev = head;
            return head;
        }
        Segment tail = head.prev;
        if (tail.limit + minimumCapacity > tail.data.length) {
            Segment added = new Segment();
            added.prev = tail;
            added.next = tail.next;
            tail.next.prev = added;
            tail.next = added;
            tail = added;
        }
        return tail;
    }
}
