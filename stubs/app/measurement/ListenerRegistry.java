// Stand-in for the Firebase AnalyticsConnector interface under an app.* name (EventListenerRegistry implements it).
package app.measurement;

public interface ListenerRegistry {}
