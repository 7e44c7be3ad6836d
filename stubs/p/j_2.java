// Stand-in for Compose (androidx.compose.foundation.interaction MutableInteractionSource) under its minified name: a plain value.
package p;

public final class j_2 {
}
