// Stand-in for Compose (androidx.compose.foundation.layout Arrangement.Horizontal) under its minified name: a plain value.
package q;

public final class d_2 {
}
