// Stand-in for Compose (androidx.compose.animation AnimatedVisibilityScope / AnimatedContentScope) under an invented name: a plain type.
package animation;

public class SubscriptionStatus {
}
