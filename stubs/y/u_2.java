// Stand-in for Compose (androidx.compose.runtime.saveable Saver) under its minified name: a plain type, nothing is saved.
package y;

public class u_2 {
}
