package app.settings;

import android.content.SharedPreferences;

import com.drarirel.app.MainActivity;

/**
 * Kind 1: the one-time notice of the main screen. It is shown on the first start of the app only;
 * the flag is stored when the state is created, so dismissing or leaving the app both count.
 */
public final class ActivityStateFactory implements X3.a_2 {
    public final int kind;
    public final MainActivity activity;

    public ActivityStateFactory(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object c() {
        SharedPreferences prefs = activity.getSharedPreferences("app_state", 0);
        boolean firstStart = !prefs.getBoolean("notice_shown", false);
        if (firstStart) {
            prefs.edit().putBoolean("notice_shown", true).apply();
        }
        return new H.b0_2(firstStart);
    }
}
