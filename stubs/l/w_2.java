// Stand-in for Compose (androidx.compose.animation.core Easing) under its minified name: a plain value, no timing.
package l;

public final class w_2 {
}
