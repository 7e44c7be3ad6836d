package app.lifecycle;

import app.composition.CompositionLocal;
import app.composition.DefaultCompositionLocal;

import app.result.ExperimentalMarker;
import app.result.Failure;

import app.support.KotlinUtils;

import androidx.lifecycle.u_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * Resolves the lifecycle-owner composition local once, at class load, and falls back to a local
 * whose default throws.
 */
public abstract class LifecycleOwnerHolder {
    static {
        Object objCreateFailure;
        Object obj;
        try {
            // Reuses the UI module's composition local unless its getter carries the marker annotation
            ClassLoader classLoader = u_2.class.getClassLoader();
            // Loaded by reflection so this class still initialises without the UI module; any
            // failure ends up in the catch below.
            Method method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalLifecycleOwner", null);
            Annotation[] annotations = method.getAnnotations();
            int length = annotations.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    if (!(annotations[i] instanceof ExperimentalMarker)) {
                        i++;
                    } else {
                        obj = null;
                        break;
                    }
                } else {
                    obj = method.invoke(null, null);
                    break;
                }
            }
            // A getter result that is not a CompositionLocal is treated the same as a missing one.
            objCreateFailure = obj instanceof CompositionLocal ? (CompositionLocal) obj : null;
        } catch (Throwable th) {
            objCreateFailure = KotlinUtils.createFailure(th);
        }
        // A Failure result and a null both fall through to the throwing default below.
        CompositionLocal compositionLocal = (CompositionLocal) (objCreateFailure instanceof Failure ? null : objCreateFailure);
        if (compositionLocal == null) {
            MissingLifecycleOwnerLocal defaultProvider = MissingLifecycleOwnerLocal.DEFAULT_INSTANCE;
            compositionLocal = new DefaultCompositionLocal(defaultProvider);
        }
        lifecycleOwner = compositionLocal;
    }

    public static final CompositionLocal lifecycleOwner;
}
