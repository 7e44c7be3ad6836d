// Stand-in for Compose (foundation TextPreparedSelection) under its minified name: holds the value's selection and text.
package A;

public final class V_2 {
    public long f;
    public CharSequence g;

    public V_2(H0.x_2 value, w.t0_2 offsetMapping, w.r0_2 layout, i0_2 state) {
        f = value.b;
        g = value.a;
    }
}
