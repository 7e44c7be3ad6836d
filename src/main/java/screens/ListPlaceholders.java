/*
 * Composes one of the picker's fixed rows, chosen by a kind code. Kind 0, shared as EMPTY_ITEM,
 * shows the empty-list text. Kind 1, shared as FOOTER_ITEM, composes nothing, and so does any
 * other kind.
 */
package screens;

import com.drarirel.app.R;

import compose.Ui;

/** The picker's fixed rows: the empty placeholder (no servers) and the footer. */
public final class ListPlaceholders implements X3.f_2 {
    public static final ListPlaceholders EMPTY_ITEM = new ListPlaceholders(0);
    public static final ListPlaceholders FOOTER_ITEM = new ListPlaceholders(1);
    public final int kind;

    public ListPlaceholders(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object j(Object scope, Object composerObj, Object changed) {
        H.o_2 composer = (H.o_2) composerObj;
        if (kind == 0) {
            Ui.text(composer, Ui.string(composer, R.string.server_list_empty), null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
