// Stand-in for a Firebase/gms command-target interface under an app.* name (app.forwarding forwards every call).
package app.analytics;

import android.os.Bundle;
import java.util.List;
import java.util.Map;

public interface CommandTarget {
    String getTag();
    int getVersion(String token);
    String getPackageName();
    void sendCommand(String token, String tag, Bundle extras);
    void sendCommandResult(String command, String tag, Bundle bundle);
    void cancelCommand(String command);
    long getFlags();
    List getQueueItems(String command, String tag);
    void removeQueueItem(String command);
    Map getChildren(String command, String tag, boolean flag);
    String getSessionId();
    String getErrorMessage();
    void updateExtras(Bundle bundle);
}
