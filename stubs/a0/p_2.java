// Stand-in for Compose (androidx.compose.ui.graphics Shape) under its minified name: a plain value, no drawing.
package a0;

public class p_2 {
}
