// Stand-in for Compose (androidx.activity.compose setContent) under a plain name: shows a composable in an Activity as ordinary Android Views.
package compose;

import android.app.Activity;
import android.widget.FrameLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ComposeHost {
    private ComposeHost() {
    }

    /**
     * Runs content(composer, 0) once into a new root FrameLayout shown with setContentView; state writes re-run it
     * from the root on the main looper. The composition ends when the activity is destroyed.
     */
    public static void setContent(Activity activity, Object content) {
        FrameLayout root = new FrameLayout(activity);
        H.o_2 composer = new H.o_2(activity, root, content);
        activity.setContentView(root);
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    composer.dispose();
                }
            });
        }
        composer.recompose();
    }
}
