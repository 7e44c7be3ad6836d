// Stand-in for an R8-merged helper class; until hands on to kotlin.ranges.RangesKt.
package shared;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import ranges.IndexRange;

public class Util {
    public static IndexRange until(int from, int to) {
        IntRange range = RangesKt.until(from, to);
        return new IndexRange(range.getFirst(), range.getLast());
    }
}
