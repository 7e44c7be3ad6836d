/*
 * Finds, creates and configures the low-importance status notification channel under one fixed id.
 * A caller looks the channel up, creates it only when it is missing, applies the quiet defaults
 * (no badge, vibration or sound) and then registers it with NotificationManager, as
 * XrayVpnService.startInForeground does.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** API 26 helpers for DrariRelService's status channel. */
public final class NotificationChannelHelper {
    public static final String STATUS_CHANNEL_ID = "somon_vpn_status";

    private NotificationChannelHelper() {
    }

    public static NotificationChannel findStatusChannel(NotificationManager manager) {
        return manager.getNotificationChannel(STATUS_CHANNEL_ID);
    }

    /** Nothing to prepare before creating a channel on API 26 and up. */
    public static void prepareChannel() {
    }

    public static NotificationChannel createStatusChannel(String name) {
        return new NotificationChannel(STATUS_CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
    }

    public static void applyDefaults(NotificationChannel channel) {
        channel.setShowBadge(false);
        channel.enableVibration(false);
        channel.setSound(null, null);
    }
}
