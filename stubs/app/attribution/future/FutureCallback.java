// Stand-in for Guava's FutureCallback under an app.* name.
package app.attribution.future;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
