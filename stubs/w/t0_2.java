// Stand-in for Compose (androidx.compose.ui.text.input OffsetMapping) under its minified name: a plain type.
package w;

public final class t0_2 {
}
