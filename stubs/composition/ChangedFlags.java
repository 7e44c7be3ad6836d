// Stand-in for Compose (androidx.compose.runtime updateChangedFlags) under an invented name.
package composition;

public final class ChangedFlags {
    public static int update(int flags) {
        return flags;
    }
}
