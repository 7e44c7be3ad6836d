// Stand-in for Compose (androidx.compose.foundation.layout ColumnMeasurePolicy) under its minified name: marks a node as a Column.
package q;

public final class v_2 implements q0.G_2 {
}
