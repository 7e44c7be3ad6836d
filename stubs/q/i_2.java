// Stand-in for Compose (androidx.compose.foundation.layout Arrangement.spacedBy) under its minified name: a plain value.
package q;

public final class i_2 {
    public i_2(float space) {
    }
}
