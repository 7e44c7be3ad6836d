package app.settings;

import android.content.SharedPreferences;

import com.drarirel.app.MainActivity;

/**
 * Kind 1: the main screen's sign-in card, shown until it is left once; app.dialogs.KotlinUtils.showDialog stores
 * the flag when the card is left, so a start that never showed it (maintenance) does not count.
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
        return new H.b0_2(!prefs.getBoolean("sign_in_card_shown", false));
    }
}
