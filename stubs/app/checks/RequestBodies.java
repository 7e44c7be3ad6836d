// Stand-in for dagger.internal.Preconditions under an app.* name; it hands on to dagger.internal.Preconditions.
package app.checks;

public final class RequestBodies {
    public static <T> void checkBuilderRequirement(T requirement, Class<T> clazz) {
        dagger.internal.Preconditions.checkBuilderRequirement(requirement, clazz);
    }
}
