// Stand-in for Compose (androidx.compose.foundation.gestures awaitFirstDown) under its minified name: Views take the input, so it reports an unpressed change of type 0.
package o;

public final class R0_2 {
    public static m0.y_2.Change b(m0.y_2 scope, boolean requireUnconsumed, m0.i_2 pass) {
        return new m0.y_2.Change();
    }
}
