// Stand-in for an R8-merged helper class under an invented name: its Compose member (Offset(x, y), packed floats), and the app's status line.
package util;

public class Utils {
    public static long packOffset(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static void connectionStatus(app.health.ConnectionState state, boolean busy, String subtitle, modifier.ModifierChain modifier, composer.TaskRunner composer, int changed) {
        app.ui.status.ConnectionStatus.text(state, busy, subtitle, modifier, (H.o_2) composer, changed);
    }
}
