// Stand-in for a Crashlytics core task under its minified name; kind 6 records a non-fatal exception in the core.
package C1;

public class f_2 implements Runnable {
    private final CrashlyticsCore core;
    private final int kind;
    private final Throwable throwable;

    public f_2(CrashlyticsCore core, int kind, Throwable throwable) {
        this.core = core;
        this.kind = kind;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        if (kind == 6 && throwable != null) {
            core.recordException(throwable);
        }
    }
}
