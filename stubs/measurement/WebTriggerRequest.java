// Stand-in for the Privacy Sandbox measurement WebTriggerRequest under an invented name (passed, never read).
package measurement;

public final class WebTriggerRequest {}
