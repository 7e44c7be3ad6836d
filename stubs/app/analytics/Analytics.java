// Stand-in for the Firebase AppMeasurementSdk interface under an app.* name (analytics.AnalyticsClient implements it).
package app.analytics;

import android.os.Bundle;
import java.util.List;
import java.util.Map;

public interface Analytics {
    String getAppInstanceId();
    int getMaxUserProperties(String origin);
    String getCurrentScreenName();
    void setConditionalUserProperty(String origin, String name, Bundle params);
    void logEvent(String origin, String name, Bundle params);
    void setUserId(String userId);
    long getSessionId();
    List getConditionalUserProperties(String origin, String name);
    void resetAnalyticsData(String value);
    Map getUserProperties(String origin, String name, boolean includeInternal);
    String getGmpAppId();
    String getCurrentScreenClass();
    void setDefaultEventParameters(Bundle bundle);
}
