// Stand-in for okio's AssertionError.isAndroidGetsocknameError under an invented name; it hands on to okio.Okio.
package errors;

public final class AssertionErrors {
    private AssertionErrors() {
    }

    public static boolean isIoRelated(AssertionError error) {
        return okio.Okio.isAndroidGetsocknameError(error);
    }
}
