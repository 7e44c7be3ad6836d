// Stand-in for Compose (androidx.compose.animation AnimatedContentTransitionScope) under an invented name: a plain type.
package animation;

public class ContentTransitionScope {
}
