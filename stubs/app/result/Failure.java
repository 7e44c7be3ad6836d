// Stand-in for kotlin.Result.Failure under an app.* name; the real class is final, so app.support.KotlinUtils.createFailure makes these.
package app.result;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
