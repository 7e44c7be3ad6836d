// Stand-in for Compose (androidx.compose.ui.platform text-input session) under an app.* name: a plain value; fields render as EditText.
package app.ui.input;

public final class W_2 {
    public W_2(u_2 owner, Object textInputService, kotlinx.coroutines.CoroutineScope scope) {
    }
}
