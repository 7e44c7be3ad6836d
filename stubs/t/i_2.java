// Stand-in for Compose (androidx.compose.foundation BringIntoViewResponder traverse key) under its minified name.
package t;

public final class i_2 {
    public static final Object A = new Object();
}
