package service;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/** Android 14+ foreground start: the VPN service declares the systemExempted type. */
public final class ForegroundServiceCompat {
    /** The id DrariRelService.updateForegroundNotification re-posts. */
    public static final int NOTIFICATION_ID = 1001;

    private ForegroundServiceCompat() {
    }

    public static void startForegroundCompat(Service service, Notification notification) {
        service.startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED);
    }
}
