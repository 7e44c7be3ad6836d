// Stand-in for Compose (foundation TextPreparedSelectionState) under its minified name: a plain holder.
package A;

public final class i0_2 {
    public Float a;
}
