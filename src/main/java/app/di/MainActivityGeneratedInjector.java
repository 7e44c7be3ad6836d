package app.di;

/** Hilt's entry point of MainActivity: the activity component it is injected from. */
public interface MainActivityGeneratedInjector {
}
