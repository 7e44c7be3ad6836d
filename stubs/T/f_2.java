// Stand-in for Compose (androidx.compose.ui Alignment.Vertical) under its minified name: a plain value.
package T;

public final class f_2 {
}
