// Stand-in for Compose (androidx.compose.ui Alignment.Horizontal) under its minified name: a plain value.
package T;

public final class e_2 {
}
