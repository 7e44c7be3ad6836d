// Stand-in for Compose (androidx.compose.runtime Composer) under an invented name; H.o_2 is the one composer.
package composer;

public interface TaskRunner {
    boolean canSkip();

    void skipToGroupEnd();
}
