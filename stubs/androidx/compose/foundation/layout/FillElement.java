// Stand-in for Compose (androidx.compose.foundation.layout FillElement) under its real name: a size modifier, no layout.
package androidx.compose.foundation.layout;

public final class FillElement extends T.l_2 {
    FillElement() {
        super(null, null, true);
    }
}
