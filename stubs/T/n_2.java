// Stand-in for Compose (androidx.compose.ui Modifier.Node) under its minified name: l is the node itself, x whether it is attached (never).
package T;

public class n_2 {
    public n_2 l = this;
    public boolean x;
}
