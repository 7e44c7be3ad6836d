// Stand-in for Compose (androidx.compose.foundation.layout RowMeasurePolicy) under its minified name: marks a node as a Row.
package q;

public final class O_2 implements q0.G_2 {
}
