// Stand-in for Compose (androidx.compose.ui Alignment) under its minified name: a plain value.
package T;

public final class g_2 {
}
