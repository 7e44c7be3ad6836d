// Stand-in for the Firebase analytics-connector registration handle under an app.* name.
package app.events;

public final class RegistrationHandle {
    public final int kind;

    public RegistrationHandle(int kind) {
        this.kind = kind;
    }
}
