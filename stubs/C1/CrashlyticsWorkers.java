// Stand-in for the Crashlytics workers: a is the common worker.
package C1;

public class CrashlyticsWorkers {
    public final CrashlyticsWorker a = new CrashlyticsWorker();
}
