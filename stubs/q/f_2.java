// Stand-in for Compose (androidx.compose.foundation.layout Arrangement.Vertical) under its minified name: a plain value.
package q;

public final class f_2 {
}
