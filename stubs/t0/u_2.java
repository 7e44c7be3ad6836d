// Stand-in for Compose (androidx.compose.ui.platform AndroidComposeView) under its minified name: a plain ViewGroup.
package t0;

import android.content.Context;
import android.view.ViewGroup;

public class u_2 extends ViewGroup {
    public final J.d_2 A0 = new J.d_2(new Object[16]);

    public u_2(Context context) {
        super(context);
    }

    public Z.d_2 v() {
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
