// Stand-in for Compose (androidx.compose.ui.platform AndroidCompositionLocals) under an app.* name: b = LocalContext, which the host provides as the Activity.
package app.ui.input;

public final class T_2 {
    public static final H.Y0_2 b = new H.Y0_2(null);
}
