// Stand-in for kotlin.ranges.IntProgressionIterator under an invented name (field hasNext read directly); it hands on to the real iterator.
package ranges;

import kotlin.collections.IntIterator;

public final class IndexIterator extends IntIterator {
    public boolean hasNext;
    private final IntIterator iterator;

    public IndexIterator(IntIterator iterator) {
        this.iterator = iterator;
        this.hasNext = iterator.hasNext();
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public int nextInt() {
        int value = iterator.nextInt();
        hasNext = iterator.hasNext();
        return value;
    }
}
