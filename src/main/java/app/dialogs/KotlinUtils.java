package app.dialogs;

import com.drarirel.app.R;

/** The main screen's one-time notice: a dialog with one button that dismisses it. */
public final class KotlinUtils {
    private KotlinUtils() {
    }

    public static void showDialog(X3.a_2 onDismiss, T.o_2 modifier, H.o_2 composer, int changed) {
        compose.Ui.dialog(composer, onDismiss, (X3.e_2) (c, f) -> {
            E.A0_2.b(a.a_2.D(R.string.notice_dialog_title, composer), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131070);
            E.A0_2.b(a.a_2.D(R.string.notice_dialog_text, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 131070);
            E.g0_2.d(onDismiss, null, true, null, null, null, null, null, (X3.f_2) (scope, c2, f2) -> {
                E.A0_2.b(a.a_2.D(R.string.notice_dialog_ok, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070);
                return kotlin.Unit.INSTANCE;
            }, composer, 0, 508);
            return kotlin.Unit.INSTANCE;
        });
    }
}
