/*
 * Default-value producer for the fallback lifecycle-owner local; asking it for a value always
 * throws IllegalStateException.
 */
package app.lifecycle;

import app.functions.DefaultValueProvider;
import kotlin.jvm.internal.Lambda;

public final class MissingLifecycleOwnerLocal extends Lambda<Object> implements DefaultValueProvider {
    /**
     * One shared instance with arity 0, since it takes no arguments.
     */
    public static final MissingLifecycleOwnerLocal DEFAULT_INSTANCE = new MissingLifecycleOwnerLocal(0);

    public MissingLifecycleOwnerLocal(int arity) {
        super(arity);
    }

    @Override
    public final Object createDefault() {
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
    }
}
