// Stand-in for Compose (androidx.compose.runtime Composer.Empty marker type) under its minified name.
package H;

public final class V_2 {
}
