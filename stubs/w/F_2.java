// Stand-in for Compose (androidx.compose.foundation.text DeadKeyCombiner) under its minified name: a plain holder.
package w;

public final class F_2 {
    public Integer a;
}
