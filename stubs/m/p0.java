// Stand-in for Compose (androidx.compose.foundation rememberScrollState initializer) under its minified name: makes a ScrollState.
package m;

public final class p0 implements X3.a_2 {
    private final int initial;

    public p0(int initial) {
        this.initial = initial;
    }

    @Override
    public Object c() {
        return new u0(initial);
    }
}
