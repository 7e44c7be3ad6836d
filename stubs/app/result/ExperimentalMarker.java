// Stand-in for kotlin.Deprecated (the annotation the lifecycle-owner lookup skips) under an app.* name.
package app.result;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ExperimentalMarker {
}
