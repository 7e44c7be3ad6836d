// Stand-in for kotlin.Unit under its minified name; its field is kotlin.Unit.INSTANCE itself.
package K3;

public final class o_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
