// Stand-in for an R8-merged helper class under an app.* name: its Compose member (Size(width, height), packed floats), and the app's protocol selector.
package app.attribution.future;

public class ComposeHelpers {
    public static long packSize(float width, float height) {
        return (long) Float.floatToRawIntBits(width) << 32 | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    public static void protocolSelector(app.health.VpnProtocol selected, boolean enabled, kotlin.jvm.functions.Function1 onSelect, modifier.ModifierChain modifier, composer.TaskRunner composer, int changed) {
        X3.c_2 select = p -> onSelect.invoke(p);
        ProtocolSelector.selector(selected, enabled, select, modifier, (H.o_2) composer, changed);
    }
}
