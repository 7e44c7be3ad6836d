// Stand-in for Compose (androidx.compose.foundation.text TextLayoutResultProxy) under its minified name: a plain type.
package w;

public final class r0_2 {
}
