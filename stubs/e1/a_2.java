// Stand-in for androidx.core EditorInfoCompat.Api30Impl under its minified name; it hands on to Android's EditorInfo.
package e1;

import android.view.inputmethod.EditorInfo;

public final class a_2 {
    public static void a(EditorInfo editorInfo, CharSequence text) {
        editorInfo.setInitialSurroundingText(text);
    }
}
