/*
 * Composes one lazy-list row for the server at the given index of items. Tapping the row passes
 * the server's id to onSelect. The first line shows a dot when the id equals selectedId, followed
 * by the name and the country. The second line shows the online or offline text and, when latency
 * is known, appends it, for example "status · 42 ms".
 */
package screens;

import com.drarirel.app.R;

import compose.Node;
import compose.Ui;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import servers.ServerItem;

/** One picker row per server: selected mark, name, country, online state and latency; a tap selects it. */
public final class ItemContent implements Function4<Object, Object, Object, Object, Object> {
    public final List items;
    public final String selectedId;
    public final Function1 onSelect;

    public ItemContent(List items, String selectedId, Function1 onSelect) {
        this.items = items;
        this.selectedId = selectedId;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composerObj, Object changed) {
        H.o_2 composer = (H.o_2) composerObj;
        // The index arrives boxed; an index outside items throws.
        ServerItem server = (ServerItem) items.get((Integer) index);
        Node row = Ui.begin(composer, Node.ROW, null);
        X3.a_2 pick = () -> onSelect.invoke(server.id);
        row.onClick = pick;
        Ui.text(composer, (server.id.equals(selectedId) ? "● " : "") + server.name + " · " + server.country, null);
        String status = Ui.string(composer, server.online ? R.string.server_online : R.string.server_offline);
        Ui.text(composer, server.latencyMs != null ? status + " · " + server.latencyMs + " ms" : status, null);
        Ui.end(composer);
        return kotlin.Unit.INSTANCE;
    }
}
