// Stand-in for Compose (androidx.compose.animation slideIn/slideOut transitions) under an invented name: plain values, no timing.
package animation;

public final class Transitions {
    public static Transitions slideIn(Object spec, int mask) {
        return new Transitions();
    }

    public static Transitions slideOut(Object spec, int mask) {
        return new Transitions();
    }

    public static Object offsetStart(Object offset) {
        return offset;
    }

    public static Object offsetEnd(Object offset) {
        return offset;
    }

    public Transitions withOffset(Object offset) {
        return this;
    }
}
