// Stand-in for the Privacy Sandbox measurement WebSourceRequest under an invented name (passed, never read).
package measurement;

public final class WebSourceRequest {}
