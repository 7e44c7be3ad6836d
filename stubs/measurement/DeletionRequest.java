// Stand-in for the Privacy Sandbox measurement DeletionRequest under an invented name (passed, never read).
package measurement;

public final class DeletionRequest {}
