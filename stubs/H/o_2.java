// Stand-in for Compose (androidx.compose.runtime Composer) under its minified name: runs composable bodies for real, keeps remembered values per group position and builds a node tree that compose.Node renders into Android Views.
package H;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import compose.Node;
import compose.Ui;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public class o_2 implements composer.TaskRunner, composition.ComposerHandle {
    /** The composer running a pass on the main thread, so state reads know who to recompose. */
    static o_2 current;

    /** Inserting: always false, so bodies take the d0() and remembered-value paths on every pass. */
    public boolean O;
    public int P_3;
    /** The scope effects run on; cancelled when the composition ends. */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    private final Context context;
    private final ViewGroup root;
    private final Object content;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private final ArrayDeque<Node> nodes = new ArrayDeque<>();
    private Map<String, Object> slots = new HashMap<>();
    private Map<String, Object> fresh = new HashMap<>();
    private String lastSlot = "";
    private volatile boolean pending;
    private volatile boolean disposed;

    private static final class Group {
        final String path;
        int slot;
        final Map<String, Integer> seen = new HashMap<>();

        Group(String path) {
            this.path = path;
        }
    }

    public o_2(Context context, ViewGroup root, Object content) {
        this.context = context;
        this.root = root;
        this.content = content;
    }

    /** Runs the root body once and renders its nodes into the root view. */
    public void recompose() {
        pending = false;
        if (disposed) {
            return;
        }
        Node top = new Node(this);
        groups.clear();
        nodes.clear();
        groups.push(new Group(""));
        nodes.push(top);
        fresh = new HashMap<>();
        o_2 outer = current;
        current = this;
        try {
            Ui.call(content, this, 0);
        } finally {
            current = outer;
        }
        Set<Object> kept = Collections.newSetFromMap(new IdentityHashMap<>());
        kept.addAll(fresh.values());
        for (Object old : slots.values()) {
            if (old instanceof Job && !kept.contains(old)) {
                ((Job) old).cancel((java.util.concurrent.CancellationException) null);
            }
        }
        slots = fresh;
        Node.sync(root, top.children);
    }

    /** Schedules one pass from the root on the main looper; calls before it runs are coalesced. */
    public void invalidate() {
        if (!pending && !disposed) {
            pending = true;
            main.post(this::recompose);
        }
    }

    /** Ends the composition: its effects are cancelled and nothing is recomposed any more. */
    public void dispose() {
        disposed = true;
        CoroutineScopeKt.cancel(scope, (java.util.concurrent.CancellationException) null);
        slots.clear();
    }

    private void start(Object key) {
        Group parent = groups.peek();
        String name = String.valueOf(key);
        int n = parent.seen.merge(name, 1, Integer::sum) - 1;
        groups.push(new Group(parent.path + "/" + name + "." + n));
    }

    private void end() {
        if (groups.size() > 1) {
            groups.pop();
        }
    }

    private boolean changed(Object value) {
        Object old = G();
        if (old == k_2.a || !Objects.equals(old, value)) {
            a0(value);
            return true;
        }
        return false;
    }

    /** remember(key) { make() } kept in its own group. */
    public Object remember(Object key, Supplier<Object> make) {
        start("R");
        boolean changed = changed(key);
        Object value = G();
        if (changed || value == k_2.a) {
            value = make.get();
            a0(value);
        }
        end();
        return value;
    }

    /** LaunchedEffect(key, block): starts block(scope) once per key; an old run is cancelled once its key is gone. */
    @SuppressWarnings("unchecked")
    public void launch(Object key, Object block) {
        // Through kotlin's invoke, so the app's suspend lambdas get the scope and continuation under their own names.
        Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> body = (s, c) -> block instanceof Function2
                ? ((Function2<Object, Object, Object>) block).invoke(s, c) : Ui.call(block, s, c);
        remember(key, () -> BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, body));
    }

    /** The node being filled: the root or the innermost open layout. */
    public Node node() {
        return nodes.peek();
    }

    public boolean x() {
        return false;
    }

    public void L() {
    }

    public boolean canSkip() {
        return false;
    }

    public void skipToGroupEnd() {
    }

    public boolean isSkipping() {
        return false;
    }

    public void skipGroup() {
    }

    public void Q(int key) {
        start(key);
    }

    public void R(int key) {
        start(key);
    }

    public void S(int key) {
        start(key);
    }

    public r0_2 r() {
        end();
        return null;
    }

    public void p(boolean endsNode) {
        end();
        if (endsNode && nodes.size() > 1) {
            nodes.pop();
        }
    }

    public void U() {
        Node node = new Node(this);
        nodes.peek().children.add(node);
        nodes.push(node);
        start("N");
    }

    public void l(Object factory) {
    }

    public void d0() {
    }

    public Object G() {
        Group group = groups.peek();
        lastSlot = group.path + "#" + group.slot++;
        if (!slots.containsKey(lastSlot)) {
            return k_2.a;
        }
        Object value = slots.get(lastSlot);
        fresh.put(lastSlot, value);
        return value;
    }

    public void a0(Object value) {
        fresh.put(lastSlot, value);
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public boolean h(Object value) {
        return changed(value);
    }

    public boolean c(float value) {
        return changed(value);
    }

    public boolean d(int value) {
        return changed(value);
    }

    public boolean e(long value) {
        return changed(value);
    }

    public boolean g(boolean value) {
        return changed(value);
    }

    /** CompositionLocal.current: LocalContext is the Activity, every other local its default. */
    public Object k(Object local) {
        if (local == app.ui.input.T_2.b) {
            return context;
        }
        return local instanceof app.composition.CompositionLocal ? ((app.composition.CompositionLocal) local).defaultValue() : null;
    }

    public m0_2 m() {
        return m0_2.a;
    }
}
