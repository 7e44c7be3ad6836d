package app.di;

/** The app body's screens, switched by the navigation host (A2.b_2.i). */
public enum Screen {
    Home,
    Premium,
    Settings
}
