/*
 * Resolves, once at class load, the composition local that carries the lifecycle owner. It calls
 * the UI library's getLocalLifecycleOwner getter by reflection and uses the result if it is a
 * CompositionLocal; otherwise it falls back to a local whose default value throws.
 */
package app.lifecycle;

import app.composition.CompositionLocal;
import app.composition.DefaultCompositionLocal;

import app.result.ExperimentalMarker;
import app.result.Failure;

import app.support.KotlinUtils;

import androidx.lifecycle.u_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public abstract class LifecycleOwnerHolder {
    static {
        Object resolved;
        Object getterResult;
        try {
            // Reuses the UI module's composition local unless its getter carries the marker annotation
            ClassLoader classLoader = u_2.class.getClassLoader();
            Method method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalLifecycleOwner", null);
            Annotation[] annotations = method.getAnnotations();
            int length = annotations.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    if (!(annotations[i] instanceof ExperimentalMarker)) {
                        i++;
                    } else {
                        getterResult = null;
                        break;
                    }
                } else {
                    // Reached only when no annotation matched; the getter is static, so it is
                    // invoked with a null receiver.
                    getterResult = method.invoke(null, null);
                    break;
                }
            }
            resolved = getterResult instanceof CompositionLocal ? getterResult : null;
        } catch (Throwable th) {
            resolved = KotlinUtils.createFailure(th);
        }
        // Three cases end in the fallback: a thrown error (a Failure), a marker annotation (null)
        // or a result that is not a CompositionLocal.
        CompositionLocal compositionLocal = (CompositionLocal) (resolved instanceof Failure ? null : resolved);
        if (compositionLocal == null) {
            compositionLocal = new DefaultCompositionLocal(MissingLifecycleOwnerLocal.DEFAULT_INSTANCE);
        }
        lifecycleOwner = compositionLocal;
    }

    public static final CompositionLocal lifecycleOwner;
}
