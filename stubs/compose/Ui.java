// Stand-in for Compose (material3/foundation composables and runtime helpers) under a plain name: emits nodes for text, buttons, layouts, switches, checkboxes, text fields, lazy lists and dialogs, and calls composable lambdas.
package compose;

import android.content.Context;
import java.util.Arrays;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class Ui {
    private static final Object NONE = new Object();

    private Ui() {
    }

    /** Calls a function object (X3.* by its own method, functions.* and kotlin's by invoke) with these arguments; a leading scope is dropped for bodies that take none. */
    public static Object call(Object fn, Object... args) {
        Object result = tryCall(fn, args);
        if (result != NONE) {
            return result;
        }
        if (args.length > 2) {
            return call(fn, Arrays.copyOfRange(args, 1, args.length));
        }
        throw new IllegalArgumentException("Not callable with " + args.length + " arguments: " + fn);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object tryCall(Object fn, Object[] a) {
        switch (a.length) {
            case 0:
                if (fn instanceof X3.a_2) return ((X3.a_2) fn).c();
                if (fn instanceof kotlin.jvm.functions.Function0) return ((kotlin.jvm.functions.Function0) fn).invoke();
                break;
            case 1:
                if (fn instanceof kotlin.jvm.functions.Function1) return ((kotlin.jvm.functions.Function1) fn).invoke(a[0]);
                break;
            case 2:
                if (fn instanceof X3.e_2) return ((X3.e_2) fn).l(a[0], a[1]);
                if (fn instanceof kotlin.jvm.functions.Function2) return ((kotlin.jvm.functions.Function2) fn).invoke(a[0], a[1]);
                break;
            case 3:
                if (fn instanceof X3.f_2) return ((X3.f_2) fn).j(a[0], a[1], a[2]);
                if (fn instanceof kotlin.jvm.functions.Function3) return ((kotlin.jvm.functions.Function3) fn).invoke(a[0], a[1], a[2]);
                break;
            case 4:
                if (fn instanceof kotlin.jvm.functions.Function4) return ((kotlin.jvm.functions.Function4) fn).invoke(a[0], a[1], a[2], a[3]);
                break;
            default:
        }
        return NONE;
    }

    /** stringResource: the app's own string resource, read through LocalContext. */
    public static String string(Object composer, int id) {
        return ((Context) ((H.o_2) composer).k(app.ui.input.T_2.b)).getString(id);
    }

    /** Opens a node of this kind with the clickable part of the modifier; close it with end(). */
    public static Node begin(Object composer, int kind, Object modifier) {
        H.o_2 c = (H.o_2) composer;
        c.U();
        Node node = c.node();
        node.kind = kind;
        node.modifier(modifier);
        return node;
    }

    public static void end(Object composer) {
        ((H.o_2) composer).p(true);
    }

    /** A Box (FrameLayout), Column (vertical LinearLayout) or Row (horizontal LinearLayout) around content(scope, composer, 0). */
    public static void layout(Object composer, int kind, Object modifier, Object scope, Object content) {
        begin(composer, kind, modifier);
        if (content != null) {
            call(content, scope, composer, 0);
        }
        end(composer);
    }

    /** Text: a TextView, clickable when its modifier is. */
    public static void text(Object composer, String text, Object modifier) {
        begin(composer, Node.TEXT, modifier).text = text;
        end(composer);
    }

    /** Icon: draws nothing; its content description becomes part of the enclosing node's text. */
    public static void icon(Object composer, String contentDescription) {
        Node node = ((H.o_2) composer).node();
        if (contentDescription != null) {
            node.label = node.label == null ? contentDescription : node.label + " " + contentDescription;
        }
    }

    /** Button: a clickable android.widget.Button carrying the text of its content. */
    public static void button(Object composer, Object onClick, Object modifier, boolean enabled, Object content) {
        Node node = begin(composer, Node.BUTTON, modifier);
        node.onClick = onClick;
        node.enabled = enabled;
        if (content != null) {
            call(content, q.P_2.a, composer, 0);
        }
        end(composer);
    }

    /** Switch or Checkbox: a CompoundButton whose changes go to onCheckedChange(Boolean). */
    public static void toggle(Object composer, boolean checkbox, boolean checked, Object onCheckedChange, boolean enabled, Object modifier) {
        Node node = begin(composer, checkbox ? Node.CHECKBOX : Node.SWITCH, modifier);
        node.checked = checked;
        node.onChange = onCheckedChange;
        node.enabled = enabled;
        end(composer);
    }

    /** TextField: an EditText showing value whose edits go to onValueChange(String). */
    public static void field(Object composer, String value, Object onValueChange, boolean enabled, Object modifier) {
        Node node = begin(composer, Node.FIELD, modifier);
        node.text = value;
        node.onChange = onValueChange;
        node.enabled = enabled;
        end(composer);
    }

    /** LazyColumn: content(LazyColumnScope) fills the scope, then every item is composed into a vertical LinearLayout. */
    public static void lazyColumn(Object composer, Object modifier, Object content) {
        lazy.LazyColumnScope scope = new lazy.LazyColumnScope();
        call(content, scope);
        begin(composer, Node.COLUMN, modifier);
        scope.intervals.compose((H.o_2) composer, scope);
        end(composer);
    }

    /** Dialog: its content is shown inline, in a vertical LinearLayout at the dialog's place, marked modal. */
    public static void dialog(Object composer, Object onDismissRequest, Object content) {
        begin(composer, Node.COLUMN, null).modal = true;
        call(content, null, composer, 0);
        end(composer);
    }

    /** rememberCoroutineScope: the composition's own scope. */
    public static CoroutineScope scope(Object composer) {
        return ((H.o_2) composer).scope;
    }

    /** collectAsState: a state that follows the flow while this call stays in the composition. */
    public static H.b0_2 collect(Object composer, Flow<?> flow, Object initial) {
        H.o_2 c = (H.o_2) composer;
        H.b0_2 state = (H.b0_2) c.remember(flow, () -> new H.b0_2(flow instanceof StateFlow ? ((StateFlow<?>) flow).getValue() : initial));
        c.remember(flow, () -> FlowKt.launchIn(FlowKt.onEach(flow, (value, cont) -> {
            state.setValue(value);
            return kotlin.Unit.INSTANCE;
        }), c.scope));
        return state;
    }
}
