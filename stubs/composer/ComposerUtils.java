// Stand-in for Compose (androidx.compose.runtime updateChangedFlags) under an invented name.
package composer;

public final class ComposerUtils {
    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
