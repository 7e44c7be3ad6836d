// Stand-in for Compose (androidx.compose.foundation.text TextFieldKeyInput) under its minified name: plain fields; edit commands are dropped (fields render as EditText).
package w;

import java.util.List;

public final class f0_2 {
    public interface State {
        r0_2 d();
    }

    public State a;
    public H0.x_2 c;
    public boolean d;
    public A.i0_2 f;
    public t0_2 g;
    public s0_2 h;
    public F_2 i;
    public L_2 j;
    public kotlin.jvm.functions.Function1<Object, Object> k;

    public void a(List<?> commands) {
    }
}
