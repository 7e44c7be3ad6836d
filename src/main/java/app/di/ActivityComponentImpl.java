package app.di;

/** The activity component (ApplicationComponentImpl) as MainActivity's injector sees it. */
public final class ActivityComponentImpl extends ApplicationComponentImpl implements MainActivityGeneratedInjector {
    public ActivityComponentImpl(ApplicationComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        super(applicationComponent, activityRetainedComponentImpl);
    }
}
