// Stand-in for Compose (androidx.compose.ui Modifier) under its minified name.
package T;

public interface o_2 {
}
