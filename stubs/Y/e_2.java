// Stand-in for an R8-merged Kotlin function reference class under its minified name: calls the named no-argument method on the receiver.
package Y;

public final class e_2 extends Y3.f_2 implements X3.a_2 {
    private final Class<?> owner;
    private final String name;

    public e_2(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int id) {
        super(arity, flags, owner, receiver, name, signature);
        this.owner = owner;
        this.name = name;
    }

    @Override
    public Object c() {
        try {
            owner.getMethod(name).invoke(m);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return kotlin.Unit.INSTANCE;
    }
}
