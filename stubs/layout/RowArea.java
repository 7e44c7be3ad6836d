// Stand-in for Compose (androidx.compose.foundation.layout RowScope) under an invented name.
package layout;

public class RowArea {
}
