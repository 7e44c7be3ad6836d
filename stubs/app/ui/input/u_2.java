// Stand-in for Compose (androidx.compose.ui.platform AndroidComposeView) under an app.* name: a plain ViewGroup with no Compose focus tree.
package app.ui.input;

import android.content.Context;

public class u_2 extends t0.u_2 {
    public u_2(Context context) {
        super(context);
    }

    public androidx.compose.ui.focus.b_2 getFocusOwner() {
        return new androidx.compose.ui.focus.b_2();
    }

    public Object getTextInputService() {
        return null;
    }
}
