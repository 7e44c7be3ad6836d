// Stand-in for Compose (androidx.compose.ui.text TextStyle) under its minified name: a plain value.
package B0;

public class J_2 {
}
