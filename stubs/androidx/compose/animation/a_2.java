// Stand-in for Compose (androidx.compose.animation AnimatedVisibility) under its minified name: shows the content while visible, no timing.
package androidx.compose.animation;

public final class a_2 {
    public static void b(boolean visible, Object modifier, Object enter, Object exit, String label, Object content, H.o_2 composer, int changed) {
        composer.Q(-1);
        if (visible) {
            ((X3.f_2) content).j(new animation.SubscriptionStatus(), composer, 0);
        }
        composer.p(false);
    }
}
