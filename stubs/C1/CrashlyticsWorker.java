// Stand-in for a Crashlytics worker: a(task) runs the task at once on the calling thread.
package C1;

public class CrashlyticsWorker {
    public void a(Runnable task) {
        task.run();
    }
}
