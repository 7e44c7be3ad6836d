// Stand-in for Compose (androidx.compose.ui.layout MeasurePolicy) under its minified name: a plain type.
package q0;

public interface G_2 {
}
