// Stand-in for okhttp3.Protocol under an app.* name; each constant wraps the real enum value.
package app.http;

public final class Protocol {
    public static final Protocol HTTP_1_0 = new Protocol(okhttp3.Protocol.HTTP_1_0);
    public static final Protocol HTTP_1_1 = new Protocol(okhttp3.Protocol.HTTP_1_1);
    public static final Protocol SPDY_3 = new Protocol(okhttp3.Protocol.SPDY_3);
    public static final Protocol H2_PRIOR_KNOWLEDGE = new Protocol(okhttp3.Protocol.H2_PRIOR_KNOWLEDGE);

    public final okhttp3.Protocol delegate;

    private Protocol(okhttp3.Protocol delegate) {
        this.delegate = delegate;
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
