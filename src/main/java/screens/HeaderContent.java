/*
 * Composes the server picker's header: the title text, then a smart-connect button. Tapping that
 * button calls onSelect with null, meaning no fixed server. The label gets a leading dot when
 * selectedId is null, which marks it as the current choice.
 */
package screens;

import android.content.Context;

import app.ui.components.UnitsKt;

import com.drarirel.app.R;

import compose.Node;
import compose.Ui;

import kotlin.jvm.functions.Function1;

/** The picker's header: its title and the smart choice (no fixed server), marked when nothing is selected. */
public final class HeaderContent implements X3.f_2 {
    public final String selectedId;
    public final int kind;
    public final Function1 onSelect;

    public HeaderContent(String selectedId, int kind, Function1 onSelect) {
        this.selectedId = selectedId;
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public final Object j(Object scope, Object composerObj, Object changed) {
        // The composer arrives as Object and is cast to the type that the Ui calls take.
        H.o_2 composer = (H.o_2) composerObj;
        Ui.text(composer, Ui.string(composer, R.string.server_picker_title), null);
        String smart = Ui.string(composer, R.string.settings_smart_connect);
        X3.a_2 pickSmart = () -> onSelect.invoke(null);
        UnitsKt.labelButton(composer, selectedId == null ? "● " + smart : smart, pickSmart, true);
        return kotlin.Unit.INSTANCE;
    }
}
