// Stand-in for Compose (androidx.compose.animation.core InfiniteTransition) under its minified name: a plain value, no timing.
package l;

public final class K_2 {
}
