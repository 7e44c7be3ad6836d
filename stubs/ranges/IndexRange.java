// Stand-in for kotlin.ranges.IntRange under an invented name; it wraps a real IntRange.
package ranges;

import kotlin.ranges.IntRange;

public final class IndexRange implements Iterable<Integer> {
    private final IntRange range;

    public IndexRange(int first, int last) {
        this.range = new IntRange(first, last);
    }

    @Override
    public IndexIterator iterator() {
        return new IndexIterator(range.iterator());
    }
}
