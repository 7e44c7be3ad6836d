// Stand-in for Compose (androidx.compose.runtime Composer) under an invented name; H.o_2 is the one composer.
package composition;

public interface ComposerHandle {
    boolean isSkipping();

    void skipGroup();
}
