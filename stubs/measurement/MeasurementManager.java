// Stand-in for the Privacy Sandbox MeasurementManager under an invented name: it keeps the sources and triggers
// registered with it and answers its status; nothing leaves the machine.
package measurement;

import android.net.Uri;
import android.view.InputEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeasurementManager {
    public static final int MEASUREMENT_API_STATE_DISABLED = 0;
    public static final int MEASUREMENT_API_STATE_ENABLED = 1;

    public volatile int status = MEASUREMENT_API_STATE_ENABLED;
    public final List<Uri> sources = Collections.synchronizedList(new ArrayList<>());
    public final List<InputEvent> sourceEvents = Collections.synchronizedList(new ArrayList<>());
    public final List<Uri> triggers = Collections.synchronizedList(new ArrayList<>());

    public void registerSource(Uri attributionSource, InputEvent inputEvent) {
        sources.add(attributionSource);
        sourceEvents.add(inputEvent);
    }

    public void registerTrigger(Uri trigger) {
        triggers.add(trigger);
    }

    public int getMeasurementStatus() {
        return status;
    }
}
