// Stand-in for Compose (foundation text-field key command) under its minified name: edit commands are dropped, fields render as EditText.
package H;

public final class q0_2 {
    public q0_2(int command, w.f0_2 keyInput, Object consumed) {
    }

    public Object invoke(Object selection) {
        return kotlin.Unit.INSTANCE;
    }
}
